package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;
import com.lansabex.sdsmeeting.R;

/** Opens the dialer with the service desk's number filled in; the user places the call. */
public class ServiceDeskCallListener implements DialogInterface.OnClickListener {
    public final ScreenLockSSOFragment fragment;

    public ServiceDeskCallListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + fragment.getString(R.string.st_svcdesk_tel_kor_for_dial))));
    }
}
