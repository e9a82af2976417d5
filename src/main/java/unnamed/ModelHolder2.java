/*
 * Holds one DefaultBaseHandler reference in a public model field.
 */
package unnamed;

public class ModelHolder2 {
    public DefaultBaseHandler model;

    public void setModel(DefaultBaseHandler latestModel) {
        throw null;
    }

    public final void clear() {
        throw null;
    }
}
