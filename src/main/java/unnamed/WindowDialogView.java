/*
 * Draws a full-screen dialog as its own window through WindowManager instead of inside an
 * activity. Callers set the title, message and listeners, then call show, which copies them onto
 * the inflated views and adds the view as an overlay window. dismiss removes it. Changes made
 * after show appear only at the next show.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.sdsmeeting.R;

/**
 * 사용자 정의 다이얼로그를 제작하고 실제로 이를 렌더링.
 *
 */

public class WindowDialogView extends RelativeLayout {
    public String title;
    public String message;
    /**
     * A null listener hides its button at show time.
     */
    public View.OnClickListener negativeListener = null;
    public View.OnClickListener positiveListener = null;

    /**
     * Resolved from R.layout.window_dialog in the constructor.
     */
    TextView cancelView;
    /**
     * Fetched lazily by show or dismiss, whichever runs first.
     */
    WindowManager windowManager;
    TextView confirmView;
    TextView messageView;
    TextView titleView;


    public WindowDialogView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.window_dialog, this);

        titleView = findViewById(R.id.window_dialog_title);
        messageView = findViewById(R.id.window_dialog_message);
        confirmView = findViewById(R.id.window_dialog_confirm);
        cancelView = findViewById(R.id.window_dialog_cancel);

        // 반투명 검정 배경
        setBackgroundColor(0x80000000);
    }

    /**
     * Call only after show has added the view.
     */
    public void dismiss() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        windowManager.removeView(WindowDialogView.this);
    }

    /**
     * The resource is read at call time, not at show.
     */
    public void setMessage(int stringRes) {
        message = getContext().getString(stringRes);
    }

    public void setNegativeButton(View.OnClickListener listener) {
        negativeListener = listener;
    }

    public void setPositiveButton(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setTitle(int stringRes) {
        title = getContext().getString(stringRes);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Must not be called again while the view is still added. Call dismiss first.
     */
    public void show() {

        // An empty or null title or message hides its view instead of leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(message);
        }

        if (positiveListener == null) {
            confirmView.setVisibility(GONE);
        } else {
            confirmView.setVisibility(VISIBLE);
            confirmView.setOnClickListener(positiveListener);
        }

        if (negativeListener == null) {
            cancelView.setVisibility(GONE);
        } else {
            cancelView.setVisibility(VISIBLE);
            cancelView.setOnClickListener(negativeListener);
        }

        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }

        WindowManager.LayoutParams layoutParams;
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE. Both
        // need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }

        // With MATCH_PARENT on both axes, gravity only anchors the window at the top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(WindowDialogView.this, layoutParams);
    }

}
