package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Drawing on a shared screen: ending it tells each listener once, for the role that drew. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnotationManagerTest {

    private final List<String> heard = new ArrayList<>();

    private final DrawEventListener recorder = new DrawEventListener() {
        @Override public void onDrawCountChanged(int before, int after) { heard.add("count " + before + "/" + after); }
        @Override public void onDrawRequestFailed() { heard.add("failed"); }
        @Override public void onParticipantEnterDraw() { heard.add("viewer in"); }
        @Override public void onParticipantExitDraw() { heard.add("viewer out"); }
        @Override public void onPresenterEnterDraw() { heard.add("sharer in"); }
        @Override public void onPresenterExitDraw() { heard.add("sharer out"); }
        @Override public void onDrawLengthExceed() { heard.add("too long"); }
    };

    @After
    public void tearDown() {
        AnnotationManager.getInstance().listeners.remove(recorder);
    }

    @Test
    public void stoppingDrawingEndsTheActiveRoleOnceAndReachesEachListenerOnce() {
        AnnotationManager manager = AnnotationManager.getInstance();
        manager.addListener(recorder);
        manager.addListener(recorder);

        manager.isDrawing = true;
        manager.stopDrawing();
        manager.stopDrawing();
        manager.drawingEnabled = true;
        manager.stopDrawing();
        manager.listener.onDrawCountChanged(3, 2);

        assertEquals(List.of("viewer out", "sharer out", "count 3/2"), heard);
        assertFalse(manager.isDrawing || manager.drawingEnabled);
    }
}
