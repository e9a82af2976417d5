/*
 * Fills 53 view fields of a ConfInfoDetailFragment from one source view and clears them again
 * under the butterknife Unbinder contract. The constructor stores the fragment in target. It then
 * sets each field from a ViewFinder.findRequiredViewAsType call that gets the source view, a
 * literal integer id, a value from a static helper and the expected view class. unbind must follow
 * construction and works once. It clears target first, then nulls every field the constructor set,
 * in the same order.
 */
package com.lansabex.meeting.web.ui.conference;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.stetho.inspector.network.NetworkPeerManagerTokenBuffer$Parser;
import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;

import unnamed.BindingMessages;
import unnamed.InflaterServiceName;
import unnamed.ViewFinder;

/**
 * Writes straight into the fragment's fields, so they cannot be private. The fragment class is
 * used here without an import, which puts it in this package, so package-private fields are
 * enough.
 */
public class ConfInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until the first unbind; from then on null marks
   * this binding as released.
   */
  public ConfInfoDetailFragment target;

  /**
   * Each assignment replaces what the field held before, so the fragment keeps the views found
   * under source until unbind nulls them.
   */
  public ConfInfoDetailFragment_ViewBinding(ConfInfoDetailFragment target, View source) {
    this.target = target;

    // The last argument names the view class expected for each field. It is ImageButton here, and
    // later TextView, RelativeLayout, ImageView or LinearLayout, matching each field's use.
    target.mIbShare = ViewFinder.findRequiredViewAsType(source, 0x7f0901c9,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.h0OnCompleted(), ImageButton.class);
    // From here most fields come in runs of TextViews named title, value and sometimes desc. The
    // assignment order matches the nulling order in unbind, so comparing the two lists shows at
    // once if one side lacks a field.
    target.mTvConfTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090477,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.jEnable(), TextView.class);
    target.mTvConfTypeInfo = ViewFinder.findRequiredViewAsType(source, 0x7f090478,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.lSetSmsYN(), TextView.class);
    target.mTvConfPassword = ViewFinder.findRequiredViewAsType(source, 0x7f090474,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.mZaa(), TextView.class);
    target.mTvSectionTitleSchedule = ViewFinder.findRequiredViewAsType(source, 0x7f09057f,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.nSetOfficeTelNum(), TextView.class);
    target.mTvStartTimeTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090576,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.nextSetChildFrame(), TextView.class);
    target.mTvStartTimeValue = ViewFinder.findRequiredViewAsType(source, 0x7f090577,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.o0B(), TextView.class);
    target.mTvDurationTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090495,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.previousValues(), TextView.class);
    target.mTvDurationLimit = ViewFinder.findRequiredViewAsType(source, 0x7f090497,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.qClearOptions(), TextView.class);
    target.mTvDurationValue = ViewFinder.findRequiredViewAsType(source, 0x7f090496,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.rNewBuilderForType(), TextView.class);
    target.mTvAlertTitle = ViewFinder.findRequiredViewAsType(source, 0x7f09043f,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.stopOnClick(), TextView.class);
    target.mTvAlertValue = ViewFinder.findRequiredViewAsType(source, 0x7f090440,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.tGetLabel(), TextView.class);
    // First RelativeLayout field. Every call in this constructor passes the same source, so each
    // container and the TextViews after it are looked up from that root, not from one another.
    target.mDetailInfoArea = ViewFinder.findRequiredViewAsType(source, 0x7f09032f,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.uCompareTo(), RelativeLayout.class);
    target.mTvSectionTitleDetailInfo = ViewFinder.findRequiredViewAsType(source, 0x7f09057d,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.vD(), TextView.class);
    target.mDetailInfoFolderIcon = ViewFinder.findRequiredViewAsType(source, 0x7f09017f,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.wNewBuilderForType(), ImageView.class);
    target.mDetailInfoListArea = ViewFinder.findRequiredViewAsType(source, 0x7f090330,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.xOnCloseMenu(), RelativeLayout.class);
    target.mTvAgendaTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090439,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.yO(), TextView.class);
    target.mTvAgendaValue = ViewFinder.findRequiredViewAsType(source, 0x7f09043a,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.zHandleSingleElementUnwrapped(), TextView.class);
    // First of the LinearLayout area fields. Each container gets its own field beside the
    // TextViews that follow it, so fragment code can reach the container and its texts separately.
    target.mLlVcEnterInfoArea = ViewFinder.findRequiredViewAsType(source, 0x7f090253,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.onClickOnCompleted(), LinearLayout.class);
    target.mTvVcEnterInfoTitle = ViewFinder.findRequiredViewAsType(source, 0x7f09059e,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.buildBaseProvider(), TextView.class);
    target.mTvVcEnterInfoDesc = ViewFinder.findRequiredViewAsType(source, 0x7f09059d,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setApplicationContextGetSession(), TextView.class);
    target.mTvEnterableTimeTitle = ViewFinder.findRequiredViewAsType(source, 0x7f0904aa,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setApplicationContextB(), TextView.class);
    target.mTvEnterableTimeValue = ViewFinder.findRequiredViewAsType(source, 0x7f0904ab,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.aB(), TextView.class);
    // Another RelativeLayout area, followed by title and value pairs that run through the
    // sending-SMS triple.
    target.mRecordAuthArea = ViewFinder.findRequiredViewAsType(source, 0x7f090374,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.readSetErrorCode(), RelativeLayout.class);
    target.mTvRecordAuthTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090544,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.readSetPopupTheme(), TextView.class);
    target.mTvRecordAuthValue = ViewFinder.findRequiredViewAsType(source, 0x7f090545,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.writeB(), TextView.class);
    target.mTvManagingContentsAuthTitle = ViewFinder.findRequiredViewAsType(source, 0x7f0904e1,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.writeT(), TextView.class);
    target.mTvManagingContentsAuthValue = ViewFinder.findRequiredViewAsType(source, 0x7f0904e2,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.aBG(), TextView.class);
    target.mTvManagingParticipantsAuthTitle = ViewFinder.findRequiredViewAsType(source, 0x7f0904e3,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.callGetRepresentativeEmail(), TextView.class);
    target.mTvManagingParticipantsAuthValue = ViewFinder.findRequiredViewAsType(source, 0x7f0904e4,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.onClickCall(), TextView.class);
    target.mTvSendingSmsTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090566,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.correctErrorsDraw(), TextView.class);
    target.mTvSendingSmsValue = ViewFinder.findRequiredViewAsType(source, 0x7f090567,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.decodeZzb(), TextView.class);
    target.mTvSendingSmsDesc = ViewFinder.findRequiredViewAsType(source, 0x7f090565,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.decodeUpdatePasswordToggleView(), TextView.class);
    // Open-meeting and external-entrance groups each have one LinearLayout area followed by a
    // title, value and desc triple.
    target.mLlOpenMeetingArea = ViewFinder.findRequiredViewAsType(source, 0x7f090223,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.aZza(), LinearLayout.class);
    target.mTvOpenMeetingTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090512,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setBarPositionK0(), TextView.class);
    target.mTvOpenMeetingValue = ViewFinder.findRequiredViewAsType(source, 0x7f090513,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setCurrentPageNoZab(), TextView.class);
    target.mTvOpenMeetingDesc = ViewFinder.findRequiredViewAsType(source, 0x7f090511,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.onDrawGetEnd(), TextView.class);
    target.mLlExtVcEntranceArea = ViewFinder.findRequiredViewAsType(source, 0x7f09020b,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.onTouchComputeFixed32Size(), LinearLayout.class);
    target.mTvExtVcEntranceTitle = ViewFinder.findRequiredViewAsType(source, 0x7f0904ae,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setCurrentItemIndexZ0(), TextView.class);
    target.mTvExtVcEntranceValue = ViewFinder.findRequiredViewAsType(source, 0x7f0904af,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setOnFastScollEventAccess$302(), TextView.class);
    target.mTvExtVcEntranceDesc = ViewFinder.findRequiredViewAsType(source, 0x7f0904ad,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.setTotalPageCountGetRepeatedCount(), TextView.class);
    // Unlike the groups just above, these three TextViews and the email-language pair after them
    // have no container field bound before them.
    target.mTvNonMemberPwTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090507,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.valueOfGetMaxScrollAmount(), TextView.class);
    target.mTvNonMemberPwValue = ViewFinder.findRequiredViewAsType(source, 0x7f090508,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.valuesW(), TextView.class);
    target.mTvNonMemberPwDesc = ViewFinder.findRequiredViewAsType(source, 0x7f090506,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.enabledInDescribeContents(), TextView.class);
    target.mTvEmailLanguageTitle = ViewFinder.findRequiredViewAsType(source, 0x7f09049c,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.getMaskDispatchLayoutStep3(), TextView.class);
    target.mTvEmailLanguageValue = ViewFinder.findRequiredViewAsType(source, 0x7f09049d,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.getInterpolationGetIconTintList(), TextView.class);
    // Last LinearLayout area; its three TextViews follow.
    target.mLlAutoExtensionArea = ViewFinder.findRequiredViewAsType(source, 0x7f0901ef,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.runOnCreate(), LinearLayout.class);
    // From here on, the third argument no longer comes from
    // TypeAdapters$5PlaybackStateCompat$CustomAction$a. The next four fields use
    // InflaterServiceName and the final two use NetworkPeerManagerTokenBuffer$Parser, so moving a
    // field means keeping its own helper call with it.
    target.mTvAutoExtensionTitle = ViewFinder.findRequiredViewAsType(source, 0x7f090451,
        InflaterServiceName.autoExtensionTitleName(), TextView.class);
    target.mTvAutoExtensionValue = ViewFinder.findRequiredViewAsType(source, 0x7f090452,
        InflaterServiceName.autoExtensionValueName(), TextView.class);
    target.mTvAutoExtensionDesc = ViewFinder.findRequiredViewAsType(source, 0x7f090450,
        InflaterServiceName.autoExtensionDescName(), TextView.class);
    target.mRlAcCodeSharingArea = ViewFinder.findRequiredViewAsType(source, 0x7f090312,
        InflaterServiceName.acCodeSharingAreaName(), RelativeLayout.class);
    // Final two fields. The constructor adds no listeners or other wiring, so unbind has only
    // fields to clear.
    target.mTvAcCodeSharingTitle = ViewFinder.findRequiredViewAsType(source, 0x7f09042d,
        NetworkPeerManagerTokenBuffer$Parser.cloneI(), TextView.class);
    target.mTvAcCodeSharingValue = ViewFinder.findRequiredViewAsType(source, 0x7f09042e,
        NetworkPeerManagerTokenBuffer$Parser.writeParseFrom(), TextView.class);
  }

  /**
   * Releases the views bound in the constructor and detaches the fragment from this binding; it
   * may run only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared before the fields are nulled.
    ConfInfoDetailFragment target = this.target;
    // Example: after construction, one unbind leaves target and all 53 fields null. A second call
    // finds target null here and throws IllegalStateException with the text from
    // BindingMessages.stateErrorMessage().
    if (target == null) {
      throw new IllegalStateException(BindingMessages.stateErrorMessage());
    }
    // Cleared before the field writes, so a repeat call fails at the check above and never nulls
    // the fields twice.
    this.target = null;

    // Nulls each field set in the constructor, so the fragment holds no views from source after
    // unbind. A field added to the constructor needs a matching line here.
    target.mIbShare = null;
    target.mTvConfTitle = null;
    target.mTvConfTypeInfo = null;
    target.mTvConfPassword = null;
    target.mTvSectionTitleSchedule = null;
    target.mTvStartTimeTitle = null;
    target.mTvStartTimeValue = null;
    target.mTvDurationTitle = null;
    target.mTvDurationLimit = null;
    target.mTvDurationValue = null;
    target.mTvAlertTitle = null;
    target.mTvAlertValue = null;
    target.mDetailInfoArea = null;
    target.mTvSectionTitleDetailInfo = null;
    target.mDetailInfoFolderIcon = null;
    target.mDetailInfoListArea = null;
    target.mTvAgendaTitle = null;
    target.mTvAgendaValue = null;
    target.mLlVcEnterInfoArea = null;
    target.mTvVcEnterInfoTitle = null;
    target.mTvVcEnterInfoDesc = null;
    target.mTvEnterableTimeTitle = null;
    target.mTvEnterableTimeValue = null;
    target.mRecordAuthArea = null;
    target.mTvRecordAuthTitle = null;
    target.mTvRecordAuthValue = null;
    target.mTvManagingContentsAuthTitle = null;
    target.mTvManagingContentsAuthValue = null;
    target.mTvManagingParticipantsAuthTitle = null;
    target.mTvManagingParticipantsAuthValue = null;
    target.mTvSendingSmsTitle = null;
    target.mTvSendingSmsValue = null;
    target.mTvSendingSmsDesc = null;
    target.mLlOpenMeetingArea = null;
    target.mTvOpenMeetingTitle = null;
    target.mTvOpenMeetingValue = null;
    target.mTvOpenMeetingDesc = null;
    target.mLlExtVcEntranceArea = null;
    target.mTvExtVcEntranceTitle = null;
    target.mTvExtVcEntranceValue = null;
    target.mTvExtVcEntranceDesc = null;
    target.mTvNonMemberPwTitle = null;
    target.mTvNonMemberPwValue = null;
    target.mTvNonMemberPwDesc = null;
    target.mTvEmailLanguageTitle = null;
    target.mTvEmailLanguageValue = null;
    target.mLlAutoExtensionArea = null;
    target.mTvAutoExtensionTitle = null;
    target.mTvAutoExtensionValue = null;
    target.mTvAutoExtensionDesc = null;
    target.mRlAcCodeSharingArea = null;
    target.mTvAcCodeSharingTitle = null;
    // After this line all the fragment's bound view fields are null, so fragment code that reads
    // them after unbind must handle null.
    target.mTvAcCodeSharingValue = null;
  }
        }
