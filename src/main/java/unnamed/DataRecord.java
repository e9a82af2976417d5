/*
 * Mutable holder for one label and three int values, all public and unchecked.
 */
package unnamed;

public class DataRecord {
    public String label;
    public int first;
    public int second;
    public int third;
}
