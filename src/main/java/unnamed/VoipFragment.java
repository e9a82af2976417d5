/*
 * Shows the voice-only call screen of a meeting and reacts to meeting events posted on the UI
 * event bus. The fragment registers for a fixed list of event codes in onCreate and unregisters in
 * onDestroy. Between those calls, handleUiEvent routes each code to one of four jobs: unmute
 * prompts, guide-text fading, title refresh, or starting and stopping remote audio. onCreateView
 * binds the views and recolors the window bars, then sets the guide text and button visibility
 * from the conference status and the arguments written by newInstance. The close and participants
 * buttons go through onClick, which either leaves the meeting via leaveMeeting or stacks a
 * participant list over this fragment; leaveMeeting pops that list first when it is open.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fasterxml.jackson.databind.ser.std.StaticListSerializerBasePushPopUpActivity$a;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.inmeeting.view.VoipModeSpeakerButton;
import com.lansabex.meeting.ui.inmeeting.main.voicemode.VoipModeMicButton;
import com.lansabex.meeting.ui.inmeeting.main.voicemode.VoipModeProfileView;

import java.util.Arrays;

import unnamed.AppConfig;
import unnamed.BaseFragment2;
import unnamed.Global;
import unnamed.Logger;
import unnamed.ViewHelpers;
import unnamed.ParticipantListFragment;
import androidx.core.content.ContextCompat;
import unnamed.UiEventBus;

public class VoipFragment extends BaseFragment2 implements UiEventBus.UiEventListener, View.OnClickListener, Animation.AnimationListener {
    @BindView(R.id.title_view)
    public TextView mTitleView;
    @BindView(R.id.btn_close_voip)
    public ImageButton mLeaveBtn;
    @BindView(R.id.btn_participants)
    public ImageButton mParticipantBtn;
    @BindView(R.id.voip_mode_profile_view)
    public VoipModeProfileView mProfileView;
    @BindView(R.id.guide_text_view)
    public TextView mGuideTextView;
    @BindView(R.id.mic_button)
    public VoipModeMicButton mMicBtn;
    @BindView(R.id.speaker_button)
    public VoipModeSpeakerButton mSpeakerBtn;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; it is null until the
     * first view is made, hence the null check there.
     */
    public Unbinder unbinder;
    /**
     * callId and isResumeAfterShow hold the data of the latest 406 event that got past the
     * active-call check; the flag is passed to the unmute dialog as its isAllRequest argument.
     */
    public String callId;
    public boolean isResumeAfterShow;
    /**
     * One field serves both dialog kinds, so a new unmute prompt or mic notice is only created
     * when no dialog from this fragment is showing.
     */
    public Dialog dialog;
    /**
     * Static, so it is shared by all instances; it is captured in onCreateView before setupWindow
     * recolors the bar, and written back when the participant list opens.
     */
    public static int originalNavigationBarColor;

    // UI events this fragment listens to
    public final UiEventBus.ActionList permissionRequest = new UiEventBus.ActionList(Arrays.asList(2015, 2016, 80036, 406, 102));

    /**
     * Fades the guide text from fully opaque to transparent; the duration (2000 ms) and the
     * listener are set in onCreateView, and onAnimationEnd then removes the view from the layout.
     */
    public Animation fadeAnimation = new AlphaAnimation(1.f, 0.f);

    /**
     * The boolean goes under a key that onCreateView reads back. Its value decides whether
     * checkAndShowTip runs, while the mere presence of the key selects the participant guide when
     * the conference status is 1. Since this method always writes the key, instances made here
     * always get that guide in status 1, even when the value is false.
     */
    public static VoipFragment newInstance(boolean participanceMode) {
        Bundle args = new Bundle();
        VoipFragment fragment = new VoipFragment();
        args.putBoolean(StaticListSerializerBasePushPopUpActivity$a.writeBooleanA(), participanceMode);
        fragment.setArguments(args);
        return fragment;
    }

    public VoipFragment() {
        super();
    }


    /**
     * Called for each registered event code; what selects the branch and msg carries the payload,
     * whose type depends on the code: a Bundle for 406, a ResMeeting for 102, an actor id String
     * for 2015 and 2016.
     */
    @Override
    public void handleUiEvent(int what, Message msg) {
        ViewHelpers.logInfoWithInt(StaticListSerializerBasePushPopUpActivity$a.zzaSetPopupTheme(), what);
        switch (what) {
            case 406:
                // While the audio controller reports a call in progress, an unmute request is only
                // logged with the call state and otherwise ignored.
                if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
                    StringBuilder builder = ViewHelpers.newBuilderOne(StaticListSerializerBasePushPopUpActivity$a.zzaOnNestedScroll());
                    ViewHelpers.appendAndLog(builder, ((VoipCallController) AppContext2.getAudioController()).getCallState());
                    break;
                }
                callId = msg.getData().getString(Global.getOnRestoreInstanceState());
                isResumeAfterShow = msg.getData().getBoolean(StaticListSerializerBasePushPopUpActivity$a.zzbWriteTypedArray());
                // When the conference does not force unmute (flag other than 1), the member is
                // asked, but only while resumed; a request arriving in the background shows
                // nothing. When unmute is forced, audio is turned on at once and the member is
                // told by a toast in the background or by a dialog in front.
                if (AppContext2.getConferenceManager().getConferenceInfo().getIsforciblyUnMute() != 1) {
                    if (isResumed()) {
                        if (dialog == null || dialog.isShowing() == false) {
                            dialog = createUnmuteRequestDialog(callId, isResumeAfterShow);
                            dialog.show();
                        }
                    }
                } else {
                    ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
                    if (!isResumed()) {
                        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.st_the_operator_has_requested_unmute_do_you_want_to_accept_it), Toast.LENGTH_SHORT).show();
                    } else if (dialog == null || dialog.isShowing() == false) {
                        dialog = createMicTurnedOnDialog();
                        dialog.show();
                    }
                }
                break;

            // guide text fade-out
            case 80036:
                // Guarded because the delayed event can arrive after the view has been unbound.
                if (mGuideTextView != null) {
                    mGuideTextView.startAnimation(fadeAnimation);
                }
                break;

            case 102:
                // Each change record in the meeting response is checked, but only event type 108
                // is acted on, by re-reading the conference title.
                for (ResChangeInfo changeinfo : ((ResMeeting) msg.obj).getChangeinfoList()) {
                    int item = changeinfo.getEventType();
                    switch (item) {
                        case 108:
                            mTitleView.setText(AppContext2.getConferenceManager().getConferenceInfo().getTitle());
                            break;
                    }
                }
                break;

            case 2015:
            case 2016: {
                // msg.obj is the actor id; an unknown member ends the case without any change.
                MemberInfo mes = AppContext2.getConferenceManager().getMemberByActorId((String) msg.obj);
                if (mes == null) {
                    break;
                }

                // Remote audio follows the member's audio flag: it is started when enabled and
                // stopped otherwise, and a non-zero return from the voice controller is only
                // logged.
                if (mes.isAudioEnabled()) {
                    if (0 != ChannelManager.SingletonHolder.INSTANCE.voiceController.startRemoteAudio2(mes.getActorId())) {
                        Logger.e(StaticListSerializerBasePushPopUpActivity$a.zzaSkipRawBytes());
                    }
                } else if (0 != ChannelManager.SingletonHolder.INSTANCE.voiceController.stopRemoteAudio2(mes.getActorId())) {
                    Logger.e(StaticListSerializerBasePushPopUpActivity$a.zzaOnClick());
                }
            }
            break;
        }

    }

    @Override
    public void onOrientationChanged3(int mode) {
    }

    @Override
    public void onLanguageChanged3() {
        // Reapplies the texts taken from string resources so they follow the new language; in
        // status 0 the guide is reset without the delayed fade, and the profile view refreshes its
        // own labels.
        Logger.d(StaticListSerializerBasePushPopUpActivity$a.getAcMeetingYNBeforeTextChanged());

        if(AppContext2.getConferenceStatus() == 0) {
            showGuideText(getString(R.string.st_voice_mode_guide), false);
        }

        if (mProfileView != null) {
            mProfileView.updateProfile();
            mProfileView.mSpeakingGuideTestView.setText(R.string.st_voice_mode_speaking_guide);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close_voip:
                BaseCompatActivity baseCompatActivity = BaseCompatActivity.getCurrentActivity();
                // Leaving is only started from the two meeting activity types; with any other
                // current activity the click has no effect.
                if (baseCompatActivity instanceof MeetingActivity || baseCompatActivity instanceof MeetingPreviewActivity) {
                    leaveMeeting(baseCompatActivity, false);
                }
                break;

            case R.id.btn_participants:
                // The list is added into this fragment's own container with a tag, and this
                // fragment is hidden rather than removed, so popping the back stack brings it back
                // with its state. leaveMeeting finds the list by the same tag.
                ParticipantListFragment participantListFragment = new ParticipantListFragment();
                FragmentManager fragmentHost2 = getFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentHost2.beginTransaction();
                // 1 adds the participant list, 4 hides this fragment
                fragmentTransaction.add(getId(), participantListFragment, StaticListSerializerBasePushPopUpActivity$a.getAgendaFindObjectIdInfo());
                fragmentTransaction.hide(this);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                Window window = getActivity().getWindow();
                // While the list is shown, the status bar uses the dimmed color with dark icons
                // and the navigation bar gets back the color saved in onCreateView. setupWindow
                // undoes this when leaveMeeting pops the list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.voip_mode_bar_background_dim));
                    window.setNavigationBarColor(originalNavigationBarColor);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                break;
        }
    }

    /**
     * Each call performs only the first of three steps that applies. An open participant list is
     * closed first. Otherwise, in a conference with status other than 0, an exit dialog is shown,
     * with the confirm option only for the host. In status 0 the voice call itself is ended.
     */
    public void leaveMeeting(AppCompatActivity activity, boolean isAppCast) {
        if(getFragmentManager().findFragmentByTag(StaticListSerializerBasePushPopUpActivity$a.getAgendaFindObjectIdInfo()) != null) {
            getFragmentManager().popBackStack();
            // Popping restores this fragment, so the voip bar colors are reapplied over those the
            // participants branch set.
            setupWindow();
            return;
        }

        boolean isPermitConfirmDialog = true;
        if(AppContext2.getConferenceStatus() != 0) {
            if(AppContext2.getConferenceManager().getMyInfo() != null && AppContext2.getConferenceManager().getMyInfo().isHost()) {
                DialogManager.getInstance().showExitDialog(true, isPermitConfirmDialog, activity);
            } else {
                DialogManager.getInstance().showExitDialog(false, false, activity);
            }
            return;
        }

        // With no connection there is no meeting to leave, so the controller is disconnected and
        // the activity closed directly; otherwise a leave request is sent, and only a negative
        // result is logged.
        if(!((VoipCallController) AppContext2.getAudioController()).isConnected()) {
            ((VoipCallController) AppContext2.getAudioController()).disconnect();
            getActivity().finish();
        } else {
            if(AppContext2.getConferenceManager().requestLeaveMeeting(isPermitConfirmDialog) >= 0) {
                return;
            }

            Logger.e(StaticListSerializerBasePushPopUpActivity$a.getApprovalUserListGetTypeDesc());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so events can arrive while
        // the view is destroyed; most handlers use the bound views without null checks.
        UiEventBus.register(this, permissionRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Read before setupWindow overwrites the navigation bar color; otherwise the saved
            // value would be the voip color.
            originalNavigationBarColor = getActivity().getWindow().getNavigationBarColor();
        }

        setupWindow();

        View view = inflater.inflate(R.layout.fragment_voip_mode, container, false);
        unbinder = ButterKnife.bind(this, view);

        mTitleView.setText(AppContext2.getConferenceManager().getConferenceInfo().getTitle());

        mLeaveBtn.setOnClickListener(this);
        mParticipantBtn.setOnClickListener(this);

        fadeAnimation.setDuration(2000);
        fadeAnimation.setAnimationListener(this);

        String participanceKey = StaticListSerializerBasePushPopUpActivity$a.writeBooleanA();
        // checkAndShowTip runs only when the stored boolean is true, not merely present.
        if (getArguments() != null && getArguments().containsKey(participanceKey) && getArguments().getBoolean(participanceKey, false)) {
            checkAndShowTip();
        }

        int meetingType = AppContext2.getConferenceStatus();
        // Status 0 shows the guide permanently (no fade event) and hides the mic and speaker
        // buttons. Status 1 shows both buttons and, for instances with the argument key, a guide
        // that fades out. Any other status leaves the buttons as the layout defines them.
        if(meetingType == 0) {
            showGuideText(getString(R.string.st_voice_mode_guide), false);
            mMicBtn.setVisibility(View.INVISIBLE);
            mSpeakerBtn.setVisibility(View.INVISIBLE);
        } else if(meetingType == 1) {
            if((getArguments() != null) && getArguments().containsKey(participanceKey)) {
                showGuideText(getString(R.string.st_voice_mode_participant_guide), true);
                mMicBtn.setVisibility(View.VISIBLE);
                mSpeakerBtn.setVisibility(View.VISIBLE);
            } else {
                mMicBtn.setVisibility(View.VISIBLE);
                mSpeakerBtn.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the space the guide text took in the layout.
        mGuideTextView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Turns audio on when the mic is not locked and the own member record is missing or has audio
     * off; if audio is already enabled, nothing changes.
     */
    private void checkAndShowTip() {
        if (AppContext2.getConferenceManager().isMicLock()) {
            return;
        }

        MemberInfo meetingSession = AppContext2.getConferenceManager().getMyInfo();
        boolean isAlreadyOngoing = meetingSession != null && meetingSession.isAudioEnabled();

        Logger.d(VoipModeMicButton.TAG + StaticListSerializerBasePushPopUpActivity$a.getApprovalOpinionCall() + isAlreadyOngoing);
        if(!isAlreadyOngoing) {
            ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
        }
    }

    public final void showGuideText(String guideText, boolean isAddBufferingDelay) {
        mGuideTextView.setText(guideText);
        // With the delay, event 80036 reaches handleUiEvent after 3000 ms and the 2000 ms fade
        // follows, so the text is gone about 5 seconds after it was set.
        if (isAddBufferingDelay) {
            // fades the guide text out after 3 seconds
            UiEventBus.uiHandler.sendEmptyMessageDelayed(80036, 3000);
        }
    }

    /**
     * Paints both system bars with the voip background and clears every system UI flag, which
     * drops the light status and navigation bar flags set when the participant list opens.
     */
    public final void setupWindow() {
        Window window = getActivity().getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.voip_mode_bar_background));
            window.setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.voip_mode_bar_background));
            window.getDecorView().setSystemUiVisibility(0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the conference manager reports that the mic was forced on, the notice is shown on
        // return to the front unless a dialog is already up. createMicTurnedOnDialog clears the
        // flag, so the notice appears only once.
        if (AppContext2.getConferenceManager().getIsAudioForcedOn()) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = createMicTurnedOnDialog();
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiEventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass tears the view down; the bound fields are unusable after
        // this, while the bus registration lasts until onDestroy.
        if(unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * The operator asks this member to turn the mic on (as MainVideoFragment asks it): yes turns
     * the mic on; no sends a reject, but only for a request aimed at this member (not to all).
     */
    public final Dialog createUnmuteRequestDialog(final String requestUserId, final boolean isAllRequest) {
        String message = getString(R.string.st_the_operator_has_requested_unmute_do_you_want_to_accept_it) + " " + getString(R.string.st_if_yes_the_microphone_will_be_automatically_turned_on);
        return DialogHelper.getInstance().createCustomDialog(getActivity(), message, false, getString(R.string.st_yes), (d, which) -> {
            ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
        }, getString(R.string.st_no), (d, which) -> {
            // A negative return from the reject call is only logged; the dialog is dismissed
            // either way.
            if (!isAllRequest && AppContext2.getConferenceManager().requestUnMuteReject(requestUserId) < 0) {
                Logger.e(VoipModeMicButton.TAG + "requestUnMuteReject return!!");
            }
            d.dismiss();
        });
    }

    /** The operator turned the mic on by force: the notice is shown once, so the flag is cleared. */
    public final Dialog createMicTurnedOnDialog() {
        // The flag is cleared while the dialog is built, before it is shown, so onResume will not
        // build a second one for the same forced unmute.
        AppContext2.getConferenceManager().setIsAudioForcedOn(false);
        return DialogHelper.getInstance().createConfirmDialog(getActivity(), getString(R.string.st_the_operator_turn_your_mic_on_now), false);
    }

}
