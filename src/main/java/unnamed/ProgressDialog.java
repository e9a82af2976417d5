/*
 * Non-cancelable dialog showing a rotating image; show restarts the rotation each time it opens,
 * and dismiss clears the animation before closing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lansabex.sdsmeeting.R;

public class ProgressDialog extends Dialog {
    public ImageView progressImage;

    /**
     * 생성자(Contructor)
     * - ProgressDialog를 셋팅한다.
     */
    public ProgressDialog(Context context) {
        super(context, R.style.Meeting_ProgressDialog);
        setContentView(R.layout.custom_progress_dialog);
    }

    @Override
    public void show() {
        setCancelable(false);
        // The image is looked up in show rather than in the constructor, so dismiss guards against
        // null when called before any show.
        progressImage = (ImageView) findViewById(R.id.iv_progress);

        progressImage.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_progress_bar));
        setCanceledOnTouchOutside(false);
        super.show();
    }

    /**
     * ProgressDialog를 사라지게 한다.
     * - Image를 분리후 Dialog를 사라지게 한다.
     */
    @Override
    public void dismiss() {
        if (progressImage != null) {
            progressImage.setAnimation(null);
        }
        super.dismiss();
    }
}
