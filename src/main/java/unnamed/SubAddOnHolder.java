/*
 * Pairs the SubAddOnFragment given at construction with a DataHolder created for each holder;
 * neither reference can be replaced afterwards.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.SubAddOnFragment;

public class SubAddOnHolder {
    public final DataHolder dataHolder = new DataHolder();
    public final SubAddOnFragment subAddOnFragment;

    public SubAddOnHolder(SubAddOnFragment subAddOnFragment) {
        this.subAddOnFragment = subAddOnFragment;
    }
}
