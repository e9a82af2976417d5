package unnamed;

import android.widget.RadioGroup;

import com.lansabex.sdsmeeting.R;

/**
 * The region tabs of the privacy policy page: the chosen region's policy is shown.
 */
public class TermsSelectorListener implements RadioGroup.OnCheckedChangeListener {
    public final PolicyFragment fragment;

    public TermsSelectorListener(PolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_for_eu) {
            fragment.currentTab = ConferenceMessages.RegionTab.TAB_EU;
        } else if (checkedId == R.id.rb_for_brazil) {
            fragment.currentTab = ConferenceMessages.RegionTab.TAB_BRAZIL;
        } else {
            fragment.currentTab = ConferenceMessages.RegionTab.TAB_OTHERS;
        }
        fragment.updateWebView();
    }
}
