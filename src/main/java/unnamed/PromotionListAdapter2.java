/*
 * List adapter that shows promotion entries either as header rows or as item rows with a title, a
 * power icon and a show button. Items come from the inherited sourceItems and are cast to
 * TextState. An item whose value is "-1" becomes a header that shows its title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PromotionListAdapter2 extends PromotionListAdapter {
    /**
     * Holds the most recently built header, and is overwritten each time getView builds one.
     */
    public TextView headerView;

    public PromotionListAdapter2(Context context, List<DefaultMessage> promotionMessages) {
        super(context, promotionMessages);
    }

    /**
     * getView replaces the placeholder text. The id set here lets findViewById on the returned
     * view find the view itself, and the 15 dp padding is converted to pixels through ViewUtils.
     */
    public final TextView createHeaderView() {
        int padding = ViewUtils.dpToPx(15);
        headerView = new TextView(context);
        headerView.setText("Other screen elements");
        headerView.setTextSize(AppConstants.DEFAULT_TEXT_SIZE);
        headerView.setId(ResourceIds.abbi_walk_power_mode_list_header_view);
        headerView.setPadding(padding, padding, padding, padding);
        return headerView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused: both branches build a fresh view, so any recycled row
        // passed in is discarded.
        try {
            if (convertView == null) {
                TextState item = (TextState) sourceItems.get(position);

                if (item.value != null && item.value.equals("-1")) {
                    convertView = createHeaderView();
                    headerView = (TextView)convertView.findViewById(ResourceIds.abbi_walk_power_mode_list_header_view);
                    headerView.setText(item.title);
                }
                else {
                    convertView = createItemView();

                    titleView = (TextView)convertView.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
                    powerImageView = (ImageView)convertView.findViewById(ResourceIds.abbi_walk_power_mode_image_view);
                    showButton = (Button)convertView.findViewById(ResourceIds.abbi_walk_power_mode_show_button_view);

                    // titleView, powerImageView and showButton are inherited fields, so each call
                    // overwrites them with the views of the newest row.
                    setPowerIcon(powerImageView, item.enabled);
                    titleView.setText(item.title);
                }
            }
            else {
                TextState item = (TextState)sourceItems.get(position);

                if (item.value != null && item.value.equals("-1")) {
                    convertView = createHeaderView();
                    headerView = (TextView)convertView.findViewById(ResourceIds.abbi_walk_power_mode_list_header_view);
                    headerView.setText(item.title);
                }
                else {
                    convertView = createItemView();

                    titleView = (TextView)convertView.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
                    powerImageView = (ImageView)convertView.findViewById(ResourceIds.abbi_walk_power_mode_image_view);
                    showButton = (Button)convertView.findViewById(ResourceIds.abbi_walk_power_mode_show_button_view);

                    setPowerIcon(powerImageView, item.enabled);
                    titleView.setText(item.title);
                }
            }
        }
        catch (Exception e) {
            // Any exception, such as an item that is not a TextState, is only logged. The method
            // then returns whatever convertView last held, which may be null or the recycled view.
            Logger2.logError(e.getMessage());
        }
        return convertView;
    }

}
