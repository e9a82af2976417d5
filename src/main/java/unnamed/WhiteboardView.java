/*
 * Declares, with no implementation here, the methods a whiteboard screen provides to the code
 * driving it: status and role text, stroke data, paging, undo and redo, visibility and lifecycle,
 * and a list of items that can be added, renamed, muted, enabled or removed.
 */
package unnamed;

import java.util.List;

public interface WhiteboardView {

    void setStatus(String msg);
    void close();
    void setRole(String msg);
    void setStrokes(List<StrokeData> dataList);

    void setTitle(String s);

    void pause();
    void resume();

    void setPage(int page);

    void clearStrokes();

    void toggleMode();


    void setSize(int width, int height);

    void redo();

    void undo();

    void showWarning(String str);

    void addItem(String title);

    void selectItem(String s);

    void setMuted(String name, boolean b);

    void refresh();

    void updateNameAt(int index, String name);

    void removeParticipant(String attendeeId);

    void reset();

    void hide();

    void show2();

    void onEnd();

    void onStart();

    void removeItem(String id);

    void setEnabledState(String id, boolean enabled);
}
