/*
 * Holds two CharSequence tag constants, each built once at interface initialization by a static
 * factory returning a fixed string.
 */
package unnamed;

public interface ManagerTags {

    public static final CharSequence IC_MANAGER_TAG = createIcManagerTag();
    public static final CharSequence STT_MANAGER_TAG = createSttManagerTag();

    static CharSequence createIcManagerTag() {
        return "ic-manager";
    }

    static CharSequence createSttManagerTag() {
        return "stt-manager";
    }
}
