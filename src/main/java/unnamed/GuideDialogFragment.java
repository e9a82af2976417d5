/*
 * Shows a full-screen guide dialog whose image depends on the device language and on the
 * orientation passed to newInstance. Tapping the checkbox row toggles the "do not show again" box.
 * The close button writes the box's inverse to the IS_FIRST_MEETING_MODE preference before
 * dismissing. On dismissal the activity's requested orientation is changed, unless the activity is
 * gone or finishing, or the app is in desktop mode.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.sdsmeeting.R;

import java.util.Locale;

public class GuideDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public CheckBox doNotShowAgain;
    public ImageView guideBackground;
    public int orientation;
    public TextView messageView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            boolean close = this.doNotShowAgain.isChecked();
            SharedPreferences.Editor editor = AppPreferences.getInstance().prefs.edit();
            // The value is stored inverted: a checked box saves false and an unchecked one saves
            // true. commit writes it synchronously, before dismiss runs.
            editor.putBoolean("IS_FIRST_MEETING_MODE", !close);
            editor.commit();
            dismiss();
        } else if (v.getId() == R.id.rl_checkbox_message_area) {
            // The whole message row acts as a larger tap target for the checkbox.
            this.doNotShowAgain.setChecked(!this.doNotShowAgain.isChecked());
        }
    }

    /**
     * Orientation travels in the arguments bundle. onCreateView reads it through getArguments(),
     * so the fragment must be built here rather than with the bare constructor.
     */
    public static GuideDialogFragment newInstance(int orientation) {
        Bundle args = new Bundle();
        args.putInt("orientation", orientation);
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_guide, container, false);
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(-872415232));
        this.guideBackground = (ImageView) v.findViewById(R.id.iv_guide_bg);
        this.doNotShowAgain = (CheckBox) v.findViewById(R.id.cb_do_not_show_again);
        this.messageView = (TextView) v.findViewById(R.id.tv_message);
        Button closeButton = (Button) v.findViewById(R.id.btn_close);
        RelativeLayout bottomArea = (RelativeLayout) v.findViewById(R.id.rl_checkbox_message_area);
        closeButton.setOnClickListener(this);
        bottomArea.setOnClickListener(this);
        this.messageView.setText(R.string.st_do_not_show_again);
        // Orientation has to be read before updateGuideImage, which chooses between the portrait
        // and landscape images from it.
        this.orientation = getArguments().getInt("orientation");
        updateGuideImage();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a live, non-finishing activity outside desktop mode gets its requested orientation
        // changed.
        if (!(getActivity() == null || getActivity().isFinishing() || AppContext2.isDesktopMode)) {
            getActivity().setRequestedOrientation(2);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so that a language change made while paused shows the matching
        // image.
        updateGuideImage();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    public final void updateGuideImage() {
        String lang = Locale.getDefault().getLanguage();
        int resId;
        char c = '\uffff';
        switch (lang.hashCode()) {
            case 3428:
                if (lang.equals("ko")) {
                    c = 0;
                    break;
                }
                break;
            case 3886:
                if (lang.equals("zh")) {
                    c = 1;
                    break;
                }
                break;
        }
        // An orientation of 1 picks the portrait coach mark; every other value picks the landscape
        // image.
        switch (c) {
            case 0:
                resId = this.orientation == 1 ? R.drawable.coachmark_kor : R.drawable.img_coach_landscape_kor;
                break;
            case 1:
                resId = this.orientation == 1 ? R.drawable.coachmark_chn : R.drawable.img_coach_landscape_chn;
                break;
            default:
                resId = this.orientation == 1 ? R.drawable.coachmark_eng : R.drawable.img_coach_landscape_eng;
                break;
        }
        this.guideBackground.setImageResource(resId);
    }
}
