/*
 * Holds a TimeZoneContinentFragment and a MenuAdapter together in two final public fields, set
 * once by the constructor.
 */
package unnamed;

public class ObjectPair {
    public final TimeZoneContinentFragment first;
    public final MenuAdapter second;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public ObjectPair(TimeZoneContinentFragment first, MenuAdapter second) {
        this.first = first;
        this.second = second;
    }
}
