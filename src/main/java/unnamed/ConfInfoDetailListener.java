package unnamed;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

/**
 * Forwards value changes from a floating fragment to the presenter for the list row at position.
 */
public class ConfInfoDetailListener
        implements FloatingFragment.Callback {
    public final VmrConfInfoDetailFragment fragment;
    public final int position;

    public ConfInfoDetailListener(VmrConfInfoDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onValueChanged( int value) {
        // fragment.presenter must be set before the first callback, or this throws.
        this.fragment.presenter.updateValue(this.position, value);
    }
}
