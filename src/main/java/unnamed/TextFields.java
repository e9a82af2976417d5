/*
 * Plain holder for four text fields with no behaviour.
 */
package unnamed;

public class TextFields {
    public String summary;
    public String subtitle;
    public String title;
    public String detail;
}
