package unnamed;

/** A screen that sets its labels again, from resources, when the language changes. */
public interface Refreshable {
    void refreshTexts();
}
