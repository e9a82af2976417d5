/*
 * Connects each widget field of a ReservationDetailFragment to a view in its layout, and later
 * disconnects them. The constructor stores the fragment, then looks up one id at a time under the
 * given root through ViewFinder.findRequiredViewAsType. Each call passes the id, a value from a
 * helper class and the expected widget class, and assigns the result straight to the matching
 * fragment field. unbind undoes this by clearing its own fragment reference and setting the same
 * fields to null in the same order. A second unbind call throws, so each binding can be released
 * only once.
 */
package com.lansabex.meeting.web.ui.conference;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.facebook.stetho.inspector.network.NetworkPeerManagerTokenBuffer$Parser;
import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.util.ClearableEditText;

import unnamed.ViewFinder;
import unnamed.ViewFieldNames;
import unnamed.ViewMessages;

/**
 * Implements Butterknife's Unbinder, so the owner can release all of the fragment's bound views
 * with one unbind call on this object.
 */
public class ReservationDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds a non-null fragment from construction until unbind. unbind treats null here as a sign
     * that it has already run.
     */
    public ReservationDetailFragment target;

    /**
     * source is the view whose subtree is searched for every id below. target is stored first so
     * that unbind can later reach the same fragment.
     */
    public ReservationDetailFragment_ViewBinding(ReservationDetailFragment target, View source) {
        this.target = target;

        // confTitle is bound as the app's ClearableEditText rather than a platform widget. Its id
        // resource is spelled conftitle in lower case, unlike the field name.
        target.confTitle = ViewFinder.findRequiredViewAsType(source, R.id.conftitle, NetworkPeerManagerTokenBuffer$Parser.getGetQuery(), ClearableEditText.class);
        target.scheduleTitle = ViewFinder.findRequiredViewAsType(source, R.id.scheduleTitle, ViewFieldNames.scheduleTitle(), TextView.class);
        // Most settings rows are bound in parts: a LinearLayout container, a title TextView, and
        // then, where the row has them, a value TextView, an arrow ImageView or a SwitchCompat.
        target.startTimeView = ViewFinder.findRequiredViewAsType(source, R.id.startTimeView, ViewFieldNames.startTimeView(), LinearLayout.class);
        target.startTimeTitle = ViewFinder.findRequiredViewAsType(source, R.id.startTimeTitle, ViewFieldNames.startTimeTitle(), TextView.class);
        // timePickerView is bound as a TextView, so the fragment can use it only through the
        // TextView type.
        target.timePickerView = ViewFinder.findRequiredViewAsType(source, R.id.timePickerView, zalCreateConfResponse.dGetAnnotated(), TextView.class);
        target.totalTimeView = ViewFinder.findRequiredViewAsType(source, R.id.totalTimeView, NetworkPeerManagerTokenBuffer$Parser.shouldSkipClassHandleUiEvent(), LinearLayout.class);
        target.totalTimeTitle = ViewFinder.findRequiredViewAsType(source, R.id.totalTimeTitle, ViewFieldNames.totalTimeTitle(), TextView.class);
        target.totalTimeText = ViewFinder.findRequiredViewAsType(source, R.id.totalTimeText, NetworkPeerManagerTokenBuffer$Parser.zarH(), TextView.class);
        target.totalTimeLimit = ViewFinder.findRequiredViewAsType(source, R.id.totalTimeLimit, ViewFieldNames.totalTimeLimit(), TextView.class);
        target.totalTimeArrow = ViewFinder.findRequiredViewAsType(source, R.id.totalTimeArrow, NetworkPeerManagerTokenBuffer$Parser.getInterpolationSetUserAgentOverride(), ImageView.class);
        target.emailAlarmView = ViewFinder.findRequiredViewAsType(source, R.id.emailAlarmView, NetworkPeerManagerTokenBuffer$Parser.cRealmGet$mKorCompanyName(), LinearLayout.class);
        target.emailTitle = ViewFinder.findRequiredViewAsType(source, R.id.emailTitle, BooleanResultAutoAnnotation.getSerializedSizeAsMessageSetExtensionOnClick(), TextView.class);
        target.emailAlarmText = ViewFinder.findRequiredViewAsType(source, R.id.emailAlarmText, NetworkPeerManagerTokenBuffer$Parser.readGet(), TextView.class);
        target.infoTitleView = ViewFinder.findRequiredViewAsType(source, R.id.infoTitleView, zalCreateConfResponse.aE(), LinearLayout.class);
        target.confDetailInfoTitle = ViewFinder.findRequiredViewAsType(source, R.id.confDetailInfoTitle, ViewFieldNames.confDetailInfoTitle(), TextView.class);
        target.infoFoldView = ViewFinder.findRequiredViewAsType(source, R.id.infoFoldView, NetworkPeerManagerTokenBuffer$Parser.runRealmGet$mPKey(), ImageView.class);
        target.infoDetailView = ViewFinder.findRequiredViewAsType(source, R.id.infoDetailView, zalCreateConfResponse.cDeserializeSetAndReturn(), LinearLayout.class);
        target.agendaTitle = ViewFinder.findRequiredViewAsType(source, R.id.agendaTitle, ViewFieldNames.agendaTitle(), TextView.class);
        // confAgenda is a plain EditText, while confTitle above uses ClearableEditText. Its id is
        // also spelled in lower case, as confagenda.
        target.confAgenda = ViewFinder.findRequiredViewAsType(source, R.id.confagenda, NetworkPeerManagerTokenBuffer$Parser.setOfSetTintList(), EditText.class);
        target.enterTimeView = ViewFinder.findRequiredViewAsType(source, R.id.enterTimeView, NetworkPeerManagerTokenBuffer$Parser.shouldSkipFieldSetScrimAnimationDuration(), LinearLayout.class);
        target.enterAvailableTitle = ViewFinder.findRequiredViewAsType(source, R.id.enterAvailableTitle, ViewFieldNames.enterAvailableTitle(), TextView.class);
        // The id names differ in case from the fields here: enterTimeText reads R.id.entertimeText
        // and enterTimeArrow reads R.id.entertimeArrow. A rename in the layout must keep these
        // spellings in step.
        target.enterTimeText = ViewFinder.findRequiredViewAsType(source, R.id.entertimeText, NetworkPeerManagerTokenBuffer$Parser.nSetFitsSystemWindows(), TextView.class);
        target.enterTimeArrow = ViewFinder.findRequiredViewAsType(source, R.id.entertimeArrow, NetworkPeerManagerTokenBuffer$Parser.onClickIsUninstalledAppPossiblyUpdating(), ImageView.class);
        target.recordPermissionView = ViewFinder.findRequiredViewAsType(source, R.id.recordPermissionView, NetworkPeerManagerTokenBuffer$Parser.onClickFixAccess(), LinearLayout.class);
        target.recordTitle = ViewFinder.findRequiredViewAsType(source, R.id.recordTitle, ViewFieldNames.recordTitle(), TextView.class);
        target.recordingPermissionText = ViewFinder.findRequiredViewAsType(source, R.id.recordingPermissionText, NetworkPeerManagerTokenBuffer$Parser.onCreateGetContentDeserializer(), TextView.class);
        target.contentsManageView = ViewFinder.findRequiredViewAsType(source, R.id.contentsManageView, ViewFieldNames.contentsManageView(), LinearLayout.class);
        target.contentsManageTitle = ViewFinder.findRequiredViewAsType(source, R.id.contentsManageTitle, ViewFieldNames.contentsManageTitle(), TextView.class);
        target.contentsManageText = ViewFinder.findRequiredViewAsType(source, R.id.contentsManageText, ViewFieldNames.contentsManageText(), TextView.class);
        target.participantManageView = ViewFinder.findRequiredViewAsType(source, R.id.participantManageView, ViewFieldNames.participantManageView(), LinearLayout.class);
        target.participantManageTitle = ViewFinder.findRequiredViewAsType(source, R.id.participantManageTitle, ViewFieldNames.participantManageTitle(), TextView.class);
        target.participantManageText = ViewFinder.findRequiredViewAsType(source, R.id.participantManageText, ViewFieldNames.participantManageText(), TextView.class);
        target.guestPasswdLayout = ViewFinder.findRequiredViewAsType(source, R.id.guestPasswdLayout, ViewFieldNames.guestPasswdLayout(), LinearLayout.class);
        target.guestPasswordTitle = ViewFinder.findRequiredViewAsType(source, R.id.guestPasswordTitle, ViewFieldNames.guestPasswordTitle(), TextView.class);
        // The field guestPasswwordMessage and its id share the same spelling. Renaming one without
        // the other breaks either this lookup or the fragment's field access.
        target.guestPasswwordMessage = ViewFinder.findRequiredViewAsType(source, R.id.guestPasswwordMessage, ViewFieldNames.guestPasswwordMessage(), TextView.class);
        // Five toggles are bound as AndroidX SwitchCompat: guestPwdYn, autoExtendYn, smsAlarmYn,
        // openConfYn and mSwitchExternalVcYn.
        target.guestPwdYn = ViewFinder.findRequiredViewAsType(source, R.id.guestPwdYn, NetworkPeerManagerTokenBuffer$Parser.aRemoveUninterpretedOption(), SwitchCompat.class);
        target.autoExtendArea = ViewFinder.findRequiredViewAsType(source, R.id.autoExtendArea, ViewFieldNames.autoExtendArea(), LinearLayout.class);
        target.autoExtendTitle = ViewFinder.findRequiredViewAsType(source, R.id.autoExtendTitle, ViewFieldNames.autoExtendTitle(), TextView.class);
        target.autoExtendText = ViewFinder.findRequiredViewAsType(source, R.id.autoExtendText, NetworkPeerManagerTokenBuffer$Parser.writeSubscribe(), TextView.class);
        target.autoExtendYn = ViewFinder.findRequiredViewAsType(source, R.id.autoExtendYn, NetworkPeerManagerTokenBuffer$Parser.cE(), SwitchCompat.class);
        target.guestEmailLangView = ViewFinder.findRequiredViewAsType(source, R.id.guestEmailLangView, NetworkPeerManagerTokenBuffer$Parser.dGetMessage(), LinearLayout.class);
        target.emailLangTitle = ViewFinder.findRequiredViewAsType(source, R.id.emailLangTitle, ViewFieldNames.emailLangTitle(), TextView.class);
        target.guestEmailLangText = ViewFinder.findRequiredViewAsType(source, R.id.guestEmailLangText, NetworkPeerManagerTokenBuffer$Parser.readOnBind(), TextView.class);
        // No container view is bound for the SMS settings. Unlike the neighbouring rows, only the
        // title, the message and the switch are bound.
        target.smsTitle = ViewFinder.findRequiredViewAsType(source, R.id.smsTitle, ViewFieldNames.smsTitle(), TextView.class);
        target.smsMessage = ViewFinder.findRequiredViewAsType(source, R.id.smsMessage, ViewFieldNames.smsMessage(), TextView.class);
        target.smsAlarmYn = ViewFinder.findRequiredViewAsType(source, R.id.smsAlarmYn, NetworkPeerManagerTokenBuffer$Parser.dAddTab(), SwitchCompat.class);
        target.openConfView = ViewFinder.findRequiredViewAsType(source, R.id.openConfView, ViewFieldNames.openConfView(), LinearLayout.class);
        target.openConfTitle = ViewFinder.findRequiredViewAsType(source, R.id.openConfTitle, ViewFieldNames.openConfTitle(), TextView.class);
        target.openConfValue = ViewFinder.findRequiredViewAsType(source, R.id.openConfValue, ViewFieldNames.openConfValue(), TextView.class);
        target.openConfYn = ViewFinder.findRequiredViewAsType(source, R.id.openConfYn, ViewFieldNames.openConfYn(), SwitchCompat.class);
        // From here on, the fields use m-prefixed names while their ids leave the prefix out. For
        // example, mLlExternalVcView reads R.id.externalVcView, and the same pattern runs through
        // the code-sharing row.
        target.mLlExternalVcView = ViewFinder.findRequiredViewAsType(source, R.id.externalVcView, NetworkPeerManagerTokenBuffer$Parser.compareSetCutout(), LinearLayout.class);
        target.mTvExternalVcTitle = ViewFinder.findRequiredViewAsType(source, R.id.externalVcTitle, NetworkPeerManagerTokenBuffer$Parser.cloneHandlePong(), TextView.class);
        target.mTvExternalVcGuide = ViewFinder.findRequiredViewAsType(source, R.id.externalVcGuide, ViewFieldNames.mTvExternalVcGuide(), TextView.class);
        target.mSwitchExternalVcYn = ViewFinder.findRequiredViewAsType(source, R.id.externalVcYn, NetworkPeerManagerTokenBuffer$Parser.getConnectionResult_findMissing(), SwitchCompat.class);
        target.mLlAcCodeSharingView = ViewFinder.findRequiredViewAsType(source, R.id.acCodeSharingView, NetworkPeerManagerTokenBuffer$Parser.bCreateTabFromPool(), LinearLayout.class);
        target.mTvAcCodeSharingTitle = ViewFinder.findRequiredViewAsType(source, R.id.acCodeSharingTitle, NetworkPeerManagerTokenBuffer$Parser.cloneI(), TextView.class);
        // This is the last lookup. unbind clears the fields in the same order, so a field added to
        // the constructor needs a matching null assignment there. Without it, the fragment keeps a
        // view reference after unbind.
        target.mTvAcCodeSharingValue = ViewFinder.findRequiredViewAsType(source, R.id.acCodeSharingValue, NetworkPeerManagerTokenBuffer$Parser.writeParseFrom(), TextView.class);
    }

    /**
     * This may succeed only once per binding. A second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        // Reads the reference into a local variable, so the field can be cleared before the
        // fragment's fields are reset.
        ReservationDetailFragment target = this.target;
        // The exception message text is supplied by the ViewMessages helper rather than written
        // here.
        if (target == null) throw new IllegalStateException(ViewMessages.getAlreadyUnboundMessage());
        // Clearing the field before resetting the fragment means that any later unbind call on
        // this object throws, even though the local copy is still used below.
        this.target = null;

        // Sets every field the constructor assigned back to null, so the fragment object no longer
        // refers to any of these views.
        target.confTitle = null;
        target.scheduleTitle = null;
        target.startTimeView = null;
        target.startTimeTitle = null;
        target.timePickerView = null;
        target.totalTimeView = null;
        target.totalTimeTitle = null;
        target.totalTimeText = null;
        target.totalTimeLimit = null;
        target.totalTimeArrow = null;
        target.emailAlarmView = null;
        target.emailTitle = null;
        target.emailAlarmText = null;
        target.infoTitleView = null;
        target.confDetailInfoTitle = null;
        target.infoFoldView = null;
        target.infoDetailView = null;
        target.agendaTitle = null;
        target.confAgenda = null;
        target.enterTimeView = null;
        target.enterAvailableTitle = null;
        target.enterTimeText = null;
        target.enterTimeArrow = null;
        target.recordPermissionView = null;
        target.recordTitle = null;
        target.recordingPermissionText = null;
        target.contentsManageView = null;
        target.contentsManageTitle = null;
        target.contentsManageText = null;
        target.participantManageView = null;
        target.participantManageTitle = null;
        target.participantManageText = null;
        target.guestPasswdLayout = null;
        target.guestPasswordTitle = null;
        target.guestPasswwordMessage = null;
        target.guestPwdYn = null;
        target.autoExtendArea = null;
        target.autoExtendTitle = null;
        target.autoExtendText = null;
        target.autoExtendYn = null;
        target.guestEmailLangView = null;
        target.emailLangTitle = null;
        target.guestEmailLangText = null;
        target.smsTitle = null;
        target.smsMessage = null;
        target.smsAlarmYn = null;
        target.openConfView = null;
        target.openConfTitle = null;
        target.openConfValue = null;
        target.openConfYn = null;
        target.mLlExternalVcView = null;
        target.mTvExternalVcTitle = null;
        target.mTvExternalVcGuide = null;
        target.mSwitchExternalVcYn = null;
        target.mLlAcCodeSharingView = null;
        target.mTvAcCodeSharingTitle = null;
        // This is the final reset and mirrors the final lookup in the constructor. Each binding
        // added there needs its own null assignment added here.
        target.mTvAcCodeSharingValue = null;
    }
}
