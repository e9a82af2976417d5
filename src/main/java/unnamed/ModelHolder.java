/*
 * Keeps a final reference to a ServiceInfoFragment in a field named model.
 */
package unnamed;

public class ModelHolder {
    public final ServiceInfoFragment model;

    public ModelHolder(ServiceInfoFragment serviceInfoFragment) {
        this.model = serviceInfoFragment;
    }
}
