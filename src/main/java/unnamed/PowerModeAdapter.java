/*
 * Builds each list row in code rather than from XML: a badge image on the left, a title and hint
 * text beside it, and a non-interactive checkbox on the right. New rows get fixed view ids, and
 * recycled rows are searched by those same ids, so the ids tie both branches together. Each call
 * then binds one TextState: title, hint, a badge colored by its enabled flag, and a checked state
 * looked up in checkedMap by the item's value parsed as a Long.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class PowerModeAdapter extends BaseListAdapter {

	public PowerModeAdapter(Context context, List<TextState> sourceItems, HashMap<Long, Boolean> checkedMap) {
		super(context, sourceItems);
		this.checkedMap = checkedMap;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;

		if(itemView == null){
			int paddingVal = ViewUtils.dpToPx(5);
			RelativeLayout rowLayout = new RelativeLayout(this.context);
			// Together with the checkbox being made non-focusable and non-clickable below, this
			// lets a tap on the row reach the list's item click handling instead of the checkbox.
			rowLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			// Side padding is 7 pixels as passed to setPadding; top and bottom use paddingVal.
			rowLayout.setPadding(7, paddingVal, 7, paddingVal);

			LinearLayout frame = new LinearLayout(this.context);
			frame.setOrientation(LinearLayout.HORIZONTAL);
			// Image Layout
			LinearLayout imgLayout = new LinearLayout(this.context);
			LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			int imgPadding = ViewUtils.dpToPx(15);
			imgLayout.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
			imgLayoutParams.gravity = Gravity.LEFT;
			imgLayoutParams.gravity = Gravity.CENTER;
			imgLayout.setLayoutParams(imgLayoutParams);

			// These view fields are shared by all rows and overwritten on each getView, so they
			// only refer to the row currently being bound.
			this.imageView = new ImageView(this.context);
			// The id must stay in step with the findViewById lookups in the recycled-row branch.
			this.imageView.setId(ResourceIds.abbi_walk_power_mode_image_view);
			imgLayout.addView(this.imageView);

			// Text Layout
			LinearLayout txtLayout = new LinearLayout(this.context);
			ViewGroup.LayoutParams txtLayoutParams =
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			txtLayout.setOrientation(LinearLayout.VERTICAL);
			txtLayout.setPadding(paddingVal, 0, paddingVal, 0);
			txtLayout.setLayoutParams(txtLayoutParams);

			this.titleView = new TextView(this.context);
			this.titleView.setFocusable(false);
			this.titleView.setFocusableInTouchMode(false);
			this.titleView.setClickable(false);
			this.titleView.setId(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
			this.titleView.setText("title");

			try {
				// Failures from setFontWeight are caught and logged so the row is still built.
				ViewUtils.setFontWeight(this.titleView, Typeface.NORMAL);
			}catch(Throwable th){
				Logger2.logError(th.getMessage());
			}
			this.titleView.setTextColor(Color.parseColor(AppConstants.COLOR_CHARCOAL));

			this.titleView.setTextSize(20);

			RelativeLayout.LayoutParams titleLayoutParams =
					new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			this.titleView.setLayoutParams(titleLayoutParams);
			txtLayout.addView(this.titleView);

			this.typeView = new TextView(this.context);
			this.typeView.setId(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
			this.typeView.setPadding(0, paddingVal/2, 0, 0);
			this.typeView.setText("type");

			this.typeView.setTextColor(Color.parseColor(AppConstants.COLOR_TRANSLUCENT_CHARCOAL));
			this.typeView.setTextSize(12);

			RelativeLayout.LayoutParams typeLayoutParams =
					new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			typeLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
			this.typeView.setLayoutParams(typeLayoutParams);
			txtLayout.addView(this.typeView);

			frame.addView(imgLayout);
			frame.addView(txtLayout);

			frame.setGravity(Gravity.CENTER_VERTICAL);
			RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Catching Throwable also covers a NoSuchMethodError on platform versions without
			// these methods, leaving the row with its default direction.
			try {
				rowLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
				rowLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
			}catch(Throwable th){
				Logger2.logError(th.getMessage());
			}

			// RelativeLayout resolves this rule by id at layout time, so it works although the
			// checkbox is added after the frame.
			layoutParams.addRule(RelativeLayout.LEFT_OF, ResourceIds.abbi_walk_power_mode_check_box_view);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
			frame.setLayoutParams(layoutParams);
			// The margin is set after setLayoutParams on the same params object, which still takes
			// effect at the next layout.
			layoutParams.setMargins(0, 0, paddingVal, 0);
			rowLayout.addView(frame);

			this.checkBox = new CheckBox(this.context);
			this.checkBox.setGravity(Gravity.CENTER);

			this.checkBox.setId(ResourceIds.abbi_walk_power_mode_check_box_view);
			this.checkBox.setPadding(paddingVal, paddingVal, paddingVal*2, paddingVal);

			RelativeLayout.LayoutParams checkLayoutParams =
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			checkLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			checkLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			this.checkBox.setLayoutParams(checkLayoutParams);

			this.checkBox.setFocusable(false);
			this.checkBox.setFocusableInTouchMode(false);
			this.checkBox.setClickable(false);

			// ColorStateList picks the first matching state set, so unchecked rows get the first
			// color and checked rows the second.
			int[][] states = {{-android.R.attr.state_checked}, // unchecked
					{android.R.attr.state_checked},  // checked
			};

			int[] checkboxColors = new int[]{
					Color.parseColor(AppConstants.COLOR_SILVER),
					Color.parseColor(AppConstants.COLOR_AZURE)
			};
			ColorStateList cslButtonColors = new ColorStateList(states,checkboxColors);

			ColorTintUtils.setCheckBoxTint(this.checkBox, cslButtonColors);
			rowLayout.addView(this.checkBox);
			itemView = rowLayout;
		}else{
			// A recycled row found by these ids yields null for any view it lacks, and the null
			// checks below then skip that part.
			this.titleView = (TextView)itemView.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
			this.typeView = (TextView)itemView.findViewById(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
			this.imageView = (ImageView)itemView.findViewById(ResourceIds.abbi_walk_power_mode_image_view);
			this.checkBox = (CheckBox)itemView.findViewById(ResourceIds.abbi_walk_power_mode_check_box_view);
		}

		TextState item = this.sourceItems.get(position);

		if(this.titleView != null) {
			this.titleView.setText(item.title);
		}
		if(this.typeView != null) {
			this.typeView.setText(item.hint);
		}

		// Badge color depends only on item.enabled; a new drawable is made on every bind.
		String badgeColor = "#FFFF6060";
		if(item.enabled) {
			badgeColor = "#FF00EB97";
		}
		if(this.imageView != null) {
			Drawable sampleDrawable = this.createColorBadge(badgeColor);
			this.imageView.setImageDrawable(sampleDrawable);
		}


		if(this.checkedMap != null && this.checkBox != null) {
			// item.value must be a decimal long, or parseLong throws NumberFormatException and the
			// row fails to bind; e.g. "42" looks up key 42L.
			Long id = Long.parseLong(item.value);
			// Only a present, non-null true mapping checks the box; the box is set both ways
			// because a recycled row keeps the previous row's state.
			if (this.checkedMap.containsKey(id) &&
					this.checkedMap.get(id) != null &&
					this.checkedMap.get(id)) {
				this.checkBox.setChecked(true);
			} else {
				this.checkBox.setChecked(false);
			}
		}
		return itemView;
	}
}
