package unnamed;

/**
 * One entry of the security policy list the security service sends: name, id, value and two flags.
 */
public class SecurityPolicyItem {
    public final String name;
    public final String id;
    public final int value;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public SecurityPolicyItem(String name, String id, int value, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.id = id;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
