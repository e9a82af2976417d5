/*
 * For any message, whatever its content, restarts the local camera on the presenter's view, cast
 * to MainVideoFragment, unless PinState reports video muted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ServiceHandler extends Handler {
    public final InMeetingPresenter owner;
    public ServiceHandler(InMeetingPresenter looper) {
       owner = looper;
    }

    @Override
    public void handleMessage(Message msg) {
        // 카메라 다시 켜기
        if(!PinState.Holder.instance.isVideoMuted) {
          ((MainVideoFragment) owner.view).startLocalCamera();
        }
    }

}
