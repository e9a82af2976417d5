package unnamed;

/**
 * Checks on what a user types as a contact.
 */
public class ContactProvider {
    /** The email form the app accepts when an ID is typed (as in IdRegistrationFragment). */
    public static final String EMAIL_PATTERN = "^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$";

    public static boolean isValidEmail(String text) {
        return text != null && text.matches(EMAIL_PATTERN);
    }
}
