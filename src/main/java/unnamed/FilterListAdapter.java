/*
 * Adapter for a filter list whose rows are built in code from (key, text) pairs: key "Title" gives
 * a heading, "Button" an action button, and any other key a checkbox row with an icon. The
 * constructor has AssetImageLoader fill five BitmapCallback fields, and getView wraps their
 * current bitmaps as icons, or draws a colored shape when the key is a color. iconView and
 * actionButton point to the views of the most recently built row of their kind, which getView and
 * updateButtonColor rely on. A checkbox starts checked when the row text, cut before " (", is in
 * selectedFilters.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FilterListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Each pair's first value selects the row kind or icon, and its second value is the text
     * shown.
     */
    public ArrayList<Pair<String, String>> filterItems;
    /**
     * Invoked from the action button with a null parent and view, position 0 and id 0.
     */
    public AdapterView.OnItemClickListener itemClickListener;
    public BitmapCallback launcherFilter;
    /**
     * Button of the last built "Button" row; null until one is built.
     */
    public Button actionButton;
    /**
     * Matched against row text cut before " (" to check boxes, and when empty it grays the action
     * button.
     */
    public ArrayList<String> selectedFilters;
    public BitmapCallback shoutOutFilter;
    public BitmapCallback surveyFilter;
    public BitmapCallback swtFilter;
    public BitmapCallback walkThruFilter;
    /**
     * Icon view of the last built checkbox row; getView sets its image right after createCheckRow.
     */
    public ImageView iconView;

    /**
     * Loading starts here, and each row's icon wraps whatever bitmap the matching callback holds
     * at the moment that row is built.
     */
    public FilterListAdapter(Context context2, ArrayList<Pair<String, String>> arrayList, ArrayList<String> arrayList2) {
        this.context = context2;
        this.filterItems = arrayList;
        this.selectedFilters = arrayList2;
        this.swtFilter = new BitmapCallback();
        this.shoutOutFilter = new BitmapCallback();
        this.walkThruFilter = new BitmapCallback();
        this.launcherFilter = new BitmapCallback();
        this.surveyFilter = new BitmapCallback();
        AssetImageLoader.getInstance().loadImage(ResourcePaths.walkthruImage, this.swtFilter);
        AssetImageLoader.getInstance().loadImage(ResourcePaths.smartWalkthruImage, this.shoutOutFilter);
        AssetImageLoader.getInstance().loadImage(ResourcePaths.shoutoutImage, this.walkThruFilter);
        AssetImageLoader.getInstance().loadImage(ResourcePaths.launcherImage, this.launcherFilter);
        AssetImageLoader.getInstance().loadImage(ResourcePaths.surveyImage, this.surveyFilter);
    }

    @Override
    public int getCount() {
        // One row per pair, title and button rows included.
        return this.filterItems.size();
    }

    @Override
    public Object getItem(int i) {
        return this.filterItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * convertView is never reused: each call builds a fresh row, and the given view is returned
     * unchanged only if building fails before the row exists.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            Pair<String, String> pair = this.filterItems.get(i);
            String str = (String) pair.first;
            int hashCode = str.hashCode();
            int iconType = -1;
            int rowType;
            // The hash code check only narrows the choice; equals confirms "Title" or "Button",
            // and any other key falls through to a checkbox row.
            if (hashCode != 80818744) {
                if (hashCode == 2001146706 && str.equals("Button")) {
                    rowType = 0;
                } else {
                    rowType = -1;
                }
            } else if (str.equals("Title")) {
                rowType = 1;
            } else {
                rowType = -1;
            }
            if (rowType == 0) {
                view = createButtonRow((String) pair.second);
            } else if (rowType == 1) {
                view = createTitleView((String) pair.second);
            } else {
                // createCheckRow replaces iconView, so the icon set below lands in this new row.
                view = createCheckRow((String) pair.second);
                if (this.iconView != null) {
                    // Named keys pick a loaded bitmap, the two fixed color keys pick a circle, and
                    // any other key is parsed as a color for a square.
                    switch ((String) pair.first) {
                        case "Survey":
                            iconType = 4;
                            break;
                        case "#FFFF6060":
                            iconType = 6;
                            break;
                        case "Launcher":
                            iconType = 3;
                            break;
                        case "ShoutOut":
                            iconType = 2;
                            break;
                        case "SWT":
                            iconType = 1;
                            break;
                        case "WalkThru":
                            iconType = 0;
                            break;
                        case "#FF00EB97":
                            iconType = 5;
                            break;
                        default:
                            break;
                    }
                    // A BitmapDrawable keeps the bitmap it was given, so a callback receiving a
                    // new bitmap later does not change icons already built.
                    if (iconType == 0) {
                        this.iconView.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.swtFilter.bitmap));
                    } else if (iconType == 1) {
                        this.iconView.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.shoutOutFilter.bitmap));
                    } else if (iconType == 2) {
                        this.iconView.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.walkThruFilter.bitmap));
                    } else if (iconType == 3) {
                        this.iconView.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.launcherFilter.bitmap));
                    } else if (iconType == 4) {
                        this.iconView.setImageDrawable(new BitmapDrawable(this.context.getResources(), this.surveyFilter.bitmap));
                    } else if (iconType == 5 || iconType == 6) {
                        ImageView imageView = this.iconView;
                        String str2 = (String) pair.first;
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // Shape 1 is GradientDrawable.OVAL, sized 23dp square through dpToPx.
                        gradientDrawable.setShape(1);
                        int dpToPx = ViewUtils.dpToPx(23);
                        gradientDrawable.setSize(dpToPx, dpToPx);
                        gradientDrawable.setColor(Color.parseColor(str2));
                        imageView.setImageDrawable(gradientDrawable);
                    } else {
                        ImageView imageView2 = this.iconView;
                        String str3 = (String) pair.first;
                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        // Shape 0 is RECTANGLE; a key that Color.parseColor cannot read throws,
                        // and the catch below logs it while the new row keeps an empty icon.
                        gradientDrawable2.setShape(0);
                        int dpToPx2 = ViewUtils.dpToPx(23);
                        gradientDrawable2.setSize(dpToPx2, dpToPx2);
                        gradientDrawable2.setColor(Color.parseColor(str3));
                        imageView2.setImageDrawable(gradientDrawable2);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the row built so far, or else the given view, is
            // returned.
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("Failed to create filter ")));
        }
        return view;
    }

    public final RelativeLayout createTitleView(String str) {
        int dpToPx = ViewUtils.dpToPx(15);
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        TextView textView = new TextView(this.context);
        textView.setText(str);
        // -7829368 is Color.GRAY; the title sits on a white (-1) background with 15dp padding on
        // every side.
        textView.setTextColor(-7829368);
        textView.setTextSize(16.0f);
        textView.setBackgroundColor(-1);
        textView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        // (-1, -2) is MATCH_PARENT width and WRAP_CONTENT height.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    /**
     * Recolors only the last built action button: gray when no filter is selected, black
     * (-16777216) otherwise, and nothing happens before a button row exists.
     */
    public void updateButtonColor() {
        Button button = this.actionButton;
        if (button != null) {
            if (this.selectedFilters.isEmpty()) {
                this.actionButton.setTextColor(-7829368);
            } else {
                this.actionButton.setTextColor(-16777216);
            }
        }
    }

    public final RelativeLayout createButtonRow(String str) {
        int dpToPx = ViewUtils.dpToPx(15);
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        LinearLayout linearLayout = new LinearLayout(this.context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(-1);
        // Gravity 5 is RIGHT, so the button sits at the right edge of a full-width white strip.
        linearLayout.setGravity(5);
        this.actionButton = new Button(this.context);
        this.actionButton.setText(str);
        this.actionButton.setTextSize(14.0f);
        this.actionButton.setBackgroundColor(0);
        this.actionButton.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        this.actionButton.setGravity(5);
        // Starts gray when nothing is selected; otherwise the default button text color stays
        // until updateButtonColor sets black.
        if (this.selectedFilters.isEmpty()) {
            this.actionButton.setTextColor(-7829368);
        }
        this.actionButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FilterListAdapter.this.itemClickListener != null) {
                    // The listener receives a null parent and view, position 0 and id 0, so it
                    // must not rely on them.
                    FilterListAdapter.this.itemClickListener.onItemClick(null, null, 0, 0);
                }
                Logger2.logDebug("");
            }
        });
        linearLayout.addView(this.actionButton);
        relativeLayout.addView(linearLayout);
        return relativeLayout;
    }

    public final RelativeLayout createCheckRow(String str) {
        int dpToPx = ViewUtils.dpToPx(5);
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // 393216 is FOCUS_BLOCK_DESCENDANTS; with the text and checkbox also made unfocusable and
        // unclickable, taps go to the list item rather than its children.
        relativeLayout.setDescendantFocusability(393216);
        // Horizontal padding is 7 raw pixels, vertical padding is 5dp.
        relativeLayout.setPadding(7, dpToPx, 7, dpToPx);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(0);
        LinearLayout linearLayout2 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int dpToPx2 = ViewUtils.dpToPx(15);
        linearLayout2.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
        layoutParams.gravity = 3;
        layoutParams.gravity = 17;
        linearLayout2.setLayoutParams(layoutParams);
        this.iconView = new ImageView(this.context);
        this.iconView.setId(ViewIds.abbi_walk_power_mode_image_view);
        linearLayout2.addView(this.iconView);
        LinearLayout linearLayout3 = new LinearLayout(this.context);
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(-1, -2);
        linearLayout3.setOrientation(1);
        linearLayout3.setPadding(dpToPx, 0, dpToPx, 0);
        linearLayout3.setLayoutParams(layoutParams2);
        TextView textView = new TextView(this.context);
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setClickable(false);
        textView.setId(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        textView.setText(str);
        try {
            // Any Throwable from forcing left-to-right layout is logged, so the row is still
            // built.
            ViewCompatUtils.setLayoutDirection(textView, 0);
        } catch (Throwable e) {
            Logger2.logError(e.getMessage());
        }
        // Label text is charcoal, 20sp and full width inside its column.
        textView.setTextColor(Color.parseColor(Constants.COLOR_CHARCOAL));
        textView.setTextSize(20.0f);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        linearLayout3.addView(textView);
        linearLayout.addView(linearLayout2);
        linearLayout.addView(linearLayout3);
        linearLayout.setGravity(16);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        try {
            relativeLayout.setLayoutDirection(0);
        } catch (Throwable e) {
            Logger2.logError(e.getMessage());
        }
        // Text direction 3 is LTR, matching the left-to-right layout direction 0 set just above.
        relativeLayout.setTextDirection(3);
        // Rule 0 is LEFT_OF the checkbox and rule 20 is ALIGN_PARENT_START, so the icon and text
        // fill the space left of the checkbox.
        layoutParams3.addRule(0, ViewIds.abbi_walk_power_mode_check_box_view);
        layoutParams3.addRule(20, -1);
        linearLayout.setLayoutParams(layoutParams3);
        layoutParams3.setMargins(0, 0, dpToPx, 0);
        relativeLayout.addView(linearLayout);
        CheckBox checkBox = new CheckBox(this.context);
        checkBox.setGravity(17);
        checkBox.setId(ViewIds.abbi_walk_power_mode_check_box_view);
        checkBox.setPadding(dpToPx, dpToPx, dpToPx * 2, dpToPx);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 15 and 11 are CENTER_VERTICAL and ALIGN_PARENT_RIGHT.
        layoutParams4.addRule(15, -1);
        layoutParams4.addRule(11, -1);
        checkBox.setLayoutParams(layoutParams4);
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        // The row text must contain " (": "Survey (3)" has "(" at index 7, so "Survey" is looked
        // up; without "(" substring throws and getView logs it.
        if (this.selectedFilters.contains(str.substring(0, str.indexOf("(") - 1))) {
            checkBox.setChecked(true);
        }
        // The first state is unchecked (-16842912 is the negated state_checked) and tints silver;
        // checked tints azure.
        ColorTintUtils.setButtonTintList(checkBox, new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{Color.parseColor(Constants.COLOR_SILVER), Color.parseColor(Constants.COLOR_AZURE)}));
        relativeLayout.addView(checkBox);
        relativeLayout.setBackgroundColor(-1);
        return relativeLayout;
    }
}
