/*
 * Declares screen operations for page count, tab index, messages, toasts and hiding content.
 */
package unnamed;

public interface SurveyView {

    void setPageCount(int pageCount);

    void setTabIndex(int index);

    void showMessage(String message);

    void showToast(String message);

    void hideContent();
}
