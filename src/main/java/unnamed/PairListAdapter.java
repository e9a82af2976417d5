/*
 * Shows a list of string pairs as rows built in code, with no layout inflation. A pair whose first
 * value is "Public" or "Private" becomes a bold section header showing that word. Any other pair
 * becomes a row with the first value as title and the second as a smaller value line below it.
 * getView builds a new view on every call and does not reuse convertView. headerView, titleView
 * and valueView hold the views of the row built most recently.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PairListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Only the reference is stored. getCount and getItem read the same list, so changes show up
     * after notifyDataSetChanged.
     */
    public ArrayList<Pair<String, String>> items;
    public TextView headerView;
    public TextView titleView, valueView;

    public PairListAdapter(Context context, ArrayList<Pair<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Pair is used without type arguments, so first and second are cast to String where shown.
        // first must not be null, or the equals call below throws.
        Pair item = items.get(position);
        View view;
        if (item.first.equals("Public") || item.first.equals("Private")) {
            int margin = ViewUtils.dpToPx(15);
            headerView = new TextView(context);
            // This text is replaced below by item.first, so a "Private" pair shows "Private".
            headerView.setText("Public");
            headerView.setTextSize(AppConstants.DEFAULT_TEXT_SIZE);
            headerView.setId(ResourceIds.abbi_walk_power_mode_list_header_view);
            headerView.setPadding(margin, margin, margin, margin);
            headerView.setTextColor(Color.BLACK);
            headerView.setTypeface(null, Typeface.BOLD);
            headerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            view = headerView;
            // findViewById on a view returns the view itself when its own id matches, so this
            // lookup gives back the same header TextView.
            headerView = (TextView) view.findViewById(ResourceIds.abbi_walk_power_mode_list_header_view);
            headerView.setText((String) item.first);
        } else {
            int margin5 = ViewUtils.dpToPx(5);
            int margin8 = ViewUtils.dpToPx(8);
            // The row is a RelativeLayout holding a vertical LinearLayout with the title above the
            // value. Blocking descendant focus keeps child views from taking focus away from the
            // list row.
            view = new RelativeLayout(context);
            ((RelativeLayout) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            ((RelativeLayout) view).setPadding(margin8, margin5, margin8, margin5);
            LinearLayout linearLayout = new LinearLayout(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(margin5, margin5, margin5, margin5);
            linearLayout.setLayoutParams(params);
            titleView = new TextView(context);
            titleView.setFocusable(false);
            titleView.setFocusableInTouchMode(false);
            titleView.setClickable(false);
            titleView.setId(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
            titleView.setText("User Attributes title");
            // A failure in configureView is only logged, so the row is still built.
            try {
                ViewUtils.configureView(titleView, 0);
            } catch (Throwable t) {
                Logger2.logError(t.getMessage());
            }
            titleView.setTextColor(Color.parseColor(AppConstants.COLOR_CHARCOAL));
            titleView.setTextSize(20f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            titleView.setLayoutParams(layoutParams);
            titleView.setTextAppearance(context, android.R.style.TextAppearance_Widget_TextView);
            linearLayout.addView(titleView);
            valueView = new TextView(context);
            valueView.setId(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
            // margin5 / 2 is integer division. For example, if margin5 comes out as 13 px, the gap
            // above the value is 6 px.
            valueView.setPadding(0, margin5 / 2, 0, 0);
            valueView.setText("User Attributes value");
            valueView.setTextColor(Color.parseColor(AppConstants.COLOR_TRANSLUCENT_CHARCOAL));
            valueView.setTextSize(12f);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            valueView.setLayoutParams(layoutParams1);
            linearLayout.addView(valueView);
            ((RelativeLayout) view).addView(linearLayout);
            // These lookups find the two TextViews just added, by their ids. The placeholder texts
            // are then replaced with item.first and item.second.
            titleView = (TextView) view.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
            valueView = (TextView) view.findViewById(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
            if (titleView != null) {
                titleView.setText((String) item.first);
            }
            if (valueView == null)
                return view;
            valueView.setText((String) item.second);
        }
        return view;
    }
}
