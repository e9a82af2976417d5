/*
 * Re-sizes the delegate-chairman panel and its delegate list whenever that panel's bounds actually
 * change, choosing sizes by screen orientation.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lansabex.sdsmeeting.R;

public class DelegateChairmanLayoutListener implements View.OnLayoutChangeListener {
    public final ListView delegateList;

    public DelegateChairmanLayoutListener(DialogManager conferenceDialogs, ListView delegateList) {
        this.delegateList = delegateList;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reacts only to a real change of bounds on the rl_delegate_chairman view; any other view,
        // or an unchanged layout, is ignored.
        if ((left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) && v.getId() == R.id.rl_delegate_chairman) {
            RelativeLayout.LayoutParams layoutParams;
            // Orientation 1 is portrait. In portrait the panel is 361dp tall and the list 218dp;
            // otherwise both fill their parent.
            if (1 == AppContext2.context.getResources().getConfiguration().orientation) {
                v.setLayoutParams(new FrameLayout.LayoutParams(-1, GraphicUtil.dpToPx(361)));
                layoutParams = new RelativeLayout.LayoutParams(-1, GraphicUtil.dpToPx(218));
            } else {
                v.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            }
            // Rule 3 places the list below view_divider1 and rule 2 places it above view_divider2,
            // so it sits between the two dividers.
            layoutParams.addRule(3, R.id.view_divider1);
            layoutParams.addRule(2, R.id.view_divider2);
            this.delegateList.setLayoutParams(layoutParams);
        }
    }
}
