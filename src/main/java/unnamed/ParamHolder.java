/*
 * Plain mutable holder for a string key, value and type.
 */
package unnamed;

public class ParamHolder {
    public String key;
    public String value;
    public String type;
}
