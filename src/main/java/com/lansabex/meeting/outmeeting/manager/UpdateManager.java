/*
 * Holds one shared instance that starts an update by opening an external activity for this app's
 * package and then closing the activity that asked for it. Each public method passes a numeric
 * selector to dispatch, which reduces it modulo a value built from kq.qM() and runs the matching
 * case. update remembers the caller in current and re-enters dispatch through updateFromPlayStore.
 * That later case reads current to finish the caller once the new activity has started, and
 * isUpdating only reports FileDownloadService state.
 */
package com.lansabex.meeting.outmeeting.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.Qv;
import qi.RQj;
import qi.Xs;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.zp;

public class UpdateManager {

    /**
     * Weak, so a remembered activity can still be garbage-collected; readers check both the
     * reference and get() for null, and it is cleared after the activity is finished.
     */
    public WeakReference<Activity> current = null;

    public static final String TAG;

    static {
        // decode the log tag
        short tagKey = (short) (kt.qM() ^ 0x27cd);
        int[] codes = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            short[] masks = Jq.qM;
            // Each code point is shifted by a table entry, chosen cyclically by position and XORed
            // with twice the key plus the position, so equal input characters give different
            // output at different positions.
            int mask = masks[index % masks.length] ^ (tagKey + tagKey + index);
            codes[index] = glyph.XC(mask + glyph.zC(codePoint));
            index++;
        }
        TAG = new String(codes, 0, index);
    }

    /**
     * The JVM creates INSTANCE only when this nested class is first initialised, on first read,
     * and class initialisation makes that creation thread-safe.
     */
    public static class UpdateManagerAdaptorHolder {
        public static final UpdateManager INSTANCE = new UpdateManager();
    }

    public static UpdateManager getInstance() {
        return (UpdateManager) MMj(355148);
    }

    public static Object MMj(int i, Object... objArr) {
        Object obj = null;
        switch (i % (0x7217663 ^ kq.qM())) {
            case 6:
                return UpdateManagerAdaptorHolder.INSTANCE;
        }
        return obj;
    }

    public boolean isUpdating() {
        return ((Boolean) dispatch(250347)).booleanValue();
    }

    public void update(Activity activity, String str) {
        dispatch(425008, activity, str);
    }

    private Object dispatch(int i, Object... objArr) {
        Object obj = null;
        switch (i % (0x7217663 ^ kq.qM())) {
            case 1:
                return Boolean.valueOf(FileDownloadService.isDownloading());
            case 2:
                Activity activity = (Activity) objArr[0];
                String str = (String) objArr[1];
                // Both arguments must be non-null; otherwise a message is logged and nothing is
                // remembered or opened.
                if (activity != null && str != null) {
                    // Stored before the next step because the opening case reads current to finish
                    // this activity.
                    this.current = new WeakReference<>(activity);
                    updateFromPlayStore(activity);
                    return obj;
                }
                zp.IbT(326046, RQj.VM("", (short) (Xs.qM() ^ 0xffffdd1e), (short) (Xs.qM() ^ 0xffff8415)));
                return obj;
            case 7:
                Context context = (Context) objArr[0];
                // decode the intent action
                short actionKey = (short) (kt.qM() ^ 0x6446);
                short actionOffset = (short) (kt.qM() ^ 0x772d);
                int[] codes = new int["".length()];
                IH reader = new IH("");
                int index = 0;
                while (reader.zE()) {
                    int codePoint = reader.qE();
                    Jt glyph = Jt.qM(codePoint);
                    codes[index] = glyph.XC(glyph.zC(codePoint) - (actionKey + index) - actionOffset);
                    index++;
                }
                String zt = new String(codes, 0, index);
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(pQj.XM("", (short) (Mq.qM() ^ 0x4294)));
                    sb.append(context.getPackageName());
                    // The URI is a fixed prefix followed by the running app's package name.
                    Uri parse = Uri.parse(sb.toString());
                    context.startActivity(new Intent(zt, parse));
                    Qv.LtT(436658, 20029);
                    // Reached only when startActivity returned without throwing; an
                    // ActivityNotFoundException skips this, leaving the caller open and current
                    // still set.
                    if (!(this.current == null || this.current.get() == null)) {
                        this.current.get().finish();
                        this.current = null;
                    }
                } catch (ActivityNotFoundException e) {
                    zp.IbT(326046, e.getMessage());
                }
                return obj;
            default:
                return obj;
        }
    }

    private void updateFromPlayStore(Context context) {
        dispatch(506521, context);
    }

    public Object SQj(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
