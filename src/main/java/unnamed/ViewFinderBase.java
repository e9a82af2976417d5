/*
 * Abstract base holding two Class references for subclasses to set.
 */
package unnamed;

public abstract class ViewFinderBase {
    public Class primaryClass;
    public Class secondaryClass;
}
