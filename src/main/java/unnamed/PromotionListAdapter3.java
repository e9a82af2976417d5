/*
 * A BaseAdapter that shows Promotion rows, building each row in code, with the layout chosen by an
 * integer mode. A row has a title, an optional type label and a status dot, an optional
 * non-clickable checkbox, and in modes 6 and 7 a button. The checkbox state is read from the
 * caller's checkedStates map, keyed by promotion id. The view fields point to the children of
 * whichever row getView last created or looked up, so the method fills that row. filter rebuilds
 * the shown list from the allItems copy taken at construction, and filterByTags returns a new list
 * of promotions whose GuideType matches any given tag label.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import java.util.Locale;

public class PromotionListAdapter3 extends BaseAdapter {

    public Context context;
    /**
     * items, filteredItems and sourceItems all point to the list passed to the constructor.
     * Changes made through filteredItems therefore change what getCount and getView show, and they
     * also change the caller's list.
     */
    public ArrayList<Promotion> items;
    public ArrayList<Promotion> filteredItems;
    public ArrayList<Promotion> sourceItems;
    public ArrayList<Promotion> snapshotItems;
    /**
     * allItems is a separate copy taken once in the constructor. filter searches only this copy,
     * so items added to the source list later never appear in filter results.
     */
    public ArrayList<Promotion> allItems;
    public int mode;
    /**
     * These view fields are reassigned on every getView call, either by createRowLayout for a new
     * row or by findViewById for a recycled one. They describe only the row currently being bound.
     */
    public TextView titleView;
    public TextView typeView;
    public ImageView imageView;
    public CheckBox checkBox;
    public Button showButton;

    /**
     * The caller owns this map and it is not copied. A promotion id with no entry is shown as
     * unchecked.
     */
    public final HashMap<Long, Boolean> checkedStates;


    public PromotionListAdapter3(Context context, ArrayList<Promotion> items, int mode, HashMap<Long, Boolean> checkedStates) {

        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.sourceItems=items;
        this.snapshotItems = new ArrayList<>(filteredItems);
        this.allItems = new ArrayList<>(filteredItems);
        this.mode = mode;
        this.checkedStates = checkedStates;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Returns the promotion id, the same key used in checkedStates.
        return items.get(pos).id;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        try {
            // A recycled row is searched for its children. findViewById returns null for a child
            // the row's mode never created, and the null checks below then skip it.
            if (view == null)
                view = createRowLayout();
            else{
                titleView = view.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
                typeView = view.findViewById(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
                imageView = view.findViewById(ResourceIds.abbi_walk_power_mode_image_view);
                checkBox = view.findViewById(ResourceIds.abbi_walk_power_mode_check_box_view);
                showButton = view.findViewById(ResourceIds.abbi_walk_power_mode_show_button_view);
            }

            Promotion promotion = items.get(position);
            if (promotion != null) {
                if (titleView != null) titleView.setText(promotion.name);
                // In mode 4 createRowLayout still creates the image and type views but never
                // attaches them to the row. This check keeps getView from filling those detached
                // views.
                if(mode!=4){

                    // Only modes 1 and 2 set the type text. In other modes the type view keeps the
                    // text it already has.
                    if ((mode == 2|| mode ==1)&&promotion.type!=null)
                    {
                        if (typeView != null)
                        {
                            typeView.setText(promotion.type.getLabel());
                        }
                    }

                    if (imageView != null){
                        // Enabled and disabled promotions get differently coloured 23dp dots from
                        // createColorDrawable.
                        if (promotion.enabled)
                        {
                            imageView.setImageDrawable(createColorDrawable("#FF00EB97"));
                        }else
                        {
                            imageView.setImageDrawable(createColorDrawable("#FFFF6060"));
                        }
                    }
                }

                // view 재사용 시…
                if (checkBox != null && (mode == 2 || mode == 4)) {
                    // A missing entry sets the box to false explicitly, because a recycled row
                    // would otherwise keep the previous promotion's check.
                    Boolean saved = checkedStates.get(promotion.id);
                    if (saved != null) {
                        checkBox.setChecked(saved);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }
            if(showButton != null && (mode==6||mode==7))
            {
                // This only makes the button visible; its label was set when the row was created.
                showButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while binding is logged, and the view is returned unchanged.
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to getView ")));
        }

        return view;
    }

    /**
     * Keeps the items whose name contains the query ignoring case, or whose id written in decimal
     * contains it. For example, "12" matches id 3120 and the name "Promo12". An empty query brings
     * back every item. A null query throws, because nothing here catches it.
     */
    public void filter(String query2) {
        String query = query2.toLowerCase(Locale.getDefault());
        // filteredItems is the same list as items, so clearing it empties the adapter until the
        // matches are added back.
        filteredItems.clear();

        if (query.length() != 0) {
            for (Promotion item : allItems) {

                if ((item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(query)) ||
                        String.valueOf(item.id).contains(query)) {
                    filteredItems.add(item);
                }
            }
        } else {
            filteredItems.addAll(allItems);
        }

        notifyDataSetChanged();
    }


    public final RelativeLayout createRowLayout() {
        // Five dp converted to pixels; used for the vertical row padding and the inner gaps.
        int padding = ViewUtils.dpToPx(5);
        RelativeLayout layout = new RelativeLayout(context);
        // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS (0x60000). Together with the non-focusable
        // children, it leaves focus and clicks to the list row.
        layout.setDescendantFocusability(393216);
        // The horizontal padding is 7 raw pixels, not dp; the vertical padding is 5dp.
        layout.setPadding(7, padding, 7, padding);

        LinearLayout linear = new LinearLayout(context);
        // 0 means horizontal orientation: the image container and the text column sit side by
        // side.
        linear.setOrientation(0);
        LinearLayout linearImg = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
                -2,
                -2
        );
        int margin = ViewUtils.dpToPx(15);
        linearImg.setPadding(margin,margin,margin,margin);
        linearLayoutParam.gravity = 3;
        // The second assignment replaces the first, so the image container's gravity ends up 17,
        // which is centre.
        linearLayoutParam.gravity = 17;
        linearImg.setLayoutParams(linearLayoutParam);

        // The image view is created in every mode but attached only when mode is not 4, through
        // linearImg below.
        imageView = new ImageView(context);
        imageView.setId(ResourceIds.abbi_walk_power_mode_image_view);
        linearImg.addView(imageView);

        LinearLayout linearLayout = new LinearLayout(this.context);
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(
                -1,
                -2
        );

        // 1 means vertical orientation: the title sits above the type label.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(padding, 0, padding, 0);
        linearLayout.setLayoutParams(linearLayoutParams);

        titleView = new TextView(this.context);
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setClickable(false);
        titleView.setId(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
        // Placeholder text that getView replaces with the promotion name.
        titleView.setText("promotion title");
        try {
            // If setting the alignment fails, the error is logged and the row is still built.
            TextViewUtils.setTextAlignment(titleView, 0);
        } catch (Throwable e) {
            Logger2.logError(e.getMessage());
        }
        titleView.setTextColor(Color.parseColor(AppConstants.COLOR_CHARCOAL));
        titleView.setTextSize(20.0F);

        RelativeLayout.LayoutParams titleTextView = new RelativeLayout.LayoutParams(
                -1,
                -2
        );

        titleView.setLayoutParams(titleTextView);
        linearLayout.addView(titleView);


        typeView = new TextView(this.context);
        typeView.setId(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
        typeView.setPadding(0, padding / 2, 0, 0);
        typeView.setText("promotion type");
        typeView.setTextColor(Color.parseColor(AppConstants.COLOR_TRANSLUCENT_CHARCOAL));
        typeView.setTextSize(12.0F);

        RelativeLayout.LayoutParams typeTextView = new RelativeLayout.LayoutParams(
                -1,
                -2
        );
        typeTextView.addRule(8, ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
        typeView.setLayoutParams(typeTextView);

        // Mode 4 rows show only the title text and the checkbox.
        if(mode != 4)
            linearLayout.addView(typeView);

        RelativeLayout.LayoutParams paramsLinear;
        if (this.mode != 4) {
            linear.addView(linearImg);
        }

        linear.addView(linearLayout);
        linear.setGravity(16);


        paramsLinear = new RelativeLayout.LayoutParams(
                -2,
                -2
        );
        try {
            // The row is forced to left-to-right layout; a failure is logged and ignored.
            layout.setLayoutDirection(0);
        } catch (Throwable e) {
            Logger2.logError(e.getMessage());
        }
        layout.setTextDirection(3);

        // Rule 0 places the text block to the left of the checkbox and rule 20 aligns it to the
        // parent's start. The checkbox exists only in modes 2 and 4.
        paramsLinear.addRule(0, ResourceIds.abbi_walk_power_mode_check_box_view);
        paramsLinear.addRule(20, -1);
        linear.setLayoutParams(paramsLinear);

        // The margin is set on the same params object already passed to setLayoutParams, before
        // addView, so it still applies.
        paramsLinear.setMargins(0, 0, padding, 0);
        layout.addView(linear);

        // Modes 2 and 4 are the selectable modes that get a checkbox.
        if (this.mode == 2 || this.mode == 4) {
            checkBox = new CheckBox(this.context);
            RelativeLayout.LayoutParams chkParams;

            checkBox.setGravity(17);
            checkBox.setId(ResourceIds.abbi_walk_power_mode_check_box_view);
            checkBox.setPadding(padding, padding, padding * 2, padding);

            chkParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 15 centres the checkbox vertically and rule 11 pins it to the parent's right
            // edge.
            chkParams.addRule(15, -1);
            chkParams.addRule(11, -1);
            checkBox.setLayoutParams(chkParams);

            checkBox.setFocusable(false);
            checkBox.setFocusableInTouchMode(false);
            // The checkbox is neither focusable nor clickable. Its checked state comes only from
            // checkedStates when getView binds the row.
            checkBox.setClickable(false);
            {
                ColorStateList colorStateList= new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked 상태
                        new int[]{android.R.attr.state_checked}  // checked 상태
                }, new int[]{
                        Color.parseColor(AppConstants.COLOR_SILVER), // unchecked 색
                        Color.parseColor(AppConstants.COLOR_AZURE)  // checked 색
                });
                ViewCompatUtils.applyTint(checkBox, colorStateList);
            }
            layout.addView(checkBox);
        }

        if(this.mode==6||this.mode==7)
        {
            showButton = new Button(this.context);
            showButton.setBackgroundColor(Color.TRANSPARENT); // 배경 투명
            RelativeLayout.LayoutParams showButtonLayout;
            showButton.setGravity(17);
            showButton.setId(ResourceIds.abbi_walk_power_mode_show_button_view); // 고유 ID 설정
            showButton.setPadding(padding, padding, padding * 2, padding);

            showButtonLayout = new RelativeLayout.LayoutParams(-2, -2);
            // The button uses the same vertical-centre and right-edge rules as the checkbox.
            showButtonLayout.addRule(15, -1);
            showButtonLayout.addRule(11, -1);
            showButton.setLayoutParams(showButtonLayout);
            showButton.setFocusable(false);
            showButton.setFocusableInTouchMode(false);
            showButton.setClickable(false);
            // Mode 6 shows "Recapture" and mode 7 shows "Show".
            if(mode==6) showButton.setText("Recapture");
            else showButton.setText("Show");
            layout.addView(showButton);
        }

        return layout;
    }

    /**
     * Builds a 23dp oval filled with the given colour string. Color.parseColor throws on a string
     * it cannot parse.
     */
    public final GradientDrawable createColorDrawable(String color) {
        GradientDrawable layout = new GradientDrawable();
        layout.setShape(GradientDrawable.OVAL);
        int size = ViewUtils.dpToPx(23);

        layout.setSize(size,size);
        layout.setColor(Color.parseColor(color));

        return layout;
    }

    /**
     * Returns a new list of the items in src whose type matches any tag label, keeping their
     * order. For example, ["Survey","Launcher"] keeps SURVEY, NATIVE_SURVEY and LAUNCHER items.
     * Items with a null type never match.
     */
    public final ArrayList<Promotion> filterByTags(ArrayList<Promotion> src, ArrayList<String> tags) {
        ArrayList<Promotion> dest = new ArrayList<>();
        for (Promotion item : src) {
            boolean isMatching = item.type != null &&
                    ((tags.contains("Smart Walk-Thru") && item.type.equals(GuideType.SWT)) ||
                            (tags.contains("Walk-Thru") && item.type.equals(GuideType.WALKTHROUGH)) ||
                            (tags.contains("ShoutOut") && item.type.equals(GuideType.PROMOTION)) ||
                            (tags.contains("Launcher") && item.type.equals(GuideType.LAUNCHER)) ||
                            (tags.contains("Survey") && (item.type.equals(GuideType.NATIVE_SURVEY) || item.type.equals(GuideType.SURVEY)  )));
            if (isMatching) {
                dest.add(item);
            }
        }
        return dest;
    }

}
