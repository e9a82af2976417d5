/*
 * Central point through which the meeting activity opens its dialogs, its more menu and its
 * fullscreen panels. The guarded show methods first ask isAnyPopupShowing(), which checks tagged
 * fragments in the activity's fragment manager plus the host dialog, phone-invite dialog and popup
 * menu fields, and back off if any of them is up. Panels go into fl_fragment_fullscreen_area,
 * tagged by their class simple name, so later lookups can find them. The static handlers, shaped
 * like DialogInterface.OnClickListener.onClick, send conference requests, dismiss or cancel
 * dialogs, or post an event.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.List;

/**
 * 회의 화면의 팝업, 다이얼로그, 전체화면 프래그먼트 표시를 관리한다.
 */
public class PopupManager {
    /**
     * Supplies the fragment manager and context for every show method; set once in the
     * constructor.
     */
    public final MeetingActivity meetingActivity;
    /**
     * Last dialog built by showNotChangeModeDialog. If it is showing, it is dismissed before a new
     * one is built.
     */
    public Dialog modeDialog;
    /**
     * Guard for showRemoveMemberDialog2: while this dialog is showing, further removal requests
     * are dropped.
     */
    public Dialog removeMemberDialog;
    /**
     * Guard for showOperatorDialog, which both branches of checkChairmanAuthority can reach.
     */
    public Dialog operatorDialog;
    public Dialog unmuteDialog;
    public GuideDialogFragment guideDialog;
    /**
     * Read in isAnyPopupShowing, where a showing host dialog blocks the guarded panels and the
     * more menu.
     */
    public Dialog hostDialog;
    public Dialog extendDialog;
    public Dialog infoDialog;
    /**
     * Non-null means the more menu is up. showMoreMenu sets it, its dismiss listener clears it,
     * and isAnyPopupShowing treats any non-null value as showing.
     */
    public PopupMenu popupMenu;
    public PhoneParticipateDialog phoneParticipateDialog;
    /**
     * Checked with isVisible in isAnyPopupShowing rather than with isShowing like the Dialog
     * fields.
     */
    public InviteByPhoneDialog inviteByPhoneDialog;
    public SubPagerFragment subPagerFragment;

    public PopupManager(final MeetingActivity meetingActivity) {
        this.meetingActivity = meetingActivity;
    }

    /**
     * Example: status 1, no chairman, authority granted, user type "SH" opens the operator dialog;
     * the same case with any other user type shows nothing.
     */
    public void checkChairmanAuthority() {
        //VOIP collabo일 경우 무시함.
        if (AppContext2.getConferenceManager().isVoipClient()) return;

        // 치아맨이 없으면 오퍼레이터 요청 팝업을 띄운다.
        if (AppContext2.getConferenceManager().getChairMan() == null
                && AppContext2.getConferenceStatus() == 1) {

            // When the check is false, every user type reaches showOperatorDialog, and that
            // method's own isShowing guard prevents a second copy.
            if (AppContext2.getConferenceManager().isChairmanOwnerShipAuthority()) { 
                // 리더가 오퍼레이터 권한을 부여했을 경우
                switch (AppContext2.getConferenceManager().getMyInfo().getUserType()) {
                    case "H":
                    case "SH":
                        // 나의 등급이 H or S/H 인경우
                        showOperatorDialog();
                        break;
                    default:
                        break;
                }
            } else { 
                // 리더가 오퍼레이터 권한을 부여 하지 않았을 경우
                showOperatorDialog();
            }
        }
    }

    /**
     * Checks in a fixed order and returns at the first hit, so only that hit is logged. Fragments
     * are matched by their class simple name tag and count only while isVisible, so a fragment
     * that is added but hidden does not block.
     */
    public boolean isAnyPopupShowing() {
        // MemberList Dialog가 표시중이면 팝업은 띄우지 않는다
        Fragment fragment = (MemberFragment) this.meetingActivity.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName());

        if ((fragment != null) && fragment.isVisible()) {
            ViewHelpers.logInfoWithString("y90", "MemberFragment - Already Showing!");

            return true;
        }

        // 초대창이 표시중이면 팝업은 띄우지 않는다
        fragment = (InviteVcFragment) this.meetingActivity.getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName());

        if ((fragment != null) && fragment.isVisible()) {
            ViewHelpers.logInfoWithString("y90", "InviteVcFragment - Already Showing!");

            return true;
        }

        // ExternalCall 팝업이 표시중이면 팝업은 띄우지 않는다.
        fragment = (ExternalCallFragment) this.meetingActivity.getSupportFragmentManager().findFragmentByTag(ExternalCallFragment.class.getSimpleName());

        if ((fragment != null) && fragment.isVisible()) {
            ViewHelpers.logInfoWithString("y90", "ExternalConferenceCallFragment - Already Showing!");

            return true;
        }

        // Display Layout 팝업창이 표시중이면 표시하지 않는다.
        fragment = (LayoutSettingFragment) this.meetingActivity.getSupportFragmentManager().findFragmentByTag(LayoutSettingFragment.class.getSimpleName());

        if ((fragment != null) && fragment.isVisible()) {
            ViewHelpers.logInfoWithString("y90", "LayoutSettingFragment - Already Showing!");

            return true;
        }

        // Unlike the fragment checks above, this reads the field directly rather than looking up a
        // tag.
        if ((inviteByPhoneDialog != null) && inviteByPhoneDialog.isVisible()) {
            ViewHelpers.logInfoWithString("y90", "inviteByPhoneFragment - Already Showing!");

            return true;
        }

        // Host 팝업이 표시 중이면 팝업을 표시 하지 않는다
        if ((hostDialog != null) && hostDialog.isShowing()) {
            ViewHelpers.logInfoWithString("y90", "hostDialog - Already Showing!");

            return true;
        }

        // 팝업 메뉴가 표시중이면 팝업은 띄우지 않는다
        if (popupMenu != null) {
            ViewHelpers.logInfoWithString("y90", "popupMenu - Already Showing!");

            return true;
        }

        // Reached only when no tracked fragment is visible, the phone-invite dialog and host
        // dialog are not up, and popupMenu is null. The menu check asks nothing of the menu itself
        // and relies on the dismiss listener in showMoreMenu to reset the field.
        return false;
    }

    /**
     * Queues the removal of every fragment whose tag equals tag onto the given transaction. It does
     * not commit. A null tag throws NullPointerException, and an empty tag is only logged.
     */
    public final void removeFragment(final FragmentManager fragmentHost,
                                     final FragmentTransaction transaction, final String tag) {
        // The null check on fragmentHost runs first, so with a null host the method logs and
        // returns even when tag is null.
        if ((fragmentHost == null) || tag.isEmpty()) {
            Logger3.logError(PopupManager.class.getSimpleName() + ", removeFragment - invalid parameter");

            return;
        }

        final List<Fragment> fragments = fragmentHost.getFragments();

        // With no fragments there is nothing to queue, and the transaction is returned to the
        // caller unchanged.
        if ((fragments == null) || fragments.isEmpty()) {
            return;
        }

        final int size = fragments.size();

        for (int i = 0; i < size; i++) {
            final Fragment fragment = fragments.get(i);

            // Fragments with a null tag never match, because tag.equals(null) is false.
            if ((fragment != null) && tag.equals(fragment.getTag())) {
                transaction.remove(fragment);
            }
        }
    }

    /**
     * The paging map, total count string, dropdown index and source flag go to
     * MemberFragment.newInstance unchanged.
     */
    public void showMemberList(final HashMap<String, List<WebMemberInfo>> curPagingList, final String totalMemberCount, final int dropDownStringIndex, final boolean isFromOpUserList) {
        // 이미 보여지고 있다면 리턴
        if (isAnyPopupShowing()) {
            return;
        }

        // Member List 화면을 띠운다
        Fragment fragment = MemberFragment.newInstance(curPagingList, totalMemberCount, dropDownStringIndex, isFromOpUserList);
        FragmentManager fragmentHost = meetingActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentHost.beginTransaction();
        // Uses the popup enter and exit animations rather than the slide pair used by the other
        // panels.
        transaction.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        transaction.add(R.id.fl_fragment_fullscreen_area, fragment, MemberFragment.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commitNow();
    }

    /**
     * Does nothing while isAnyPopupShowing reports another popup.
     */
    public void showInviteVc(final int vcDeviceId) {
        if (isAnyPopupShowing()) {
            return;
        }

        Fragment fragment;
        // -1 means no device, and the fragment gets no arguments. Any other value, e.g. 12, is
        // passed under the key "vcDeviceId".
        if (vcDeviceId != -1) {
            fragment = new InviteVcFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("vcDeviceId", vcDeviceId);
            fragment.setArguments(bundle);
        } else {
            fragment = new InviteVcFragment();
        }

        FragmentManager fragmentHost = meetingActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentHost.beginTransaction();

        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        transaction.add(R.id.fl_fragment_fullscreen_area, fragment, InviteVcFragment.class.getSimpleName());
        // commit() is asynchronous, so until the transaction runs, findFragmentByTag does not
        // return this fragment and isAnyPopupShowing cannot see it.
        transaction.commit();
    }

    /**
     * Adds ChangeNameFragment without asking isAnyPopupShowing, and isAnyPopupShowing does not
     * look for this tag either, so this panel neither blocks nor is blocked.
     */
    public void showMeetingMemberPanel() {

        Fragment changeNameFrag = new ChangeNameFragment();
        FragmentManager fragmentHost = meetingActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentHost.beginTransaction();

        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        transaction.add(R.id.fl_fragment_fullscreen_area, changeNameFrag, ChangeNameFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * Opens AddRoomFragment with the current room number under "roomNo" and isEditMode under
     * "addImmediately"; it does not consult isAnyPopupShowing.
     */
    public void showInviteByPhone(final boolean isEditMode) {

        int roomNumber;
        FragmentManager fragmentHost;
        Fragment inviteByPhoneFragment;

        roomNumber = AppContext2.getRoomNumber();

        inviteByPhoneFragment = new AddRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("addImmediately", isEditMode);
        bundle.putInt("roomNo", roomNumber);
        inviteByPhoneFragment.setArguments(bundle);

        fragmentHost = meetingActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentHost.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        // replace removes any fragment already added to the fullscreen area before this one is
        // added.
        transaction.replace(R.id.fl_fragment_fullscreen_area, inviteByPhoneFragment, AddRoomFragment.class.getSimpleName());

        // Outside edit mode, the fragment tagged InviteVcFragment is hidden in the same
        // transaction; in edit mode it is left as it is.
        if (!isEditMode) {
            transaction.hide(meetingActivity.getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()));
        }

        // The main meeting fragment is hidden in both modes, and the hide ops are applied together
        // with the replace at commit.
        transaction.hide(meetingActivity.getSupportFragmentManager().findFragmentByTag(MainMeetingFragment.class.getSimpleName()));
        transaction.commit();
    }

    /**
     * Adds ExternalCallFragment to the fullscreen area only when no other popup is showing.
     */
    public void showExternalConferenceCall() {
        if (isAnyPopupShowing()) {
            return;
        }

        Fragment fragment = new ExternalCallFragment();
        FragmentManager fragmentHost = meetingActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentHost.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        transaction.add(R.id.fl_fragment_fullscreen_area, fragment, ExternalCallFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * A dialog that is still showing is kept. Otherwise a fresh one is built on each call and the
     * old reference is overwritten.
     */
    public void showOperatorDialog() {
        if ((operatorDialog != null) && operatorDialog.isShowing()) {
            return;
        }

        operatorDialog = DialogManager.getInstance().createOperatorDialog(meetingActivity);

        if (operatorDialog != null) {
            // Posted only when the factory returns a dialog, and always before show().
            UiEventBus.sendEvent(70072);
            operatorDialog.show();
        }
    }

    /**
     * Passes the room number as "roomNo". replace drops any fragment already in the fullscreen
     * area, unlike the add used by the other guarded panels.
     */
    public void showLayoutSetting() {
        if (isAnyPopupShowing()) {
            return;
        }

        int roomNo = AppContext2.getRoomNumber();
        Fragment fragment = new LayoutSettingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("roomNo", roomNo);
        fragment.setArguments(bundle);

        FragmentManager fragmentHost = meetingActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentHost.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, LayoutSettingFragment.class.getSimpleName());
        transaction.commit();
    }

    public void showMoreMenu(final ImageButton button) {
        if (isAnyPopupShowing()) {
            return;
        }

        // 옵션 나열
        popupMenu = new PopupMenu(meetingActivity, button, 0, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap);
        // The menu is created and stored before any item is configured, so isAnyPopupShowing
        // already reports it from here on.
        popupMenu.getMenuInflater().inflate(R.menu.menu_more, popupMenu.getMenu());
        // Every click returns true, which marks the item handled, including ids that no case
        // matches.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                // Mute all, unmute all and mic lock each post their event code with Boolean.TRUE,
                // while hands down posts an event without a payload.
                switch (item.getItemId()) {
                    case R.id.menu_mute_all:
                        UiEventBus.sendObjectEvent(70012, Boolean.TRUE);
                        break;
                    case R.id.menu_unmute_all:
                        UiEventBus.sendObjectEvent(70010, Boolean.TRUE);
                        break;
                    case R.id.menu_mic_lock:
                        UiEventBus.sendObjectEvent(70092, Boolean.TRUE);
                        break;
                    case R.id.menu_hands_down:
                        UiEventBus.sendEvent(70207);
                        break;
                    case R.id.menu_external_conference_call:
                        //외부참석자
                        showExternalConferenceCall();
                        break;
                }

                return true;
            }

        });

        MenuItem muteAll = popupMenu.getMenu().findItem(R.id.menu_mute_all);
        MenuItem unmuteAll = popupMenu.getMenu().findItem(R.id.menu_unmute_all);
        MenuItem micLock = popupMenu.getMenu().findItem(R.id.menu_mic_lock);
        MenuItem handsDown = popupMenu.getMenu().findItem(R.id.menu_hands_down);

        // A forced-unmute flag of 1 titles the item as a direct unmute. Any other value, e.g. 0,
        // titles it as a request.
        if (AppContext2.getConferenceManager().getConferenceInfo().getIsforciblyUnMute() == 1) {
            unmuteAll.setTitle(R.string.st_unmute_all);
        } else {
            unmuteAll.setTitle(R.string.st_request_for_unmute_all);
        }


        // The button must carry a Boolean tag under member_list_mute_all_enabled, because unboxing
        // a missing tag throws NullPointerException. When the flag is false, both mute items are
        // disabled and their titles are coloured over their full length.
        final boolean isBtnEnabled = (Boolean) (button.getTag(R.id.member_list_mute_all_enabled));
        if (isBtnEnabled) {
            muteAll.setEnabled(true);
            unmuteAll.setEnabled(true);

        } else {
            muteAll.setEnabled(false);
            SpannableString spanString = new SpannableString(muteAll.getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(AppContext2.context.getResources().getColor(R.color.popupmenu_list_item_color_dis)), 0, spanString.length(), 0);
            muteAll.setTitle(spanString);

            unmuteAll.setEnabled(false);
            // Reads the title set just above, so the greyed text keeps the forced or request
            // wording chosen by the flag.
            spanString = new SpannableString(unmuteAll.getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(AppContext2.context.getResources().getColor(R.color.popupmenu_list_item_color_dis)), 0, spanString.length(), 0);
            unmuteAll.setTitle(spanString);
        }

        // The title names the action to take: unlock while the mic is locked, lock otherwise.
        if (AppContext2.getConferenceManager().getConferenceInfo().getIsMicLock()) {
            micLock.setTitle(R.string.st_unlock_mic);
        } else {
            micLock.setTitle(R.string.st_lock_mic);
        }

        // Enabled only while the conference manager reports hands up; otherwise disabled and
        // greyed in the same way as the mute items.
        if (AppContext2.getConferenceManager().getIsHandsUp()) {
            handsDown.setEnabled(true);
        } else {
            handsDown.setEnabled(false);
            SpannableString spanString = new SpannableString(handsDown.getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(AppContext2.context.getResources().getColor(R.color.popupmenu_list_item_color_dis)), 0, spanString.length(), 0);
            handsDown.setTitle(spanString);
        }

        // The button must also carry an Integer tag under member_list_more_menu, and that value
        // picks which items are visible.
        final int index = (Integer) (button.getTag(R.id.member_list_more_menu));

        // 메뉴 종류에 따라 항목 표시 여부를 정한다
        switch (index) {
            // 0 and any value without a case leave visibility as inflated. 1 shows only hands
            // down, 2 adds mic lock, 3 adds unmute all, and 4 and 5 show all four. E.g. index 3
            // shows unmute all, mic lock and hands down but hides mute all.
            case 0:
                break;
            case 1:
                popupMenu.getMenu().findItem(R.id.menu_mute_all).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_unmute_all).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_mic_lock).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_hands_down).setVisible(true);
                break;
            case 2:
                popupMenu.getMenu().findItem(R.id.menu_mute_all).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_unmute_all).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_mic_lock).setVisible(true);

                popupMenu.getMenu().findItem(R.id.menu_hands_down).setVisible(true);
                break;
            case 3:
                popupMenu.getMenu().findItem(R.id.menu_mute_all).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_unmute_all).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_mic_lock).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_hands_down).setVisible(true);

                break;
            case 4:
            case 5:
                popupMenu.getMenu().findItem(R.id.menu_mute_all).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_unmute_all).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_mic_lock).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_hands_down).setVisible(true);
                break;
        }
        // Applied after the switch, so no index value makes the external call item visible.
        popupMenu.getMenu().findItem(R.id.menu_external_conference_call).setVisible(false);

        popupMenu.show();

        // Clearing the field on dismiss is what lets isAnyPopupShowing report false again and lets
        // a new menu open.
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {

            @Override
            public void onDismiss(PopupMenu menu) {
                popupMenu = null;
            }

        });

    }

    /**
     * The button index is ignored; this and the static handlers below share the (dialog, which)
     * shape of DialogInterface.OnClickListener.onClick.
     */
    public static void dismissPopup(final DialogInterface popup, final int button) {
        popup.dismiss();
    }

    public void showNotChangeModeDialog() {
        Logger3.logDebug("showNotChangeMeetingModePopup");

        // A showing mode dialog is closed even when the app is not ready, so an old one does not
        // stay up.
        if ((modeDialog != null) && modeDialog.isShowing()) {
            modeDialog.dismiss();
            modeDialog = null;

        }

        // Not ready means no new dialog, and modeDialog stays null if it was just cleared.
        if (!AppContext2.isReady()) {
            return;
        }

        // The message is formatted with the presentation mode base count; e.g. 10 fills the n
        // placeholder. A null result from the factory leaves modeDialog null, and no event is
        // posted.
        if ((modeDialog = DialogHelper.getInstance().createConfirmDialog(meetingActivity,
                meetingActivity.getString(
                        R.string.st_meeting_mode_is_available_only_if_there_are_less_than_n_participants,
                        AppContext2.getConferenceManager().getConferenceInfo().getPresentationModeBaseCount()),
                false)) != null) {
            UiEventBus.sendEvent(70072);
            modeDialog.show();
        }
    }

    /**
     * Drops the request for an unknown user id, or while a removal dialog is showing.
     */
    public void showRemoveMemberDialog2(final String userId, final boolean isMyNotify) {
        final MemberInfo member = AppContext2.getConferenceManager().getMember(userId);

        if (member == null) {
            ViewHelpers.logErrorWithString("y90", "showRemoveMemberDialog() member is null!!");

            return;
        }

        if ((removeMemberDialog != null) && removeMemberDialog.isShowing()) {
            return;
        }

        String userName;
        //# 유효성 사용자 검사.
        userName = AppContext.getDataByLanguage(member.getUserKorName(), member.getUserEngName());

        // An empty display name falls back to the user id only when isWyzUser is true; for any
        // other member the method returns without a dialog.
        if (TextUtils.isEmpty(userName)) {
            if (member.isWyzUser()) {
                Logger3.logDebug("y90" + "showRemoveMemberDialog() - set userName with userId - " + userId);
                userName = userId;
            } else {
                ViewHelpers.logInfoWithString("y90", "Member name is empty!!");

                return;
            }
        }

        // The event is posted and the dialog shown only when the factory returns one.
        if ((removeMemberDialog = DialogManager.getInstance().createRemoveMemberDialog(meetingActivity,
                userId, userName, isMyNotify)) != null) {
            UiEventBus.sendEvent(70072);
            removeMemberDialog.show();

        }
    }


    /**
     * The cast and the unmute call both sit inside try, so a ClassCastException or a failing call
     * goes to handleError and skips the dismiss. It passes true, where requestUnmuteAll passes
     * false.
     */
    public static void confirmUnmuteAll(final DialogInterface alertDialog, int i) {
        try {
            final VoipCallController proxy = (VoipCallController) AppContext2.getAudioController();

            proxy.unmuteAllRemoteMic(true);

            alertDialog.dismiss();
        } catch (final Exception unhandledException) {
            AppContext2.handleError(unhandledException);
        }
    }

    /**
     * Same call with false. A negative result, e.g. -1, is only logged, and the dialog is still
     * dismissed.
     */
    public static void requestUnmuteAll(final DialogInterface alertDialog, int i) {
        try {
            final VoipCallController proxy = (VoipCallController) AppContext2.getAudioController();
            int requestResultCode = -1;

            requestResultCode = proxy.unmuteAllRemoteMic(false);

            if (requestResultCode < 0) {
                Logger3.logError("y90" + "unmuteAll request error!!");
            }

            alertDialog.dismiss();
        } catch (final Exception unhandledException) {
            AppContext2.handleError(unhandledException);
        }
    }

    /**
     * Sends an unmute request for userId. A negative result is logged, and an exception goes to
     * handleError.
     */
    public static void requestUnmute(final String userId, final DialogInterface alertDialog, int i) {
        int requestResult = 0;

        try {
            requestResult = AppContext2.getConferenceManager().requestUnMuteRequest(userId);

            if (requestResult < 0) {
                Logger3.logError("y90" + "unmute request error!!");
            }
        } catch (final Exception unhandledException) {
            AppContext2.handleError(unhandledException);
        }
    }

    /**
     * Asks the conference manager to extend the end time, logging a negative result and routing
     * exceptions to handleError.
     */
    public static void requestExtendEnd(final DialogInterface alertDialog, int i) {
        int requestResult = 0;

        try {
            requestResult = AppContext2.getConferenceManager().requestExtendEndTime();

            if (requestResult < 0) {
                Logger3.logError("y90" + "requestExtendEndTime return!!");
            }

        } catch (final Exception unhandledException) {
            AppContext2.handleError(unhandledException);
        }
    }


    /**
     * Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
     */
    public static void cancelDialog(final DialogInterface dialog, int i) {
        dialog.cancel();
    }

    public static void dismissModeDialog(final DialogInterface modeDialog, int i) {
        modeDialog.dismiss();
    }

    public static void dismissRemoveDialog(final DialogInterface removeMemberDialog, final int which) {
        removeMemberDialog.dismiss();
    }

    public static void dismissMenu(final DialogInterface menuDialog, final int which) {
        menuDialog.dismiss();
    }


    /**
     * Posts event 20057 with the flag inverted, e.g. true sends Boolean.FALSE. The trailing dialog
     * and index let it act as a click handler once flag is fixed.
     */
    public static void sendEventWithFlag(boolean flag, final DialogInterface dialog, int i) {
        UiEventBus.sendObjectEvent(20057, !flag);
    }
}
