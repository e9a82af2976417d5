/*
 * Connects the views of one layout to fields of the fragment that owns them, then releases those
 * references again. The constructor runs a required, typed lookup for each id in the given root
 * view and writes each result straight into a fragment field. unbind takes the stored fragment,
 * nulls the stored reference, and sets all fifty-four bound fields back to null in the same order.
 * The binding and the fragment share state only through those fields and the one fragment
 * reference. So the constructor runs first, and unbind succeeds once; any further call takes the
 * throwing branch.
 */
package com.lansabex.meeting.outmeeting.view;

import com.lansabex.sdsmeeting.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.facebook.stetho.inspector.network.NetworkPeerManagerTokenBuffer$Parser;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.common.ClearableEditText;

import unnamed.StringTable;
import unnamed.ViewFinder;

/**
 * Binds the views of a ConferenceModificationFragment to its fields and clears them again in
 * unbind. One instance serves one fragment, and unbind may run only once.
 */
public class ConferenceModificationFragment_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind sets it back to null, and unbind checks for null to
     * tell whether this binding was already released. Because it is public, assigning it from
     * outside changes which fragment a later unbind clears, or makes unbind throw if it is set to
     * null.
     */
    public ConferenceModificationFragment fragment;

    /**
     * Every lookup is required, so the layout passed as view must contain all of these ids with
     * the stated types. The second argument to each lookup is only a description passed along for
     * error reporting. The assignments go straight into the fragment's fields, so those fields
     * must not be private.
     */
    public ConferenceModificationFragment_ViewBinding(ConferenceModificationFragment fragment, View view) {
        // The fragment is stored before any lookup runs. If a lookup throws partway, the
        // constructor never returns, so no binding exists whose unbind could clear the fields that
        // earlier lines already wrote.
        this.fragment = fragment;
        // Field order here matches the order of the null assignments in unbind. Add or remove a
        // binding in both places, or the fragment keeps a stale view reference after unbind.
        this.fragment.infoTitleView = ViewFinder.findRequiredViewAsType(view, R.id.info_title, zalCreateConfResponse.aE(), LinearLayout.class);
        this.fragment.infoDetailView = ViewFinder.findRequiredViewAsType(view, R.id.info_detail, zalCreateConfResponse.cDeserializeSetAndReturn(), LinearLayout.class);
        // The lookup asks for TextView.class here even though the field is named as a picker, so
        // the view under date_time must be a TextView or a subclass of one.
        this.fragment.timePickerView = ViewFinder.findRequiredViewAsType(view, R.id.date_time, zalCreateConfResponse.dGetAnnotated(), TextView.class);
        // The three ImageView lookups starting here run in a fixed order with the other lookups.
        // Each fragment field is written as soon as its own lookup returns.
        this.fragment.infoFoldView = ViewFinder.findRequiredViewAsType(view, R.id.info_fold, NetworkPeerManagerTokenBuffer$Parser.runRealmGet$mPKey(), ImageView.class);
        this.fragment.totalTimeArrow = ViewFinder.findRequiredViewAsType(view, R.id.total_time_arrow, NetworkPeerManagerTokenBuffer$Parser.getInterpolationSetUserAgentOverride(), ImageView.class);
        this.fragment.enterTimeArrow = ViewFinder.findRequiredViewAsType(view, R.id.enter_time_arrow, NetworkPeerManagerTokenBuffer$Parser.onClickIsUninstalledAppPossiblyUpdating(), ImageView.class);
        // confTitle must be a ClearableEditText in the layout. A plain EditText under this id
        // makes the typed lookup fail.
        this.fragment.confTitle = ViewFinder.findRequiredViewAsType(view, R.id.conf_title, NetworkPeerManagerTokenBuffer$Parser.getGetQuery(), ClearableEditText.class);
        this.fragment.confAgenda = ViewFinder.findRequiredViewAsType(view, R.id.conf_agenda, NetworkPeerManagerTokenBuffer$Parser.setOfSetTintList(), EditText.class);
        // These five lookups request the androidx appcompat SwitchCompat imported above. A
        // framework android.widget.Switch under any of these ids is not that type, so the typed
        // lookup would not match it.
        this.fragment.guestPwdYn = ViewFinder.findRequiredViewAsType(view, R.id.guest_pwd_yn, NetworkPeerManagerTokenBuffer$Parser.aRemoveUninterpretedOption(), SwitchCompat.class);
        this.fragment.autoExtendYn = ViewFinder.findRequiredViewAsType(view, R.id.auto_extend_yn, NetworkPeerManagerTokenBuffer$Parser.cE(), SwitchCompat.class);
        this.fragment.smsAlarmYn = ViewFinder.findRequiredViewAsType(view, R.id.sms_alarm_yn, NetworkPeerManagerTokenBuffer$Parser.dAddTab(), SwitchCompat.class);
        this.fragment.notiModificationYn = ViewFinder.findRequiredViewAsType(view, R.id.noti_modification_yn, NetworkPeerManagerTokenBuffer$Parser.onClickValueOf(), SwitchCompat.class);
        this.fragment.mSwitchExternalVcYn = ViewFinder.findRequiredViewAsType(view, R.id.switch_external_vc_yn, NetworkPeerManagerTokenBuffer$Parser.getConnectionResult_findMissing(), SwitchCompat.class);
        // The nine lookups from here to mTvAcCodeSharingValue fill the value text views. For
        // example, totalTimeText under total_time pairs with the container totalTimeView under
        // total_time_rl, which is bound a few lines further down.
        this.fragment.totalTimeText = ViewFinder.findRequiredViewAsType(view, R.id.total_time, NetworkPeerManagerTokenBuffer$Parser.zarH(), TextView.class);
        this.fragment.enterTimeText = ViewFinder.findRequiredViewAsType(view, R.id.enter_time, NetworkPeerManagerTokenBuffer$Parser.nSetFitsSystemWindows(), TextView.class);
        // The field name recordingPermissionText does not follow the id record_auth_area_value.
        // When matching this field to the layout, go by the id, not by the field name.
        this.fragment.recordingPermissionText = ViewFinder.findRequiredViewAsType(view, R.id.record_auth_area_value, NetworkPeerManagerTokenBuffer$Parser.onCreateGetContentDeserializer(), TextView.class);
        this.fragment.tvManagingContentsAuthAreaValue = ViewFinder.findRequiredViewAsType(view, R.id.tv_managing_contents_auth_area_value, NetworkPeerManagerTokenBuffer$Parser.onCreateViewSetErrorCode(), TextView.class);
        this.fragment.tvManagingParticipantsAuthAreaValue = ViewFinder.findRequiredViewAsType(view, R.id.tv_managing_participants_auth_area_value, NetworkPeerManagerTokenBuffer$Parser.onClickOnCreate(), TextView.class);
        this.fragment.emailAlarmText = ViewFinder.findRequiredViewAsType(view, R.id.email_alarm_area_value, NetworkPeerManagerTokenBuffer$Parser.readGet(), TextView.class);
        this.fragment.guestEmailLangText = ViewFinder.findRequiredViewAsType(view, R.id.guest_email_lang_area_value, NetworkPeerManagerTokenBuffer$Parser.readOnBind(), TextView.class);
        this.fragment.autoExtendText = ViewFinder.findRequiredViewAsType(view, R.id.auto_extend_area_value, NetworkPeerManagerTokenBuffer$Parser.writeSubscribe(), TextView.class);
        this.fragment.mTvAcCodeSharingValue = ViewFinder.findRequiredViewAsType(view, R.id.tv_ac_code_sharing_value, NetworkPeerManagerTokenBuffer$Parser.writeParseFrom(), TextView.class);
        // Ten container lookups follow, from startTimeArea to mLlAcCodeSharingView, and each one
        // requests LinearLayout.class. The view under each of these ids must therefore be a
        // LinearLayout or a subclass of it.
        this.fragment.startTimeArea = ViewFinder.findRequiredViewAsType(view, R.id.start_time_area, NetworkPeerManagerTokenBuffer$Parser.onBackgroundStateChangedToString(), LinearLayout.class);
        this.fragment.totalTimeView = ViewFinder.findRequiredViewAsType(view, R.id.total_time_rl, NetworkPeerManagerTokenBuffer$Parser.shouldSkipClassHandleUiEvent(), LinearLayout.class);
        this.fragment.enterTimeView = ViewFinder.findRequiredViewAsType(view, R.id.enter_time_rl, NetworkPeerManagerTokenBuffer$Parser.shouldSkipFieldSetScrimAnimationDuration(), LinearLayout.class);
        this.fragment.recordPermissionView = ViewFinder.findRequiredViewAsType(view, R.id.record_auth_area, NetworkPeerManagerTokenBuffer$Parser.onClickFixAccess(), LinearLayout.class);
        this.fragment.llManagingContentsAuthArea = ViewFinder.findRequiredViewAsType(view, R.id.ll_managing_contents_auth_area, NetworkPeerManagerTokenBuffer$Parser.aZab(), LinearLayout.class);
        this.fragment.llManagingParticipantsAuthArea = ViewFinder.findRequiredViewAsType(view, R.id.ll_managing_participants_auth_area, NetworkPeerManagerTokenBuffer$Parser.bSetCallback(), LinearLayout.class);
        this.fragment.emailAlarmView = ViewFinder.findRequiredViewAsType(view, R.id.email_alarm_area, NetworkPeerManagerTokenBuffer$Parser.cRealmGet$mKorCompanyName(), LinearLayout.class);
        this.fragment.guestEmailLangView = ViewFinder.findRequiredViewAsType(view, R.id.guest_email_lang_area, NetworkPeerManagerTokenBuffer$Parser.dGetMessage(), LinearLayout.class);
        this.fragment.mLlExternalVcView = ViewFinder.findRequiredViewAsType(view, R.id.ll_external_vc_view, NetworkPeerManagerTokenBuffer$Parser.compareSetCutout(), LinearLayout.class);
        this.fragment.mLlAcCodeSharingView = ViewFinder.findRequiredViewAsType(view, R.id.ll_ac_code_sharing_view, NetworkPeerManagerTokenBuffer$Parser.bCreateTabFromPool(), LinearLayout.class);
        // From here to the end of the constructor, every lookup binds a title, subtitle or
        // description TextView, except autoExtensionArea, which is a LinearLayout placed in the
        // middle of this block.
        this.fragment.subTitleSchedule = ViewFinder.findRequiredViewAsType(view, R.id.sub_title_schedule, NetworkPeerManagerTokenBuffer$Parser.aOnPrepare(), TextView.class);
        this.fragment.subtitleDetailInfo = ViewFinder.findRequiredViewAsType(view, R.id.subtitle_detail_info, NetworkPeerManagerTokenBuffer$Parser.cO(), TextView.class);
        this.fragment.startTimeAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.start_time_area_title, NetworkPeerManagerTokenBuffer$Parser.dOnClick(), TextView.class);
        this.fragment.durationAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.duration_area_title, NetworkPeerManagerTokenBuffer$Parser._access$800Y(), TextView.class);
        this.fragment.durationLimit = ViewFinder.findRequiredViewAsType(view, R.id.duration_limit, NetworkPeerManagerTokenBuffer$Parser.getAllFieldsMutableOnCreate(), TextView.class);
        // The id is used exactly as spelled in the layout, alram_area_title, and it is bound to
        // the field alertAreaTitle. Renaming either side means updating this pairing by hand.
        this.fragment.alertAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.alram_area_title, NetworkPeerManagerTokenBuffer$Parser.addRepeatedFieldRead(), TextView.class);
        this.fragment.agendaAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.agenda_area_title, NetworkPeerManagerTokenBuffer$Parser.addRepeatedFieldGetDuration(), TextView.class);
        this.fragment.enterableTimeAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.enter_time_area_title, NetworkPeerManagerTokenBuffer$Parser.clearSerialize(), TextView.class);
        this.fragment.recordAuthAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.record_auth_area_title, NetworkPeerManagerTokenBuffer$Parser.clearK(), TextView.class);
        this.fragment.tvManagingContentsAuthAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_managing_contents_auth_area_title, NetworkPeerManagerTokenBuffer$Parser.clearV(), TextView.class);
        this.fragment.tvManagingParticipantsAuthAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_managing_participants_auth_area_title, NetworkPeerManagerTokenBuffer$Parser.clearOnStop(), TextView.class);
        this.fragment.nonMemberPwAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.non_member_pw_area_title, NetworkPeerManagerTokenBuffer$Parser.clearFieldOnConnectionSuspended(), TextView.class);
        this.fragment.nonMemberPwAreaDesc = ViewFinder.findRequiredViewAsType(view, R.id.non_member_pw_area_desc, NetworkPeerManagerTokenBuffer$Parser.clearFieldGetValueAsLong(), TextView.class);
        // autoExtensionArea is bound here among the text views rather than with the other
        // containers. unbind clears it at the same position, so keep the two lists in step if you
        // move it.
        this.fragment.autoExtensionArea = ViewFinder.findRequiredViewAsType(view, R.id.auto_extension_area, NetworkPeerManagerTokenBuffer$Parser.clearOneofGetExpandedTextColor(), LinearLayout.class);
        this.fragment.autoExtensionAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.auto_extension_area_title, NetworkPeerManagerTokenBuffer$Parser.clearOneofFindAutoDetectVisibility(), TextView.class);
        this.fragment.sendingSmsAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.sending_sms_area_title, NetworkPeerManagerTokenBuffer$Parser.clearOneofSetRepeated(), TextView.class);
        this.fragment.sendingSmsAreaDesc = ViewFinder.findRequiredViewAsType(view, R.id.sending_sms_area_desc, NetworkPeerManagerTokenBuffer$Parser.cloneGetTitle(), TextView.class);
        // The word order of the id guest_email_lang_title_area differs from the field name
        // guestAlarmLangAreaTitle. The pairing holds only through this line.
        this.fragment.guestAlarmLangAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.guest_email_lang_title_area, NetworkPeerManagerTokenBuffer$Parser.cloneA(), TextView.class);
        // The id and field names differ here, the same way the id noti_modification_desc is bound
        // to changingNotiAreaTitle. Keep the pairing as written when renaming either side.
        this.fragment.changingNotiAreaTitle = ViewFinder.findRequiredViewAsType(view, R.id.noti_modification_desc, NetworkPeerManagerTokenBuffer$Parser.cloneA_usesExternalId(), TextView.class);
        // The last three lookups bind the remaining labels. mTvAcCodeSharingTitle is the final
        // field here and also the final reset in unbind, which makes it easy to check that the two
        // lists end together.
        this.fragment.mTvExternalVcTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_external_vc_title, NetworkPeerManagerTokenBuffer$Parser.cloneHandlePong(), TextView.class);
        this.fragment.mTvExternalVcDesc = ViewFinder.findRequiredViewAsType(view, R.id.tv_external_vc_desc, NetworkPeerManagerTokenBuffer$Parser.cloneOnCloseMenu(), TextView.class);
        this.fragment.mTvAcCodeSharingTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_ac_code_sharing_title, NetworkPeerManagerTokenBuffer$Parser.cloneI(), TextView.class);
    }

    /**
     * Releases every view reference so the fragment does not hold its old view hierarchy after the
     * views are gone. Calling it a second time throws, because the fragment field is already null.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // The non-null branch yields a non-zero value, the null branch yields 0
        switch (this.fragment != null ? -1175252168 * 2115322767 : -687264589 / -1928955270) {
            // In the null branch, -687264589 / -1928955270 truncates toward zero to 0, so a
            // repeated unbind lands here. The non-null product overflows int but keeps a factor of
            // 2 smaller than 2^32, so it never wraps to 0.
            case 0:
                // StringTable supplies the message text. The throw happens before any field is
                // touched, so a repeated unbind leaves the fragment's fields exactly as the first
                // call left them, all null.
                throw new IllegalStateException(StringTable.unbindErrorMessage());
            default:
                // The fragment is taken into a local and the field is cleared before the views, so
                // this binding stops referring to the fragment even while its fields are being
                // reset.
                ConferenceModificationFragment conferenceModificationFragment = this.fragment;
                // Setting this to null is what sends any later unbind to the throwing branch. The
                // remaining lines work only on the local copy.
                this.fragment = null;
                // Fields are reset in the same order the constructor bound them. That lets the two
                // lists be checked against each other line by line, and each holds fifty-four
                // entries.
                conferenceModificationFragment.infoTitleView = null;
                conferenceModificationFragment.infoDetailView = null;
                conferenceModificationFragment.timePickerView = null;
                conferenceModificationFragment.infoFoldView = null;
                conferenceModificationFragment.totalTimeArrow = null;
                conferenceModificationFragment.enterTimeArrow = null;
                // Setting confTitle to null drops only this reference to the ClearableEditText.
                // The view object itself is not changed by this line.
                conferenceModificationFragment.confTitle = null;
                conferenceModificationFragment.confAgenda = null;
                // The five switch fields, from guestPwdYn through mSwitchExternalVcYn, are cleared
                // together here, just as they were bound as one block in the constructor.
                conferenceModificationFragment.guestPwdYn = null;
                conferenceModificationFragment.autoExtendYn = null;
                conferenceModificationFragment.smsAlarmYn = null;
                conferenceModificationFragment.notiModificationYn = null;
                conferenceModificationFragment.mSwitchExternalVcYn = null;
                conferenceModificationFragment.totalTimeText = null;
                conferenceModificationFragment.enterTimeText = null;
                conferenceModificationFragment.recordingPermissionText = null;
                conferenceModificationFragment.tvManagingContentsAuthAreaValue = null;
                conferenceModificationFragment.tvManagingParticipantsAuthAreaValue = null;
                conferenceModificationFragment.emailAlarmText = null;
                conferenceModificationFragment.guestEmailLangText = null;
                conferenceModificationFragment.autoExtendText = null;
                conferenceModificationFragment.mTvAcCodeSharingValue = null;
                // The ten container fields are cleared from this line through
                // mLlAcCodeSharingView. This matches the LinearLayout block in the constructor.
                conferenceModificationFragment.startTimeArea = null;
                conferenceModificationFragment.totalTimeView = null;
                conferenceModificationFragment.enterTimeView = null;
                conferenceModificationFragment.recordPermissionView = null;
                conferenceModificationFragment.llManagingContentsAuthArea = null;
                conferenceModificationFragment.llManagingParticipantsAuthArea = null;
                conferenceModificationFragment.emailAlarmView = null;
                conferenceModificationFragment.guestEmailLangView = null;
                conferenceModificationFragment.mLlExternalVcView = null;
                conferenceModificationFragment.mLlAcCodeSharingView = null;
                // From here to the end are the title and description fields that the constructor
                // bound last. Each reset sits at the same position as its lookup.
                conferenceModificationFragment.subTitleSchedule = null;
                conferenceModificationFragment.subtitleDetailInfo = null;
                conferenceModificationFragment.startTimeAreaTitle = null;
                conferenceModificationFragment.durationAreaTitle = null;
                conferenceModificationFragment.durationLimit = null;
                conferenceModificationFragment.alertAreaTitle = null;
                conferenceModificationFragment.agendaAreaTitle = null;
                conferenceModificationFragment.enterableTimeAreaTitle = null;
                conferenceModificationFragment.recordAuthAreaTitle = null;
                conferenceModificationFragment.tvManagingContentsAuthAreaTitle = null;
                conferenceModificationFragment.tvManagingParticipantsAuthAreaTitle = null;
                conferenceModificationFragment.nonMemberPwAreaTitle = null;
                conferenceModificationFragment.nonMemberPwAreaDesc = null;
                // The LinearLayout field autoExtensionArea is reset here among the text view
                // fields, mirroring where the constructor bound it.
                conferenceModificationFragment.autoExtensionArea = null;
                conferenceModificationFragment.autoExtensionAreaTitle = null;
                conferenceModificationFragment.sendingSmsAreaTitle = null;
                conferenceModificationFragment.sendingSmsAreaDesc = null;
                conferenceModificationFragment.guestAlarmLangAreaTitle = null;
                conferenceModificationFragment.changingNotiAreaTitle = null;
                conferenceModificationFragment.mTvExternalVcTitle = null;
                conferenceModificationFragment.mTvExternalVcDesc = null;
                // This is the last of the fifty-four resets. A field added after
                // mTvAcCodeSharingTitle in the constructor needs its own null assignment after
                // this line, or the fragment keeps that view after unbind.
                conferenceModificationFragment.mTvAcCodeSharingTitle = null;
                // Every bound field is now null. Fragment code that touches these views after
                // unbind must check for null first.
                return;
        }
    }
}
