package unnamed;

/**
 * The phone book's place among the contact groups.
 */
public final class PhoneBookConstants {
    /** The contact number and name of the phone book group, and the prefix of its members' keys. */
    public static final String GROUP_KEY = "PHONE_BOOK";

    private PhoneBookConstants() {
    }
}
