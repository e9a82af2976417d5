package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the phone-participation dialog's dial-out button on the dial-out page (0) only.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final PhoneParticipateDialog dialog;

    public PageChangeListener(PhoneParticipateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position) {
        dialog.dialOutBtn.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
