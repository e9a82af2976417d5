/*
 * Runs the screen shown before the main meeting screen. Based on an intent extra and voice mode,
 * it either lays out a header panel and a preview fragment side by side, or shows a single voip
 * fragment locked to portrait. After setup it reacts to numbered events from UiEventBus and to
 * layout changes of its three frame layouts, and relayoutPreview recomputes the main and sub area
 * geometry. Session state from the shared AppContainer decides whether to show a message, exit, or
 * arm timeoutHandler, which launches MeetingActivity after a delay. onCreate registers with the
 * bus; onDestroy unregisters and disposes the notice presenter's subscriptions.
 */
package com.lansabex.meeting.ui.inmeeting.preview;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.lansabex.meeting.ui.BaseCompatActivity;
import com.lansabex.meeting.ui.inmeeting.MeetingActivity;
import com.lansabex.meeting.inmeeting.view.MeetingMessageArea;
import com.lansabex.meeting.inmeeting.view.SeparateDocActivity;
import unnamed.VoipFragment;
import com.lansabex.meeting.inmeeting.view.ChatProfileFragment;
import com.lansabex.meeting.web.model.vo.setting.NoticeInfo;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$Keys;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$ProfileKeys;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ActivityResultDispatcher;
import unnamed.ActivityTracker;
import unnamed.AppContainer;
import unnamed.AppContext;
import unnamed.CallManager;
import unnamed.ChatFragmentBase;
import unnamed.GraphicUtil;
import unnamed.DocKeys;
import unnamed.FragmentHost2;
import unnamed.FragmentLookup;
import unnamed.LogMessages;
import unnamed.Logger;
import unnamed.MeetingSession;
import unnamed.MeetingTerminator;
import unnamed.MeetingView;
import unnamed.NoticeDialog;
import unnamed.NoticePresenter;
import unnamed.PageLoader;
import unnamed.PreviewClickListener;
import unnamed.RoomStateHolder;
import unnamed.ServiceNames;
import unnamed.SessionState;
import unnamed.SubscriptionBag;
import unnamed.TransactionRecord;
import unnamed.UiEventBus;
import unnamed.UiStateManager;
import unnamed.UiType;
import com.lansabex.meeting.inmeeting.view.MeetingSimpleToolbar;
import unnamed.ViewHelpers;

/**
 * Listens to the event bus, to layout changes of its own frame layouts (itself as the listener)
 * and to MeetingView callbacks such as showNotice.
 */
public class MeetingPreviewActivity extends BaseCompatActivity implements UiEventBus.UiEventListener, View.OnLayoutChangeListener, MeetingView {

    public FrameLayout areaLayout;
    public FrameLayout subAreaLayout;
    public FrameLayout mainAreaLayout;
    /**
     * Set only on the non-split-screen path of onCreate, so it stays null in split-screen mode;
     * relayoutPreview checks for null before using it.
     */
    public RoomStateHolder previewFragment;
    public MeetingMessageArea messageArea;
    public TextView titleView;
    public MeetingSimpleToolbar toolbar;
    public FrameLayout overlayLayout;
    /**
     * True when the intent came from a notice or the app is in voice mode; this picks the voip
     * fragment layout instead of the preview layout and changes how event 102 behaves.
     */
    public boolean splitScreen;
    public NoticeDialog noticeDialog;

    /**
     * One-shot guard, so showRetryToast arms the delayed meeting start at most once for this
     * activity instance.
     */
    public boolean toastShown = false;

    /**
     * Loads the notice shown through showNotice; its subscriptions are disposed in onDestroy.
     */
    public NoticePresenter controller = new NoticePresenter(this);

    // UI events this activity listens for
    public final UiEventBus.ActionList uiEventListener = new UiEventBus.ActionList(Arrays.asList(70000, 80011, 70001,
            70004, 70012, 70020, 70022, 3001, 104, 102, -1, 3006, 11900, 11800, 11700, 12000, 20025, 90001, 80009,
            20054, 10018, 70064, 50025, 2030));

    /**
     * Bound to the main looper, so the hand-off to MeetingActivity runs on the UI thread;
     * showRetryToast posts message 0, and onResume, event 104 and onDestroy remove it to cancel
     * the start.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Passing true means, when already in a meeting, setRejoining receives false.
            startMeetingAndFinish(MeetingPreviewActivity.this, true);
        }
    };

    /**
     * Hands control to MeetingActivity: it starts that activity, hides the overlay that
     * showRetryToast may have shown, dismisses any CallManager dialog and finishes this activity.
     */
    public static void startMeetingAndFinish(MeetingPreviewActivity activity, boolean showDialog) {
        Intent intent = new Intent(activity, MeetingActivity.class);
        boolean inMeeting = AppContext.isInMeeting();

        // The rejoining flag is touched only when a meeting is already active and is the inverse
        // of showDialog: true gives setRejoining(false).
        if (inMeeting) {
            AppContainer.Holder.INSTANCE.setRejoining(!showDialog);
        }
        // In voice mode the launch intent carries a boolean extra so MeetingActivity can tell this
        // case apart.
        if (AppContainer.Holder.INSTANCE.isVoiceMode())
            intent.putExtra(NonMemberLoginFragment$Keys.meetingExtraKey(), true);
        activity.startActivity(intent);
        if (null != activity.overlayLayout) {
            activity.overlayLayout.setVisibility(View.GONE);
        }
        CallManager.getInstance().dismissDialog();
        activity.finish();
    }

    /**
     * Registering with the bus comes first, so events posted during the rest of setup already
     * reach handleUiEvent.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UiEventBus.register(this, uiEventListener);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // UI state is reset before the layout listeners are attached, because their first
        // callbacks read uiType and overwrite width and height.
        UiStateManager.Holder.INSTANCE.reset();

        setContentView(0x7f0c0022);
        DisplayMetrics metrics = new DisplayMetrics();

        // The full display size is stored as the initial width and height; once the main area is
        // laid out, onLayoutChange replaces them with that area's real size.
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(ServiceNames.windowService());
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        UiStateManager uiState = UiStateManager.Holder.INSTANCE;
        uiState.width = width;
        uiState.height = height;
        areaLayout = findViewById(R.id.fl_fragment_area);
        // All three containers report to onLayoutChange: the outer area drives relayoutPreview,
        // and the inner two rebroadcast their size changes.
        areaLayout.addOnLayoutChangeListener(this);
        subAreaLayout = findViewById(R.id.fl_fragment_sub_area);
        subAreaLayout.addOnLayoutChangeListener(this);
        mainAreaLayout = findViewById(R.id.fl_fragment_main_area);
        mainAreaLayout.addOnLayoutChangeListener(this);
        overlayLayout = findViewById(R.id.fl_fragment_overlay);

        boolean isFromNotice = getIntent().getBooleanExtra(NonMemberLoginFragment$Keys.fromNoticeExtraKey(), false);
        // Either a notice launch or voice mode selects the voip path; both false selects the
        // preview path.
        splitScreen = isFromNotice || AppContainer.Holder.INSTANCE.isVoiceMode();

        if (!splitScreen) {
            LayoutInflater mInflater = getLayoutInflater();
            View view = mInflater.inflate(0x7f0c0106, null);
            view.setOnClickListener(new PreviewClickListener(this));
            titleView = (TextView) view.findViewById(R.id.toolbar_header_view);
            titleView.setText(0x7f0f0467);
            toolbar = (MeetingSimpleToolbar) view.findViewById(R.id.toolbar);
            messageArea = (MeetingMessageArea) view.findViewById(R.id.chat_area);
            // lastOrientation comes from the base activity; the message area is shown only in
            // landscape, where the header panel sits beside the document.
            if (lastOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                messageArea.setVisibility(View.VISIBLE);
            } else {
                messageArea.setVisibility(View.GONE);
            }
            // The inflated header view lives inside the sub area, so hiding or scaling the sub
            // area in relayoutPreview hides it as well.
            subAreaLayout.addView(view);

            FragmentLookup fm = getFragmentRegistry();
            PageLoader transaction = new TransactionRecord((FragmentHost2) fm);
            String fragmentTag = NonMemberLoginFragment$Keys.previewFragmentTag();
            // Any fragment already holding this tag, for example after the activity is recreated,
            // is queued for removal in the same transaction before the replace, so only one
            // preview fragment stays attached.
            removeStaleFragments(fm, transaction, fragmentTag);

            previewFragment = new RoomStateHolder();
            Bundle args = new Bundle();
            // The preview fragment is always told landscape, whatever the current device
            // orientation.
            args.putInt(NonMemberLoginFragment$Keys.orientationArgKey(), Configuration.ORIENTATION_LANDSCAPE);
            previewFragment.setArguments(args);
            transaction.replace(R.id.fl_fragment_main_area, previewFragment, fragmentTag);
            // commit throws IllegalStateException once state is saved; the code then retries with
            // commitAllowingStateLoss, and if that also throws it only logs and the fragment is
            // not shown.
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Logger.e(Logger.stackTraceOf(e));
                try {
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e1) {
                    Logger.notice(Logger.stackTraceOf(e1));
                }
            }
            // A NoticeDialog restored by the fragment manager is found by its tag, so the notice
            // is loaded only when none exists and no second dialog is stacked.
            if (getFragmentRegistry().findFragmentByTag(NoticeDialog.TAG) == null) {
                controller.loadNotice(getIntent().getBooleanExtra(NonMemberLoginFragment$Keys.showNoticeExtraKey(), false));
            }
        } else {
            // The voip path locks portrait and puts its fragment into the same container that
            // showChatProfile later replaces.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FragmentLookup fm = getFragmentRegistry();
            PageLoader transaction = new TransactionRecord((FragmentHost2) fm);
            String fragmentTag = NonMemberLoginFragment$Keys.voipFragmentTag();
            removeStaleFragments(fm, transaction, fragmentTag);

            VoipFragment voipFragment = new VoipFragment();
            transaction.replace(0x7f090134, voipFragment, fragmentTag);

            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Logger.e(Logger.stackTraceOf(e));
                try {
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e1) {
                    Logger.notice(Logger.stackTraceOf(e1));
                }
            }
        }
    }

    // Queues removal of existing fragments carrying the given tag
    public void removeStaleFragments(FragmentLookup fm, PageLoader transaction, String fragmentTag) {
        // Nothing is committed here; the caller commits. With a null manager or an empty tag, an
        // error is logged and no operation is queued. Each fragment whose tag matches gets its own
        // op, so duplicates are all queued.
        if (fm != null && !fragmentTag.isEmpty()) {
            if (fm.getFragments() != null) {
                for (int i = 0; i < fm.getFragments().size(); ++i) {
                    Fragment fragment = (Fragment) fm.getFragments().get(i);
                    if (fragment != null && fragmentTag.equals(fragment.getTag())) {
                        ((TransactionRecord) transaction).addOp(new TransactionRecord.Op(3, fragment));
                    }
                }
            }
            return;
        }
        Logger.e(MeetingPreviewActivity.class.getSimpleName() + zamCircularRevealHelper$Strategy.aComputation());
    }

    /**
     * Relayout runs first, then the session state picks a message or an exit. State -1 exits
     * unless the session status is 6 or 3, in which case the pending start is cancelled and a
     * status-specific message is shown. States 2 and 3 show their own messages. Exceptions are
     * logged, not propagated.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Logger.notice(LogMessages.resumeLog());
            relayoutPreview();
            MeetingSession session = AppContainer.Holder.INSTANCE.getSession();
            int state = getSessionState();
            if (state == -99) {
                CallManager.getInstance().showMessage(getString(0x7f0f02a3));
            } else if (state == -1) {
                if (session != null && (session.status == 6 || session.status == 3)) {
                    timeoutHandler.removeMessages(0);
                    if (session.status == 6) {
                        CallManager.getInstance().showMessage(getString(0x7f0f04fc));
                    } else if (session.status == 3) {
                        CallManager.getInstance().showMessage(getString(0x7f0f049f));
                    }
                } else {
                    exitMeeting();
                }
            } else if (state == 2) {
                CallManager.getInstance().showMessage(getString(0x7f0f0460));
            } else if (state == 3) {
                CallManager.getInstance().showMessage(getString(0x7f0f04f7));
            }
            if (toolbar != null) {
                // Restarts the toolbar's auto-hide timer: the pending message 1 is removed, then
                // re-posted 3000 ms later, so each resume keeps the toolbar visible for a full
                // three seconds.
                toolbar.hideHandler.removeMessages(1);
                toolbar.hideHandler.sendEmptyMessageDelayed(1, 3000);
                toolbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppContext.logException(e);
        }
    }

    /**
     * Sizes both areas from the outer area's current bounds, which are zero before its first
     * layout. Orientation and multi-window mode choose landscape or stacked geometry, and uiType
     * picks among three cases: both areas visible, only the sub area (main full), or only the main
     * area (chat full). Each updateViewLayout can trigger onLayoutChange on the inner areas, which
     * rebroadcasts their sizes.
     */
    public final void relayoutPreview() {
        UiType uiType = UiType.UI_TYPE_MAIN_FULL;
        UiType uiType1 = UiType.UI_TYPE_CHAT_FULL;
        StringBuilder builder = ViewHelpers.newBuilder(LogMessages.relayoutLog());
        builder.append(UiStateManager.Holder.INSTANCE.uiType);
        Logger.i(builder.toString());
        FrameLayout.LayoutParams layoutParams;
        areaLayout.clearAnimation();
        int width = areaLayout.getRight() - areaLayout.getLeft();
        int height = areaLayout.getBottom() - areaLayout.getTop();
        float startScale = 1.0F;

        // Multi-window mode always takes the stacked branch, even when the device reports
        // landscape.
        if (lastOrientation != Configuration.ORIENTATION_PORTRAIT && !BaseCompatActivity.inMultiWindowMode) {
            // Landscape: document area on the right, side panel on the left
            if (UiStateManager.Holder.INSTANCE.uiType != uiType1) {
                // Landscape with both areas visible: with width 2000 and a 600 px dimension, the
                // main area is 600 wide with a left margin of 1400, and the sub area fills the
                // left 1400.
                if (UiStateManager.Holder.INSTANCE.uiType != uiType) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int documentWidth = GraphicUtil.getAppDimensionPx(0x7f070288);
                    layoutParams = new FrameLayout.LayoutParams(documentWidth, height);
                    layoutParams.setMargins(width - documentWidth, 0, 0, 0);
                    areaLayout.updateViewLayout(mainAreaLayout, layoutParams);
                    layoutParams = new FrameLayout.LayoutParams(width - documentWidth, height);
                    areaLayout.updateViewLayout(subAreaLayout, layoutParams);
                    subAreaLayout.setScaleX(startScale);
                    subAreaLayout.setScaleY(startScale);
                    subAreaLayout.setVisibility(View.VISIBLE);
                    mainAreaLayout.setScaleX(startScale);
                    mainAreaLayout.setScaleY(startScale);
                    mainAreaLayout.setVisibility(View.VISIBLE);
                    // The pivot sits on the main area's right edge, so any scaling of it collapses
                    // toward the screen edge rather than the panel.
                    mainAreaLayout.setPivotX(documentWidth);
                    mainAreaLayout.setPivotY(0.0F);
                } else {
                    // In the main-full case the sub area spans the whole width, and the main area
                    // is hidden with scaleX 0 and GONE.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int documentWidth = GraphicUtil.getAppDimensionPx(0x7f070288);
                    layoutParams = new FrameLayout.LayoutParams(documentWidth, height);
                    layoutParams.setMargins(width - documentWidth, 0, 0, 0);
                    areaLayout.updateViewLayout(mainAreaLayout, layoutParams);
                    layoutParams = new FrameLayout.LayoutParams(width, height);
                    areaLayout.updateViewLayout(subAreaLayout, layoutParams);
                    subAreaLayout.setScaleX(startScale);
                    subAreaLayout.setScaleY(startScale);
                    subAreaLayout.setVisibility(View.VISIBLE);
                    mainAreaLayout.setScaleX(0.0F);
                    mainAreaLayout.setScaleY(startScale);
                    mainAreaLayout.setVisibility(View.GONE);
                    mainAreaLayout.setPivotX(documentWidth);
                    mainAreaLayout.setPivotY(0.0F);
                }
            } else {
                // Chat full leaves fullscreen mode, gives the main area the whole space, and hides
                // the sub area with scaleX 0.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int documentWidth = GraphicUtil.getAppDimensionPx(0x7f070288);
                layoutParams = new FrameLayout.LayoutParams(width, height);
                areaLayout.updateViewLayout(mainAreaLayout, layoutParams);
                mainAreaLayout.setScaleX(startScale);
                mainAreaLayout.setScaleY(startScale);
                mainAreaLayout.setVisibility(View.VISIBLE);
                layoutParams = new FrameLayout.LayoutParams(width - documentWidth, height);
                areaLayout.updateViewLayout(subAreaLayout, layoutParams);
                subAreaLayout.setScaleX(0.0F);
                subAreaLayout.setScaleY(startScale);
                subAreaLayout.setVisibility(View.GONE);
            }
        } else {
            // Portrait or multi-window: side panel takes two thirds of the width as height on top
            if (UiStateManager.Holder.INSTANCE.uiType != uiType1) {
                if (UiStateManager.Holder.INSTANCE.uiType != uiType) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // The top band is two thirds of the width, rounded half up: width 1080 gives
                    // (int)(720 + 0.5) = 720; with height 1920 the main area gets 1200 px below a
                    // 720 px top margin.
                    int docHeight = (int) (width / 3.0F * 2.0F + 0.5F);
                    int subHeight = height - docHeight;
                    layoutParams = new FrameLayout.LayoutParams(width, subHeight);
                    layoutParams.setMargins(0, docHeight, 0, 0);
                    areaLayout.updateViewLayout(mainAreaLayout, layoutParams);
                    layoutParams = new FrameLayout.LayoutParams(width, docHeight);
                    areaLayout.updateViewLayout(subAreaLayout, layoutParams);
                    subAreaLayout.setScaleX(startScale);
                    subAreaLayout.setScaleY(startScale);
                    subAreaLayout.setVisibility(View.VISIBLE);
                    mainAreaLayout.setScaleX(startScale);
                    mainAreaLayout.setScaleY(startScale);
                    mainAreaLayout.setVisibility(View.VISIBLE);
                    mainAreaLayout.setPivotX(0.0F);
                    // The pivot sits on the bottom edge of the main area, so vertical scaling
                    // collapses it toward the bottom.
                    mainAreaLayout.setPivotY(subHeight);
                } else {
                    // In the main-full stacked case the sub area takes the full height, and the
                    // main area is hidden with scaleY 0 and GONE.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int docHeight = (int) (width / 3.0F * 2.0F + 0.5F);
                    int subHeight = height - docHeight;
                    layoutParams = new FrameLayout.LayoutParams(width, subHeight);
                    layoutParams.setMargins(0, docHeight, 0, 0);
                    areaLayout.updateViewLayout(mainAreaLayout, layoutParams);
                    layoutParams = new FrameLayout.LayoutParams(width, height);
                    areaLayout.updateViewLayout(subAreaLayout, layoutParams);
                    subAreaLayout.setScaleX(startScale);
                    subAreaLayout.setScaleY(startScale);
                    subAreaLayout.setVisibility(View.VISIBLE);
                    mainAreaLayout.setVisibility(View.GONE);
                    mainAreaLayout.setScaleX(startScale);
                    mainAreaLayout.setScaleY(0.0F);
                    mainAreaLayout.setPivotX(0.0F);
                    mainAreaLayout.setPivotY(subHeight);
                }
            } else {
                // The fullscreen flag is neither added nor cleared here, so it keeps whatever
                // state it had before.
                layoutParams = new FrameLayout.LayoutParams(width, height);
                areaLayout.updateViewLayout(mainAreaLayout, layoutParams);
                mainAreaLayout.setScaleX(startScale);
                mainAreaLayout.setScaleY(startScale);
                mainAreaLayout.setVisibility(View.VISIBLE);
                layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 3.0F * 2.0F + 0.5F));
                areaLayout.updateViewLayout(subAreaLayout, layoutParams);
                subAreaLayout.setScaleX(startScale);
                subAreaLayout.setScaleY(startScale);
                subAreaLayout.setVisibility(View.GONE);
            }
        }
        // The fragment is told to relayout only after both areas have their new geometry.
        if (previewFragment != null) {
            previewFragment.relayout();
        }

        // The relayout is broadcast after all sizing is done, so listeners see the final geometry.
        UiEventBus.sendEvent(70017);
    }

    /**
     * Dispatches each event key from the registered list. Any exception, including a failed cast
     * of msg.obj, is caught by the outer handler and logged. Keys with no case do nothing.
     */
    @Override
    public void handleUiEvent(int key, Message msg) {
        // This string is used as an extra name when reading the intent carried by event 10018.
        String hrActivate = zalCreateConfResponse.getNestedTypeOrBuilderM();
        ViewHelpers.logInt(LogMessages.uiEventLog(), key);
        try {
            switch (key) {
                case -1:
                case 3006:
                case 11700:
                case 11800:
                case 11900:
                    CallManager.getInstance().showMessage(getString(0x7f0f02a3));
                    break;
                // The action depends on the current session state: -1 exits, 0 only logs, 1 arms
                // the delayed start but only in split-screen mode, 3 shows a message, and other
                // values are ignored.
                case 102: {
                    int state = getSessionState();
                    if (state == -1) {
                        exitMeeting();
                    } else if (state == 0) {
                        Logger.i(LogMessages.idleStateLog());
                    } else if (state == 1) {
                        if (splitScreen)
                            showRetryToast();
                    } else if (state == 3) {
                        CallManager.getInstance().showMessage(getString(0x7f0f04f7));
                    }
                    break;
                }
                // The pending start is cancelled first. Session status 6 gets its own message;
                // otherwise msg.obj must be a String, which is formatted into the message.
                case 104: {
                    timeoutHandler.removeMessages(0);
                    MeetingSession session = AppContainer.Holder.INSTANCE.getSession();
                    if (session != null && session.status == 6) {
                        CallManager.getInstance().showMessage(getString(0x7f0f04fc));
                        break;
                    }
                    String activateCheckResult = (String) msg.obj;
                    CallManager dv2 = CallManager.getInstance();
                    dv2.showMessage(getString(0x7f0f005d, ActivityResultDispatcher.format(activateCheckResult)));
                    break;
                }
                case 2030:
                    CallManager.getInstance().showMessage(getString(0x7f0f046e));
                    break;
                case 3001:
                    exitMeeting();
                    break;
                // The meeting id in the intent extra is compared with the current one: "123"
                // against 123 does nothing, "124" or a non-numeric "abc" opens the event dialog,
                // and a missing or empty extra does nothing.
                case 10018: {
                    Intent data = (Intent) msg.obj;
                    if (data == null || !data.hasExtra(hrActivate))
                        break;
                    String hrActive = data.getStringExtra(hrActivate);
                    int hrCurrent = AppContainer.Holder.INSTANCE.sessionState.meetingId;
                    try {
                        if (TextUtils.isEmpty(hrActive))
                            break;
                        if (hrCurrent != Integer.parseInt(hrActive))
                            CallManager.getInstance().showEventDialog(this, key);
                    } catch (NumberFormatException e) {
                        CallManager.getInstance().showEventDialog(this, key);
                    }
                    break;
                }
                case 12000: {
                    // If no top activity is tracked this throws, the outer catch logs it, and
                    // neither the dialog nor the connection check runs.
                    Objects.requireNonNull(ActivityTracker.getTopActivity());
                    if (!isFinishing()) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setMessage(0x7f0f02a5);
                        dialogBuilder.setPositiveButton(0x7f0f011a, null);
                        dialogBuilder.setCancelable(false);
                        Dialog dialog = dialogBuilder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                    // After the dialog, a connected session also arms the delayed meeting start.
                    try {
                        Logger.d(LogMessages.sessionCheckLog());
                        if (isConnected())
                            showRetryToast();
                    } catch (Exception e) {
                        AppContext.logException(e);
                    }
                    break;
                }
                case 20025:
                case 70001:
                    exitMeeting();
                    break;
                // Unlike exitMeeting, this path does not reset ActivityResultDispatcher.
                case 20054:
                    CallManager.getInstance().dismissDialog();
                    finish();
                    MeetingTerminator.getInstance().terminate();
                    break;
                case 50025:
                    if (isConnected())
                        showRetryToast();
                    break;
                case 70004:
                    confirmLeave();
                    break;
                case 70064:
                    String pid = (String) msg.obj;
                    showChatProfile(pid);
                    break;
                // Event 80021 is sent before the document activity starts. msg.obj must be the
                // document id String.
                case 80009: {
                    String docId = (String) msg.obj;
                    UiEventBus.sendEvent(80021);
                    Bundle bundle = new Bundle();
                    bundle.putString(DocKeys.docIdKey(), docId);
                    Intent intent = new Intent(this, SeparateDocActivity.class);
                    int flag;
                    // Above Android M with multi-window support, the document opens in its own new
                    // task; otherwise it opens in this task and clears any copy above it.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && AppContext.isMultiWindowSupported())
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    else
                        flag = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    intent.setFlags(flag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
                case 80011:
                    relayoutPreview();
                    break;
                case 90001:
                    goToLogin();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppContext.logException(e);
        }
    }

    /**
     * Replaces the shared fragment container with a profile fragment for the given id. It is added
     * to the back stack, so onBackPressed, which finds it by its tag, pops it through super.
     * commitAllowingStateLoss lets this run even after state is saved.
     */
    public final void showChatProfile(String pid) {

        Logger.d(LogMessages.chatProfileLog() + pid);
        Fragment newFragment = new ChatProfileFragment();
        Bundle bundle = new Bundle();

        bundle.putString(NonMemberLoginFragment$ProfileKeys.profileArgKey(), pid);
        newFragment.setArguments(bundle);

        FragmentHost2 fm = (FragmentHost2) getFragmentRegistry();

        PageLoader transaction = new TransactionRecord(fm);
        transaction.setCustomAnimations(0x7f010003, 0x7f010004);

        transaction.replace(0x7f090134, newFragment, NonMemberLoginFragment$Keys.profileFragmentTag());

        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Outside a meeting the activity just closes. Inside one, leaveMeeting(true) is requested and
     * a negative result is only logged; this method does not finish the activity in that case.
     */
    public final void confirmLeave() {
        if (!AppContext.isInMeeting()) {
            CallManager.getInstance().dismissDialog();
            finish();
        } else if (AppContainer.Holder.INSTANCE.leaveMeeting(true) < 0) {
            Logger.e(LogMessages.leaveFailedLog());
        }
    }

    /**
     * The dialog is shown under NoticeDialog.TAG, the tag that onCreate and onLanguageChanged use
     * to find it.
     */
    @Override
    public void showNotice(NoticeInfo noticeInfo) {
        noticeDialog = NoticeDialog.newInstance(
                noticeInfo.getArticleNo(),
                noticeInfo.getTitle(),
                noticeInfo.getContent());

        noticeDialog.show(getFragmentRegistry(), NoticeDialog.TAG);
    }

    /**
     * super runs first, then the shared dispatcher receives every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultDispatcher.dispatch(this, requestCode, resultCode, data);
    }

    /**
     * Back is handled by the first match: the voip fragment, the chat fragment, then a profile
     * fragment popped by super. Next the preview fragment may consume it. Otherwise a full-screen
     * uiType returns to normal, and only the normal layout asks to leave.
     */
    @Override
    public void onBackPressed() {

        String fragmentTag;
        fragmentTag = NonMemberLoginFragment$Keys.voipFragmentTag();

        if (getFragmentRegistry().findFragmentByTag(fragmentTag) != null) {
            VoipFragment previewFragment = (VoipFragment) getFragmentRegistry().findFragmentByTag(fragmentTag);
            if (previewFragment != null)
                previewFragment.handleBack(this, true);
            return;
        }

        fragmentTag = NonMemberLoginFragment$Keys.chatFragmentTag();

        if (getFragmentRegistry().findFragmentByTag(fragmentTag) != null) {
            ((ChatFragmentBase) getFragmentRegistry().findFragmentByTag(fragmentTag)).handleBack();
            return;
        }

        if (getFragmentRegistry().findFragmentByTag(NonMemberLoginFragment$Keys.profileFragmentTag()) != null) {
            super.onBackPressed();
            return;
        }

        // Reached only when no voip fragment is attached, which on the paths shown means the
        // preview path ran and previewFragment was set.
        if (previewFragment.handleBack())
            return;

        if (UiStateManager.Holder.INSTANCE.uiType == UiType.UI_TYPE_CHAT_FULL
                || UiStateManager.Holder.INSTANCE.uiType == UiType.UI_TYPE_MAIN_FULL) {
            UiStateManager.Holder.INSTANCE.setUiType(UiType.UI_TYPE_NORMAL);
        } else {
            confirmLeave();
        }
    }

    /**
     * Removing message 0 keeps a pending delayed start from launching MeetingActivity after this
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timeoutHandler.removeMessages(0);
        NoticePresenter presenter = controller;
        if (presenter != null) {
            SubscriptionBag subscriptions = presenter.subscriptions;
            if (subscriptions != null) {
                subscriptions.dispose();
            }
        }

        // Unregistering stops further handleUiEvent calls; the log records how many subscribers
        // remain on the bus.
        UiEventBus.unregister(this);
        Logger.d(LogMessages.destroyLog() + UiEventBus.getSubscriberCount());

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        return super.onCreateView(name, context, attrs);
    }

    /**
     * The title is set again from its resource so it uses the new locale. The notice dialog is
     * dismissed only while the fragment manager still holds it under its tag.
     */
    @Override
    public void onLanguageChanged() {
        if (titleView != null) {
            titleView.setText(0x7f0f0467);
        }

        if (noticeDialog != null && getFragmentRegistry().findFragmentByTag(NoticeDialog.TAG) != null) {
            noticeDialog.dismiss();
        }
    }

    /**
     * Outer-area changes recompute the layout. Since relayoutPreview changes only the children's
     * layouts, the outer area's bounds usually stay the same and the early return stops a loop.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Nothing to do when the bounds did not change
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
            case R.id.fl_fragment_area:
                relayoutPreview();
                break;
            // The main area's real size replaces the screen size stored in onCreate before the
            // size event goes out.
            case R.id.fl_fragment_main_area: {
                int width = v.getWidth();
                int height = v.getHeight();
                UiStateManager d2 = UiStateManager.Holder.INSTANCE;
                d2.width = width;
                d2.height = height;

                UiEventBus.sendEvent(70033);
                break;
            }
            case R.id.fl_fragment_sub_area:
                UiEventBus.sendEvent(70096);
                break;
        }
    }

    /**
     * Only dismisses the dialog; the new geometry comes from relayoutPreview when the outer area's
     * layout changes.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        Logger.d(LogMessages.orientationLog() + orientation);
        CallManager.getInstance().dismissDialog();
    }

    /**
     * Arms the hand-off once: the timeout fires 2500 ms later and calls
     * startMeetingAndFinish(this, true).
     */
    public final void showRetryToast() {
        if (!toastShown) {
            toastShown = true;
            // In voice mode no overlay or toast appears, but the delayed start is still scheduled.
            if (!AppContainer.Holder.INSTANCE.isVoiceMode()) {
                if (overlayLayout != null) {
                    overlayLayout.setVisibility(View.VISIBLE);
                }
                Toast.makeText(this, 0x7f0f0475, Toast.LENGTH_SHORT).show();
            }
            timeoutHandler.sendEmptyMessageDelayed(0, 2500);
        }
    }

    /**
     * Reads the shared session state and logs it; callers compare it with -99, -1, 0, 1, 2 and 3.
     */
    public final int getSessionState() {
        int state = AppContainer.Holder.INSTANCE.sessionState.state;
        ViewHelpers.logInt(LogMessages.sessionStateLog(), state);
        return state;
    }

    /**
     * Dismisses the dialog, finishes, clears the result dispatcher, then ends the meeting through
     * MeetingTerminator.
     */
    public final void exitMeeting() {
        CallManager.getInstance().dismissDialog();
        finish();
        ActivityResultDispatcher.reset();
        MeetingTerminator.getInstance().terminate();
    }

    /**
     * True only when session state is 1 and a session exists with status 1; a null session gives
     * false.
     */
    public final boolean isConnected() {
        AppContainer container = AppContainer.Holder.INSTANCE;
        SessionState sessionState = container.sessionState;
        MeetingSession session = container.getSession();
        boolean result = sessionState.state == 1 && (session != null && session.status == 1);
        Logger.i(LogMessages.connectedLog() + result);
        return result;
    }
}
