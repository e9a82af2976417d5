/*
 * Runs as a lazily created singleton that watches Wi-Fi Direct connection broadcasts, checks
 * whether the group owner device qualifies for mirroring, and shows or removes a watermark overlay
 * to match. registerWifiDirectReceiver registers or unregisters the receiver according to the
 * signed-in user's flip authorization. Each broadcast runs checkAllowedFlip, which reads private
 * fields of the group owner by reflection and then either sets one of three static failure flags
 * or sends the decoded service data to authFlip on the server.
 * startFlipMirrorIfHasOverlayPermission combines sign-in authorization, foreground state,
 * flipMirrorEnabled and overlay permission into flipMirrorGranted, and acts only when that value
 * changes. The static flags are shared across calls and are cleared once they have been reported
 * to the user.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.inmeeting.view.WaterMarkOverlayView;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Flip 연동을 위한 모든 동작 처리
 */
public class FlipMirrorManager {

    /**
     * Static and atomic, so every caller shares one value. startFlipMirrorIfHasOverlayPermission
     * grants mirroring only while it is true, and flipDisconnected clears it.
     */
    static final AtomicBoolean flipMirrorEnabled = new AtomicBoolean(false); // true 이면 Flip 기기와 연결을 해야 함
    /**
     * Holds the last result computed by startFlipMirrorIfHasOverlayPermission. Comparing against
     * it makes showing or removing the overlay happen only on a change.
     */
    private static final AtomicBoolean flipMirrorGranted = new AtomicBoolean(false); // true 이면 Flip 기기와 현재 연결된 상태

    /**
     * Keeps the receiver from being registered twice, or unregistered when it was never
     * registered. Only registerWifiDirectReceiver reads or writes it.
     */
    private boolean wifiDirectRegistered = false;

    /**
     * Holds this manager's subscriptions to resultSubject, one for each server authentication
     * started in checkAllowedFlip.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Re-checks the group owner on every connection state broadcast while registered.
     */
    private final BroadcastReceiver wifiDirectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ViewHelpers.logErrorWithString("q21", " mWifiDirectReceiver : onReceive");
            checkAllowedFlip(intent);
        }
    };

    private FlipMirrorManager() {
    }

    /**
     * Singleton Pattern
     * instance 캐싱 후 사용
     * */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call. Class initialization runs once, so every caller
         * gets this same instance.
         */
        static final FlipMirrorManager instance = new FlipMirrorManager();
    }

    public static FlipMirrorManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * OVERLAY 권한이 있는지 체크
     * @return 권한이 있을 경우 true, 아닐 경우 false
     * */
    public boolean canDrawOverlay() {
        // Settings.canDrawOverlays exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(AppContext2.context);
        }
        // API 23 미만의 버전은 권한 허가를 받지 않음
        return true;
    }

    /**
     * Flip 연결 끊김
     * */
    public void flipDisconnected() {
        ViewHelpers.logErrorWithString("q21", " : flipDisconnected");
        // Only clears the enabled flag. flipMirrorGranted and the overlay change the next time
        // startFlipMirrorIfHasOverlayPermission runs.
        flipMirrorEnabled.set(false);
    }

    /**
     * Flip 연결 여부 변환
     * */
    public boolean isFlipMirrorGranted() {
        return flipMirrorGranted.get();
    }

    /**
     * Flip 권한이 있으면 WifiP2p 연결 상태 변경 Broadcast Receiver를 등록하고, 없으면 해제
     * */
    public boolean registerWifiDirectReceiver() {
        Logger3.logError("q21 registerWifiDirectReceiver : " +
                "isRegisteredWifiDirectReceiver : " + wifiDirectRegistered);
        // A null signInInfo counts as no flip authorization and leads to the unregister branch.
        final SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        final boolean isEnable = signInInfo != null && signInInfo.hasFlipAuth();
        if (isEnable) {
            ViewHelpers.logErrorWithString("q21", " registerWifiDirectReceiver : enableFlipMirrorT");
            if (!wifiDirectRegistered) {
                final IntentFilter intentFilter = new IntentFilter("android.net.wifi.p2p.CONNECTION_STATE_CHANGE");
                // For a sticky broadcast, registerReceiver returns the current one, so the
                // connection is checked right away. If there is none it returns null, and
                // checkAllowedFlip treats that as disconnected.
                final Intent intent = AppContext2.context.registerReceiver(wifiDirectReceiver, intentFilter);
                checkAllowedFlip(intent);
            }
            // Set even when already registered. Any authorized call returns true.
            wifiDirectRegistered = true;
            return true;
        }else {
            Logger3.logError("q21" + " registerWifiDirectReceiver : enableFlipMirrorB");
            Logger3.logError("q21" + " unregisterWifiDirectReceiver : isRegisteredWifiDirectReceiver : " + wifiDirectRegistered);
            // Unregistering a receiver that is not registered would fail, hence the guard.
            if (wifiDirectRegistered) {
                AppContext2.context.unregisterReceiver(wifiDirectReceiver);
                wifiDirectRegistered = false;
            }
            return false;
        }
    }

    /**
     * Set by checkAllowedFlip when the group owner's name lacks the required prefix; reported once
     * by a user call.
     */
    private static final AtomicBoolean internalNetworkError = new AtomicBoolean(false); // 내부망이 아님
    /**
     * Set when service data or the device address is empty, or when the reflection reads fail.
     */
    private static final AtomicBoolean authNotVerified = new AtomicBoolean(false); // 인증 받지 않음
    /**
     * Reported and cleared the same way as the two flags above.
     */
    static final AtomicBoolean authFailed = new AtomicBoolean(false); // 인증 실패
    /**
     * Flip 연결 가능 상태이고 Overlay 권한이 있으면 Flip Mirror를 시작
     * @param fromUser true 인 경우 실패 메시지를 표시하고, Overlay 권한이 없으면 권한 설정 화면을 띄움
     * */
    public void startFlipMirrorIfHasOverlayPermission(boolean fromUser) {
        final Context context = AppContext2.webConference;
        // Only a user call reports and consumes the flags. The first flag that is set, in the
        // order network, not verified, failed, wins. getAndSet clears it, and the other two are
        // cleared so an older failure does not show on the next try.
        if(fromUser) {
            if (internalNetworkError.getAndSet(false)) {
                Toast.makeText(context,
                        context.getString(R.string.flip_not_internal_network)
                                + context.getString(R.string.flip_try_again),Toast.LENGTH_LONG).show();
                // init
                authNotVerified.set(false);
                authFailed.set(false);
            } else if (authNotVerified.getAndSet(false)) {
                Toast.makeText(context,
                        context.getString(R.string.flip_authentication_not_verified)
                                + context.getString(R.string.flip_try_again),Toast.LENGTH_LONG).show();
                // init
                internalNetworkError.set(false);
                authFailed.set(false);
            } else if (authFailed.getAndSet(false)) {
                Toast.makeText(context,
                        context.getString(R.string.flip_authentication_failed)
                                + context.getString(R.string.flip_try_again),Toast.LENGTH_LONG).show();
                // init
                internalNetworkError.set(false);
                authNotVerified.set(false);
            }
        }

        final SignInInfo hasFlipInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;

        final boolean isCurrentFlipMirrorGranted;
        // All four must hold: a sign-in with flip authorization, an app that is not in BACKGROUND,
        // and flipMirrorEnabled set. Otherwise the grant is false.
        if (hasFlipInfo != null
                && hasFlipInfo.hasFlipAuth()
                && AppContext2.webConference.appState != WebConferencePro.AppState.BACKGROUND
                && flipMirrorEnabled.get()) {
            if (canDrawOverlay()) {
                isCurrentFlipMirrorGranted = true;
            } else {
                // 권한이 없으면 Overlay 권한 설정 화면을 띄움
                if (fromUser && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final FragmentActivity activity = WebConferencePro.getCurrentActivity();
                    if (activity != null) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppContext2.webConference.getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivityForResult(intent, 9898);
                    }
                }
                // The grant stays false until permission is given and this method runs again.
                isCurrentFlipMirrorGranted = false;
            }
        } else {
            isCurrentFlipMirrorGranted = false;
        }

        // getAndSet returns the previous value, so isChange is true only on a transition. For
        // example, previous false with a new true shows the overlay; calling again with true does
        // nothing.
        final boolean isChange = flipMirrorGranted.getAndSet(isCurrentFlipMirrorGranted) != isCurrentFlipMirrorGranted;
        if (isChange) {
            if (isCurrentFlipMirrorGranted) {
                ((ConferenceModel)AppContext2.conferenceModel).sendFlipLog(true);
                // Both branches report the new state through sendFlipLog before changing the
                // overlay.
                WaterMarkOverlayView.show(AppContext2.webConference);
            } else {
                ((ConferenceModel)AppContext2.conferenceModel).sendFlipLog(false);
                // On revoke, the overlay is removed through the static weak reference, which is
                // then set to null.
                final WeakReference<WaterMarkOverlayView> ref = WaterMarkOverlayView.instance;
                if (ref != null) {
                    final WaterMarkOverlayView mirror = ref.get();
                    if (mirror != null) {
                        mirror.remove();
                    }
                    WaterMarkOverlayView.instance = null;
                }
            }
            Logger3.logError("q21" + " : startFlipMirrorIfhasOverlayPermission : changed isCurrentFlipMirrorGranted : " + isCurrentFlipMirrorGranted);
            // UI event 2047 is sent on either transition.
            UiEventBus.sendEvent(2047);
        }

    }

    /**
     * Decoding service data comes from intent context
     */
    private static class FlipDeviceInfo {
        /**
         * Skips the first four characters, then parses each following two-character pair as a
         * decimal number, subtracts 30 and appends the result. For example, a pair "35" adds "5"
         * and "42" adds "12". A non-numeric pair, or an odd-length tail where substring runs past
         * the end, stops decoding and keeps what was built so far.
         */
        private FlipDeviceInfo(final String data, final String deviceAddress) {
            final StringBuilder sb = new StringBuilder();
            try {
                for (int i = 4; i < data.length(); i += 2) {
                    sb.append(String.valueOf(Integer.parseInt(data.substring(i, i + 2)) - 30));
                }
            } catch (Exception e) {
                ViewHelpers.logExceptionMessage(e, new StringBuilder().append("q21").append(" : "));
            }
            decodedServiceData = sb.toString();
            // Colons are removed, so "aa:bb:cc" becomes "aabbcc". An empty address gives "".
            this.deviceAddress = !TextUtils.isEmpty(deviceAddress)
                            ? deviceAddress.replace(":", "")
                            : "";
        }

        final String decodedServiceData;
        final String deviceAddress;
    }

    /**
     * WifiManager.WIFI_P2P_CONNECTION_CHANGED_ACTION 메시지가 있는 Intent를 받아서
     * 연결을 체크하고, 적합하면 연결을 합니다. 적합하지 않으면 끊음.
     * @param intent WifiP2pGroup 객체가 포함 WifiP2pGroup을 통해 상대방 정보를 확인함
     */
    private void checkAllowedFlip(final Intent intent) {
        // A null intent, such as no sticky broadcast at registration, means disconnected.
        if (intent == null) {
            ViewHelpers.logErrorWithString("q21" ," updateFlipContectState : intent is null!");
            flipDisconnected();
            return;
        }
        final WifiP2pGroup group = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
        // Without a group owner there is no device to check, so mirroring is turned off.
        if ((group == null) || (group.getOwner() == null)) {
            ViewHelpers.logErrorWithString("q21", " updateFlipContectState : group is empty");
            flipDisconnected();
            return;
        }

        FlipDeviceInfo flipDeviceInfo = null;

        final WifiP2pDevice owner = group.getOwner();
        try {
            // WifiP2pDevice의 비공개 필드를 리플렉션으로 읽음
            final Field deviceType = owner.getClass().getDeclaredField("semSamsungDeviceType");
            deviceType.setAccessible(true);
            final String deviceTypeValue = deviceType.get(owner).toString();

            final Field serviceDataField = owner.getClass().getDeclaredField("serviceData");
            serviceDataField.setAccessible(true);
            final String serviceData = serviceDataField.get(owner).toString();

            // The checks run in order: the device type must equal "6145", then the name must start
            // with the required prefix, then service data and device address must be non-empty.
            // Only the last case builds FlipDeviceInfo. A type mismatch sets no flag and just
            // disconnects.
            if("6145".equals(deviceTypeValue)) {
                if(owner.deviceName.startsWith("[Knox][Flip]")) {
                    if (!TextUtils.isEmpty(serviceData)) {
                        // Check empty device address
                        final String deviceAddress = owner.deviceAddress;
                        if (!TextUtils.isEmpty(deviceAddress)) {
                            Logger3.logError("q21" + " checkAllowedFlip : true");
                            flipDeviceInfo = new FlipDeviceInfo(serviceData, deviceAddress);
                        } else {
                            Logger3.logError("q21" + " checkAllowedFlip : owner.deviceAddress is null");
                            authNotVerified.set(true);
                        }
                    } else {
                        Logger3.logError("q21" + " checkAllowedFlip : serviceData is null");
                        authNotVerified.set(true);
                    }
                } else {
                    Logger3.logError("q21 checkAllowedFlip : deviceName : " + owner.deviceName);
                    internalNetworkError.set(true);
                }
            } else {
                Logger3.logError("q21 checkAllowedFlip : deviceType : " + deviceTypeValue);
            }
        } catch (Exception e) {
            Logger3.logError("q21" + " "  + e.getMessage());
            Logger3.logError("q21 checkAllowedFlip : Exception : " + owner.toString());
            authNotVerified.set(true);
        }
        // Every failure above leaves flipDeviceInfo null and ends in flipDisconnected. Success
        // starts server authentication without touching flipMirrorEnabled here.
        if (flipDeviceInfo!= null) {
            final String deviceAddress = flipDeviceInfo.deviceAddress;
            final String flipToken = flipDeviceInfo.decodedServiceData;
            final ConferenceModel conferenceModel = (ConferenceModel) AppContext2.conferenceModel;

            // LinkedHashMap keeps "key" before "flipToken" in iteration order.
            final HashMap<String, String> params = new LinkedHashMap<>();
            params.put("key", deviceAddress);
            params.put("flipToken", flipToken);
            // 서버 등록 결과를 subject로 전달받아 처리
            final ResultSubject resultSubject = ResultSubject.create();
            // The request runs on the io scheduler and delivers on the main thread. Its
            // subscription goes to conferenceModel.subscriptions, while the listener on
            // resultSubject goes to this manager's subscriptions. Each qualifying broadcast starts
            // a new request.
            conferenceModel.subscriptions.add(
                    ApiClient.getApiService().authFlip(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .lift(new FlatMapFunc<>(new ActionFunc(new FlipRegisterResultHandler(conferenceModel))))
                            .subscribe(resultSubject));
            subscriptions.add(resultSubject.asObservable().subscribe(new FlipMirrorAuthSubscriber(this)));
        } else {
            flipDisconnected();
        }
    }

    public static void launchAccountActivity() {
        // Does nothing while the app is in BACKGROUND.
        if (AppContext2.webConference.appState != WebConferencePro.AppState.BACKGROUND) {
            final Intent accountIntent = new Intent(AppContext2.webConference, AccountActivity.class);
            // NEW_TASK allows starting from a non-activity context. CLEAR_TASK drops the
            // activities already in that task.
            accountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppContext2.webConference.startActivity(accountIntent);
        }
    }
}
