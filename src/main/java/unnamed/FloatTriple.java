/*
 * Holds three floats that start at Float.MAX_VALUE; reset() puts all three back to that value.
 */
package unnamed;

public class FloatTriple {
    public float value1 = Float.MAX_VALUE;
    public float value2 = Float.MAX_VALUE;
    public float value3 = Float.MAX_VALUE;

    public void reset() {
        this.value1 = Float.MAX_VALUE;
        this.value2 = Float.MAX_VALUE;
        this.value3 = Float.MAX_VALUE;
    }
}
