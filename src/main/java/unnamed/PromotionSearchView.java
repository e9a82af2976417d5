/*
 * A search view that changes the promotions activity's action bar when it expands or collapses,
 * before the base behaviour runs. Each handler works only when its listener is set and the
 * activity has the matching icon bitmap. The handler wraps that bitmap in a drawable and posts an
 * ActionBarTintTask on the UI thread.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.widget.SearchView;

public class PromotionSearchView extends SearchView {

    public CollapsedListener collapsedListener;
    public ExpandedListener expandedListener;

    public PromotionSearchView(Context context) {
        super(context);
    }

    @Override
    public void onActionViewCollapsed() {
        CollapsedListener listener = collapsedListener;
        if (listener != null) {
            // The collapsed listener must be a PromotionsActivityListener; any other
            // implementation makes this cast throw.
            PromotionsActivityListener pal = (PromotionsActivityListener) listener;
            WMPromotionsActivity activity = pal.activity;
            if (activity.simulateIcon != null) {
                // Collapsing tints with a fixed parsed colour and the simulate icon.
                int color = Color.parseColor("#FF0084FF");
                BitmapDrawable drawable = new BitmapDrawable(pal.activity.getResources(), pal.activity.simulateIcon.bitmap);
                activity.runOnUiThread(new ActionBarTintTask(activity, color, drawable));
            }
        }
        super.onActionViewCollapsed();
    }

    @Override
    public void onActionViewExpanded() {
        ExpandedListener listener = expandedListener;
        if (listener != null) {
            PromotionActivityListener pal = (PromotionActivityListener) listener;
            WMPromotionsActivity activity = pal.activity;
            if (activity.promotionsIcon != null) {
                BitmapDrawable drawable = new BitmapDrawable(pal.activity.getResources(), pal.activity.promotionsIcon.bitmap);
                // Expanding passes -1 as the colour, with the promotions icon.
                activity.runOnUiThread(new ActionBarTintTask(activity, -1, drawable));
            }
        }
        super.onActionViewExpanded();
    }

    public void setOnSearchViewCollapsedEventListener(final CollapsedListener listener)
    {
        collapsedListener = listener;
    }

    public void setOnSearchViewExpandedEventListener(final ExpandedListener listener) {
        expandedListener = listener;
    }

    public interface CollapsedListener {
    }

    public interface ExpandedListener {
    }
}
