/*
 * Builds a small laser-pointer marker from a layout inflated into this LinearLayout: a pointer
 * image plus a name label. The constructor finds both child views, hides the label, then styles
 * the pair from an integer color code and fills the label from a user id. A recognized color code
 * picks a matching pointer drawable, text color and label background, and any other code gets the
 * ic_pointer_red set. The label text comes from the conference manager's member record.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;
import androidx.core.content.ContextCompat;

public class LaserPointerView extends LinearLayout {

    public static final String TAG = LaserPointerView.class.getSimpleName();

    public Context context;

    public ImageView pointerImage;
    public TextView userNameView;

    public LaserPointerView(Context context, int color, String userId) {
        super(context);

        this.context = context;

        // Passing this as the parent attaches the inflated layout to this view, so the returned
        // root is this view and the lookups below search its children.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.item_laser_pointer_view, this);
        pointerImage = (ImageView) rootView.findViewById(R.id.iv_laser_pointer);
        userNameView = (TextView) rootView.findViewById(R.id.tv_laser_pointer_user_name);
        // Hidden by default; setLaserUserName shows it again only for a non-empty user id.
        userNameView.setVisibility(View.GONE);

        // Both setters touch pointerImage and userNameView, so they must run after the
        // findViewById calls above.
        setLaserPointerColor(color);
        setLaserUserName(userId);
    }

    private void setLaserPointerColor(int color) {
        ViewHelpers.logDebugBuilderThree(new StringBuilder(), TAG, " setLaserPointerColor color : ", color);

        // Only exact matches of the listed integers select a case; everything else, including zero
        // or negative codes, lands in the default branch.
        switch(color) {
            case 122879:
                pointerImage.setImageResource(R.drawable.ic_pointer_yellow);
                userNameView.setTextColor(Color.parseColor("#E6000000"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_yellow_laser_pointer_name));
                break;
            case 1729791:
                pointerImage.setImageResource(R.drawable.ic_pointer_orange);
                userNameView.setTextColor(Color.parseColor("#000000"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_orange_laser_pointer_name));
                break;

            case 5855577:
                pointerImage.setImageResource(R.drawable.ic_pointer_gray);
                userNameView.setTextColor(Color.parseColor("#FFFFFF"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray_laser_pointer_name));
                break;

            case 8441905:
                pointerImage.setImageResource(R.drawable.ic_pointer_green);
                userNameView.setTextColor(Color.parseColor("#E6000000"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_green_laser_pointer_name));
                break;

            case 13041803:
                pointerImage.setImageResource(R.drawable.ic_pointer_purple);
                userNameView.setTextColor(Color.parseColor("#FFFFFF"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_purple_laser_pointer_name));
                break;

            case 15833168:
                pointerImage.setImageResource(R.drawable.ic_pointer_blue);
                userNameView.setTextColor(Color.parseColor("#000000"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue_laser_pointer_name));
                break;

            case 16777215:
                pointerImage.setImageResource(R.drawable.ic_pointer_white);
                userNameView.setTextColor(Color.parseColor("#E6000000"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_laser_pointer_name));
                break;

            // Fallback for unlisted codes, so the pointer always gets some image, text color and
            // background.
            default:
                pointerImage.setImageResource(R.drawable.ic_pointer_red);
                userNameView.setTextColor(Color.parseColor("#FFFFFF"));
                userNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_laser_pointer_name));
                break;
        }
    }

    private void setLaserUserName(String userId) {
        // Covers both null and empty strings, keeping the label hidden.
        if (TextUtils.isEmpty(userId)) {
            userNameView.setVisibility(View.GONE);
        } else {

            // Looked up only during construction, so the label reflects the member list at
            // creation time and this class never refreshes it later.
            MemberInfo member = AppContext2.getConferenceManager().getMember(userId);

            // fall back to the id when the member is unknown
            String userName = userId;

            if (member != null) {
                userName = member.getUserName();
            }

            userNameView.setText(userName);
            userNameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposes the pointer image so callers can work with it directly; the name label has no
     * getter.
     */
    public ImageView getLaserPointerImageView() {
        return pointerImage;
    }
}
