/*
 * Binds each TextState in a promotion list to a row. The power icon follows the item's enabled
 * flag and the title shows its text. The button reads "recapture" when recaptureEnabled is set and
 * is hidden otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PowerModePromotionAdapter extends PromotionListAdapter {

    public boolean recaptureEnabled;

    public PowerModePromotionAdapter(Context context, List<TextState> messages, boolean recaptureEnabled) {
        super(context, messages);

        this.recaptureEnabled = recaptureEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A recycled row gets its child views looked up again into the inherited fields. Those
            // fields are shared by all rows, so after each call they point at the row bound last.
            if (convertView == null) {
                convertView = createItemView();
            } else {
                titleView = (TextView) convertView.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
                powerImageView = (ImageView) convertView.findViewById(ResourceIds.abbi_walk_power_mode_image_view);
                showButton = (Button) convertView.findViewById(ResourceIds.abbi_walk_power_mode_show_button_view);
            }

            TextState msg = sourceItems.get(position);

            setPowerIcon(powerImageView, msg.enabled);

            // A row layout lacking these views keeps binding; only the missing part is skipped.
            if (titleView != null)
                titleView.setText(msg.title);

            if (showButton != null) {
                if (recaptureEnabled) {
                    showButton.setText("recapture");
                } else {
                    // INVISIBLE still keeps the button's space in the layout, unlike GONE.
                    showButton.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return convertView;
    }
}
