/*
 * Two trigger kinds, each with an int value: TRIGGER_API is -1 and STATIC is 1.
 */
package unnamed;

public enum TriggerType {

    TRIGGER_API(-1),
    STATIC(1);

    public int value;

    TriggerType(int value) {
        this.value = value;
    }
}
