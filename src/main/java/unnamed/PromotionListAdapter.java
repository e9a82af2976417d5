/*
 * Abstract list adapter for promotion rows of TextState items, with text search and a row view
 * built in code. Count, items and ids come from the list given to the constructor, which filter
 * rewrites in place, while allItems holds a copy of the original entries for filtering.
 * createItemView builds a row with an image and title on the left and a "Show" button on the
 * right, and stores those views in the adapter's fields, so each call replaces the ones before.
 * Subclasses supply getView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class PromotionListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Same list object as source_items, cast so that filter can clear and refill it.
     */
    public List<TextState> _data_items;
    public List<? extends TextState> source_items;

    public TextView tv_row;
    public TextView summaryTextView;
    public ImageView imageView;
    public Button checkButton;
    public CheckBox checkBox;
    public HashMap<Long, Boolean> checkedStates;

    public PromotionListAdapter(Context context, List<? extends TextState> items) {
        this.context = context;
        source_items = items;
        _data_items = (List<TextState>) items;
        // A snapshot taken once; items added to the source list later are never searched by
        // filter.
        allItems = new ArrayList<>(this._data_items);
    }

    @Override
    public int getCount() {
        return source_items.size();
    }

    @Override
    public Object getItem(int item) {
        return source_items.get(item);
    }

    @Override
    public long getItemId(int item) {
        // The id is value parsed as a long, so "42" gives 42 and a null value gives -1; a
        // non-numeric value throws NumberFormatException.
        return source_items.get(item).value != null ? Long.parseLong(source_items.get(item).value) : -1;
    }

    // for search
    public List<TextState> allItems;

    // for search
    public void filter(String query) {
        // An empty query restores every item from allItems.
        query = query.toLowerCase(Locale.getDefault());
        _data_items.clear();

        if (query.length() == 0) {
            _data_items.addAll(allItems);

        } else {
            for (TextState item : allItems) {
                // Titles are compared case-insensitively, but the value text as is, with a null
                // value read as "null". For example, the query "Sale" becomes "sale" and matches
                // the title "Summer SALE".
                if ((item.title != null && item.title.toLowerCase(Locale.getDefault()).contains(query))
                        || String.valueOf(item.value).contains(query)) {
                    _data_items.add(item);
                }
            }
        }
        // The list changes at once, but the adapter is notified through the main looper, so the
        // notification runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public RelativeLayout createItemView() {
        int marginPx = ViewUtils.dpToPx(5);

        RelativeLayout outerLayout = new RelativeLayout(context);
        // Descendants cannot take focus, so list clicks go to the row; the title and button below
        // are also made non-focusable and non-clickable.
        outerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Left and right padding are 7 raw pixels, while top and bottom use 5 dp converted to
        // pixels.
        outerLayout.setPadding(7, marginPx, 7, marginPx);

        /// Make a horizontal container for image and the title text
        /// which is to be placed on the layout left side
        LinearLayout hbox = new LinearLayout(context);
        hbox.setOrientation(LinearLayout.HORIZONTAL);

        /// image container
        LinearLayout.LayoutParams imageWrapperParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int imageMargin = ViewUtils.dpToPx(15);
        LinearLayout imageWrapper = new LinearLayout(context);
        imageWrapper.setPadding(imageMargin, imageMargin, imageMargin, imageMargin);
        imageWrapperParams.gravity = Gravity.START;
        // This overrides the START gravity set just before, so the image is centered.
        imageWrapperParams.gravity = Gravity.CENTER;

        imageWrapper.setLayoutParams(imageWrapperParams);

        /// Create Image
        imageView = new ImageView(context);
        imageView.setId(ResourceIds.abbi_walk_power_mode_image_view);

        imageWrapper.addView(imageView);

        LinearLayout summaryTitleWrapper = new LinearLayout(context);
        ViewGroup.LayoutParams summaryWrapperParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        summaryTitleWrapper.setOrientation(LinearLayout.VERTICAL);
        summaryTitleWrapper.setPadding(marginPx, 0, marginPx, 0);

        summaryTitleWrapper.setLayoutParams(summaryWrapperParams);

        /// Create TextView
        tv_row = new TextView(context);
        tv_row.setFocusable(false);
        tv_row.setFocusableInTouchMode(false);
        tv_row.setClickable(false);
        tv_row.setId(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
        tv_row.setText("promotion title");

        try {
            // The style is applied before the color, size and gravity below, so those settings
            // replace any the style sets; a style failure is only logged.
            TextViewHelper.applyStyle(tv_row, 0);
        } catch (Throwable ex) {
            Logger2.logError(ex.getMessage());
        }
        tv_row.setTextColor(Color.parseColor(AppConstants.COLOR_CHARCOAL));
        tv_row.setTextSize(AppConstants.DEFAULT_TEXT_SIZE);
        tv_row.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams paramsTextView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv_row.setLayoutParams(paramsTextView);

        summaryTitleWrapper.addView(tv_row);

        hbox.addView(imageWrapper);
        hbox.addView(summaryTitleWrapper);

        hbox.setGravity(Gravity.CENTER_VERTICAL);

        /// layout params for the image and title row
        RelativeLayout.LayoutParams paramsForOuterLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        try {
            // Forces left-to-right layout, so the start-aligned title block stays on the left,
            // opposite the right-aligned button, even in right-to-left locales.
            outerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            outerLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
        } catch (Throwable ex) {
            Logger2.logError(ex.getMessage());
        }

        // The title block ends left of the button, found by its id, and starts at the parent's
        // start edge; -1 is RelativeLayout.TRUE.
        paramsForOuterLayout.addRule(RelativeLayout.LEFT_OF, ResourceIds.abbi_walk_power_mode_show_button_view);
        paramsForOuterLayout.addRule(RelativeLayout.ALIGN_PARENT_START, -1);

        hbox.setLayoutParams(paramsForOuterLayout);

        // The margin is set on the params object already attached to hbox, so it still applies at
        // layout.
        paramsForOuterLayout.setMargins(0, 0, marginPx, 0);

        /// Create Button
        checkButton = new Button(context);
        checkButton.setBackgroundColor(Color.TRANSPARENT);
        checkButton.setGravity(Gravity.CENTER);
        checkButton.setTextColor(Color.parseColor(AppConstants.COLOR_BLUE));
        checkButton.setId(ResourceIds.abbi_walk_power_mode_show_button_view);
        checkButton.setPadding(marginPx, marginPx, (marginPx * 2), marginPx);

        RelativeLayout.LayoutParams paramsButton = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsButton.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        paramsButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        checkButton.setLayoutParams(paramsButton);
        checkButton.setFocusable(false);
        checkButton.setFocusableInTouchMode(false);
        checkButton.setClickable(false);
        checkButton.setText("Show");
        checkButton.setTextSize(AppConstants.DEFAULT_TEXT_SIZE);

        // Put the button and the row into the outer layout
        outerLayout.addView(checkButton);
        outerLayout.addView(hbox);
        return outerLayout;
    }

    public void setPowerIcon(ImageView imageView, Boolean isActive) {
        AssetImageLoader loader = AssetImageLoader.getInstance();
        // true shows the visible image and false the invisible one; a null isActive throws when
        // unboxed.
        loader.loadImageInto(isActive ? ResourcePaths.visibleImage : ResourcePaths.invisibleImage, imageView);
    }

    public GradientDrawable createColorBadge(String colorHex) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // The badge is a 23 dp circle; Color.parseColor throws IllegalArgumentException for text
        // such as "#GG0000" that is not a color.
        int dimension = ViewUtils.dpToPx(23);
        shape.setSize(dimension, dimension);
        shape.setColor(Color.parseColor(colorHex));

        return shape;
    }
}
