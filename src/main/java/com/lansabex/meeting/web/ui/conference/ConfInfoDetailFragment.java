/*
 * Shows one conference's details: a header of bound text views above an expandable list of
 * members, codecs and documents. Toolbar menu picks, button taps and UI bus events are turned into
 * presenter calls, repository requests, dialogs and child screens. The presenter holds the loaded
 * detail and a CompositeSubscription. rebuildListData copies that detail into the three list
 * fields the adapter was built with, and onDestroy unsubscribes. Most actions first pass through
 * scheduleRefresh, a flag that a main-thread Handler reopens 500 ms later, so rapid repeats are
 * dropped.
 */
package com.lansabex.meeting.web.ui.conference;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.android.gms.common.api.internal.zajParticipantQnaFragment$c;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;
import com.lansabex.meeting.web.model.vo.conference.DialNumberInfo;
import com.lansabex.meeting.web.model.vo.conference.VConfCodec;
import com.lansabex.meeting.web.model.vo.conference.VConfDocument;
import com.lansabex.meeting.web.model.vo.conference.WebMemberInfo;
import com.lansabex.meeting.web.model.vo.setting.TimeZoneInfo;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragmentStrings;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragmentTags;
import com.lansabex.sdsmeeting.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import rx.schedulers.Schedulers;

import unnamed.ActionOperator;
import unnamed.ApiProvider;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.BaseFragment2;
import unnamed.CallManager;
import unnamed.CancelConferenceAction;
import unnamed.CancelConferenceSubscriber;
import unnamed.CommonDataSubscriber;
import unnamed.CompositeSubscription;
import unnamed.ConfDetailListAdapter;
import unnamed.ConfInfoDetailPresenter;
import unnamed.ConferenceDetail;
import unnamed.ConferenceEntryDialog;
import unnamed.ConferenceRepository;
import unnamed.DateFormats;
import unnamed.DetailTexts;
import unnamed.DialNumberStore;
import unnamed.GraphicUtil;
import unnamed.EventBus;
import unnamed.Events;
import unnamed.FinishConferenceSubscriber;
import unnamed.FragmentHost2;
import unnamed.FragmentManager;
import unnamed.FragmentTags;
import unnamed.FragmentTransaction;
import unnamed.InviteLogTexts;
import unnamed.ProgressDialog;
import unnamed.Logger;
import unnamed.MemberItem;
import rx.Observable;
import unnamed.OptionSelectionHandler;
import unnamed.OptionsDialogFragment;
import unnamed.QnaFragmentBase;
import unnamed.ResendEmailSubscriber;
import unnamed.ResourcesHelper;
import unnamed.ResultSubject;
import unnamed.SessionManager2;
import unnamed.UiEventBus;
import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import com.lansabex.meeting.outmeeting.view.MemberProfileFragment;
import unnamed.ViewHelpers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the toolbar menu, view click and UI bus listener interfaces itself, so all three
 * input paths meet in this one object and share its fields, its presenter and its click gate.
 */
public class ConfInfoDetailFragment extends BaseFragment2
        implements Toolbar.OnMenuItemClickListener, View.OnClickListener, UiEventBus.UiEventListener {

    // UI references.
    @BindView(R.id.ll_vc_enter_info_area)
    public LinearLayout mLlVcEnterInfoArea;
    @BindView(R.id.tv_section_title_schedule)
    public TextView mTvSectionTitleSchedule;
    @BindView(R.id.tv_start_time_title)
    public TextView mTvStartTimeTitle;
    @BindView(R.id.tv_start_time_value)
    public TextView mTvStartTimeValue;
    @BindView(R.id.tv_duration_title)
    public TextView mTvDurationTitle;
    @BindView(R.id.tv_duration_value)
    public TextView mTvDurationValue;
    @BindView(R.id.tv_duration_limit)
    public TextView mTvDurationLimit;
    @BindView(R.id.tv_alert_title)
    public TextView mTvAlertTitle;
    @BindView(R.id.tv_alert_value)
    public TextView mTvAlertValue;
    @BindView(R.id.tv_section_title_detail_info)
    public TextView mTvSectionTitleDetailInfo;
    @BindView(R.id.iv_detail_info_folder_icon)
    public ImageView mDetailInfoFolderIcon;
    @BindView(R.id.rl_detail_info_list_area)
    public RelativeLayout mDetailInfoListArea;
    @BindView(R.id.tv_agenda_title)
    public TextView mTvAgendaTitle;
    @BindView(R.id.tv_agenda_value)
    public TextView mTvAgendaValue;

    @BindView(R.id.tv_conf_title)
    public TextView mTvConfTitle;
    @BindView(R.id.tv_conf_type_info)
    public TextView mTvConfTypeInfo;
    @BindView(R.id.tv_conf_password)
    public TextView mTvConfPassword;
    @BindView(R.id.iv_share)
    public ImageButton mIbShare;

    @BindView(R.id.tv_vc_enter_info_title)
    public TextView mTvVcEnterInfoTitle;
    @BindView(R.id.tv_vc_enter_info_desc)
    public TextView mTvVcEnterInfoDesc;

    @BindView(R.id.tv_enterable_time_title)
    public TextView mTvEnterableTimeTitle;
    @BindView(R.id.tv_enterable_time_value)
    public TextView mTvEnterableTimeValue;

    @BindView(R.id.ll_auto_extension_area)
    public LinearLayout mLlAutoExtensionArea;
    @BindView(R.id.tv_auto_extension_title)
    public TextView mTvAutoExtensionTitle;
    @BindView(R.id.tv_auto_extension_desc)
    public TextView mTvAutoExtensionDesc;
    @BindView(R.id.tv_auto_extension_value)
    public TextView mTvAutoExtensionValue;

    @BindView(R.id.ll_open_meeting_area)
    public LinearLayout mLlOpenMeetingArea;
    @BindView(R.id.tv_open_meeting_title)
    public TextView mTvOpenMeetingTitle;
    @BindView(R.id.tv_open_meeting_desc)
    public TextView mTvOpenMeetingDesc;
    @BindView(R.id.tv_open_meeting_value)
    public TextView mTvOpenMeetingValue;
    @BindView(R.id.ll_ext_vc_entrance_area)
    public LinearLayout mLlExtVcEntranceArea;
    @BindView(R.id.tv_ext_vc_entrance_title)
    public TextView mTvExtVcEntranceTitle;
    @BindView(R.id.tv_ext_vc_entrance_value)
    public TextView mTvExtVcEntranceValue;
    @BindView(R.id.tv_ext_vc_entrance_desc)
    public TextView mTvExtVcEntranceDesc;

    @BindView(R.id.tv_managing_participants_auth_title)
    public TextView mTvManagingParticipantsAuthTitle;
    @BindView(R.id.tv_managing_participants_auth_value)
    public TextView mTvManagingParticipantsAuthValue;
    @BindView(R.id.tv_managing_contents_auth_title)
    public TextView mTvManagingContentsAuthTitle;
    @BindView(R.id.tv_managing_contents_auth_value)
    public TextView mTvManagingContentsAuthValue;
    @BindView(R.id.tv_record_auth_title)
    public TextView mTvRecordAuthTitle;
    @BindView(R.id.tv_record_auth_value)
    public TextView mTvRecordAuthValue;

    @BindView(R.id.rl_ac_sharing_area)
    public RelativeLayout mRlAcCodeSharingArea;
    @BindView(R.id.tv_ac_sharing_title)
    public TextView mTvAcCodeSharingTitle;
    @BindView(R.id.tv_ac_sharing_value)
    public TextView mTvAcCodeSharingValue;

    @BindView(R.id.tv_non_member_pw_title)
    public TextView mTvNonMemberPwTitle;
    @BindView(R.id.tv_non_member_pw_desc)
    public TextView mTvNonMemberPwDesc;
    @BindView(R.id.tv_non_member_pw_value)
    public TextView mTvNonMemberPwValue;

    @BindView(R.id.tv_email_language_title)
    public TextView mTvEmailLanguageTitle;
    @BindView(R.id.tv_email_language_value)
    public TextView mTvEmailLanguageValue;

    @BindView(R.id.tv_sending_sms_title)
    public TextView mTvSendingSmsTitle;
    @BindView(R.id.tv_sending_sms_desc)
    public TextView mTvSendingSmsDesc;
    @BindView(R.id.tv_sending_sms_value)
    public TextView mTvSendingSmsValue;

    @BindView(R.id.rl_detail_info)
    public RelativeLayout mDetailInfoArea;
    @BindView(R.id.rl_record_auth_area)
    public RelativeLayout mRecordAuthArea;

    public Toolbar toolbar;
    public ExpandableListView expandableListView;

    public RelativeLayout bottomArea;
    public Button leftButton;
    public Button rightButton;

    /**
     * Created in onCreateView. setLoadingVisible ignores calls while it is null, and onDestroyView
     * dismisses it if it is still showing.
     */
    public ProgressDialog loadingDialog;

    /**
     * Holds the zone picked by the most recent successful convertToLocalTime call. The share
     * action reads its ID before converting again.
     */
    public TimeZone meetingTimeZone;

    public boolean readOnlyMode;
    /**
     * Read from the arguments in onCreate. Passed to the presenter's loads and to several child
     * screens, such as the modification screen, the entry dialog, the member picker and the codec
     * list.
     */
    public int confMode;

    /**
     * Shared static formatter. convertToLocalTime sets its time zone on every call, so the zone
     * from the last call stays on it for any later user.
     */
    public static DateFormat outputDateFormat;
    /**
     * Same object as DateFormats.serverFormat, so the setTimeZone call in convertToLocalTime
     * changes that shared formatter for every other holder too.
     */
    public static final DateFormat inputDateFormat = DateFormats.serverFormat;
    public static final DateFormat utcDateFormat = DateFormats.utcFormat;
    public static final DateFormat shortDateFormat = DateFormats.shortFormat;

    public static final int requestCodeFlag = GraphicUtil.getAppDimensionPx(0x7f07011a);

    public Unbinder unbinder;

    /**
     * Built in onCreateView over memberItems, codecItems and documentItems. Its groupTypes list is
     * rebuilt in rebuildListData.
     */
    public ConfDetailListAdapter listAdapter;

    /**
     * Read by the entry button, the share subject and onSubmitChanges. Those branches test for 1,
     * 2 and 3, and the field starts at 0.
     */
    public int pageIndex = 0;
    public String pendingText = "";

    /**
     * Kept so that language and orientation changes can update it while it is visible.
     * onSubmitChanges replaces it with a new instance each time it opens the options dialog.
     */
    public OptionsDialogFragment dialogFragment;
    /**
     * Created with this fragment at construction, before onCreate runs, so the presenter exists
     * for every lifecycle callback below.
     */
    public final ConfInfoDetailPresenter presenter = new ConfInfoDetailPresenter(this);

    /**
     * Backing lists handed to the adapter. They are final and never reassigned; rebuildListData
     * clears and refills them in place, and onChildClick indexes memberItems by child position.
     */
    public final List<MemberItem> memberItems = new ArrayList<>();
    public final List<VConfCodec> codecItems = new ArrayList<>();
    public final List<VConfDocument> documentItems = new ArrayList<>();

    /**
     * Click gate. True means the next gated action may run; scheduleRefresh sets it to false, and
     * refreshHandler sets it back to true.
     */
    public boolean pendingRefresh = true;
    /**
     * Bound to the main looper, so the flag is reset on the UI thread. Any message reopens the
     * gate, whatever its what value.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            pendingRefresh = true;
        }
    };

    /**
     * The seven UI bus codes this fragment listens for, each handled in handleUiEvent. The list is
     * registered in onCreate and dropped in onDestroy, so events can arrive while the view is
     * gone.
     */
    public final UiEventBus.ActionList uiEventRegistry = new UiEventBus.ActionList(
            Arrays.asList(70077, 70111, 70107, 70108, 70109, 70110, 50026));

    /**
     * Without arguments, confMode stays 0 and readOnlyMode stays false. The bus registration here
     * pairs with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            confMode = getArguments().getInt(zalCreateConfResponse.getEnumTypeSetTitle());
            readOnlyMode = getArguments().getBoolean(FragmentTags.readOnlyKey());
        }

        UiEventBus.register(this, uiEventRegistry);
    }

    /**
     * Sets up the toolbar, the bottom buttons and the list from the fragment layout, binds the
     * header fields, and wires the adapter. It then starts two loads: the conference for confMode,
     * and common data from the repository. The common data subscription joins
     * presenter.subscriptions so that onDestroy can stop it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(0x7f0c0367, container, false);
        expandableListView = (ExpandableListView) view.findViewById(0x7f0900d8);

        toolbar = (Toolbar) view.findViewById(0x7f090423);
        toolbar.setTitle(0x7f0f010e);
        // This menu is the one whose eight item titles onLanguageChanged resets by id.
        toolbar.inflateMenu(0x7f0d0008);
        toolbar.setOverflowIcon(ResourcesHelper.getDrawable(getResources(), 0x7f08034a, null));
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationIcon(0x7f0800a9);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation also passes through the click gate, so a second tap within 500
                // ms of a gated action is only logged.
                if (requestRefresh(ConfInfoDetailFragment.this)) {
                    ConfInfoDetailFragment.this.getActivity().onBackPressed();
                } else {
                    Logger.warn(NonMemberLoginFragmentStrings.clickIgnoredMessage());
                }
            }
        });

        bottomArea = (RelativeLayout) view.findViewById(0x7f090318);
        leftButton = (Button) view.findViewById(0x7f090066);
        rightButton = (Button) view.findViewById(0x7f090067);
        loadingDialog = new ProgressDialog(getContext());

        View header = inflater.inflate(0x7f0c0368, expandableListView, false);
        // ButterKnife binds every @BindView field to the header, not to the fragment root. Those
        // fields are valid only from here until unbind in onDestroyView, so the listener and text
        // calls on mIbShare, mDetailInfoArea and mTvAutoExtensionDesc must come after this line.
        unbinder = ButterKnife.bind(this, header);
        mIbShare.setOnClickListener(this);
        mDetailInfoArea.setOnClickListener(this);
        // The description is formatted with 30 as its argument; onLanguageChanged repeats the same
        // call so the value survives a language switch.
        mTvAutoExtensionDesc.setText(getString(0x7f0f0211, 30));
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Added with isSelectable false, so the header scrolls with the list but is not treated as
        // a selectable item.
        expandableListView.addHeaderView(header, null, false);
        listAdapter = new ConfDetailListAdapter(getActivity(), memberItems, codecItems, documentItems);
        listAdapter.listener = new ConfDetailListAdapter.Listener() {
        };

        expandableListView.setFastScrollEnabled(false);
        expandableListView.setVerticalScrollBarEnabled(false);
        // No group indicator is drawn; rebuildListData expands every group itself after each data
        // change.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    // childPosition indexes memberItems only in the members group. A tap in the
                    // codec or document group is not handled here. The catch only logs.
                    if (!Integer.valueOf(0).equals(listAdapter.groupTypes.get(groupPosition))) {
                        return false;
                    }
                    MemberItem item = memberItems.get(childPosition);
                    openMemberProfile(item);
                } catch (Exception e1) {
                    Logger.error(ConferenceStringTableB.childClickErrorMessage());
                }

                return true;
            }
        });
        expandableListView.setAdapter(listAdapter);
        // Joins two string resources with the separator string from
        // R$styleMaskUtil.bCheckAppCompatTheme(). onLanguageChanged builds the same text again.
        mTvSendingSmsDesc.setText(getString(0x7f0f0114) + R$styleMaskUtil.bCheckAppCompatTheme() + getString(0x7f0f0262));
        loadingDialog = new ProgressDialog(getContext());
        // First load of the conference for the mode read from the arguments.
        presenter.loadConference(presenter.view.confMode);
        presenter.subscriptions.add(AppContext.conferenceRepository.loadCommonData().subscribe(new CommonDataSubscriber(presenter)));
        return view;
    }

    /**
     * Refreshes the detail and reloads common data first. It then reapplies the toolbar title,
     * every header title and the eight menu item titles from resources, so already-built text
     * follows the new language.
     */
    @Override
    public void onLanguageChanged() {
        toolbar.setTitle(0x7f0f010e);
        presenter.refreshDetail(null);

        presenter.subscriptions.add(AppContext.conferenceRepository.loadCommonData().subscribe(new CommonDataSubscriber(presenter)));
        mTvSectionTitleSchedule.setText(0x7f0f0116);
        mTvStartTimeTitle.setText(0x7f0f040f);
        mTvDurationTitle.setText(0x7f0f0187);
        // The duration limit line is rewritten only when isExternalInfoSet is true; otherwise the
        // text it held before is kept.
        if (isExternalInfoSet()) {
            mTvDurationLimit.setText(ViewHelpers.newBuilder(DetailTexts.durationLimitPrefix()).append(getString(0x7f0f0060)).append(zalCreateConfResponse.gGetNumBlocks()).toString());
        }
        mTvAlertTitle.setText(0x7f0f0386);
        mTvSectionTitleDetailInfo.setText(0x7f0f0105);
        mTvAgendaTitle.setText(0x7f0f0084);
        mTvVcEnterInfoTitle.setText(0x7f0f054a);
        mTvEnterableTimeTitle.setText(0x7f0f033a);
        mTvRecordAuthTitle.setText(0x7f0f037c);
        mTvManagingContentsAuthTitle.setText(0x7f0f0127);
        mTvManagingParticipantsAuthTitle.setText(0x7f0f0314);
        mTvSendingSmsTitle.setText(0x7f0f03ff);
        mTvSendingSmsDesc.setText(getString(0x7f0f0114) + R$styleMaskUtil.bCheckAppCompatTheme() + getString(0x7f0f0262));
        mTvOpenMeetingTitle.setText(0x7f0f02da);
        mTvOpenMeetingDesc.setText(0x7f0f00a3);
        mTvExtVcEntranceTitle.setText(0x7f0f01bb);
        mTvExtVcEntranceDesc.setText(0x7f0f059c);
        mTvNonMemberPwTitle.setText(0x7f0f02b9);
        mTvNonMemberPwDesc.setText(0x7f0f02bc);
        mTvEmailLanguageTitle.setText(0x7f0f02ba);
        mTvAutoExtensionTitle.setText(0x7f0f00b7);
        mTvAutoExtensionDesc.setText(getString(0x7f0f0211, 30));
        mTvAcCodeSharingTitle.setText(0x7f0f03f8);

        Menu menu = toolbar.getMenu();
        menu.findItem(0x7f09029b).setTitle(0x7f0f018c);
        menu.findItem(0x7f0902a5).setTitle(0x7f0f0233);
        menu.findItem(0x7f0902b3).setTitle(0x7f0f040d);
        menu.findItem(0x7f0902b1).setTitle(0x7f0f0193);
        menu.findItem(0x7f0902b0).setTitle(0x7f0f0135);
        menu.findItem(0x7f09028f).setTitle(0x7f0f00d0);
        menu.findItem(0x7f09029e).setTitle(0x7f0f01ba);
        menu.findItem(0x7f0902a0).setTitle(0x7f0f0195);

        // Only a visible options dialog refreshes its texts; a hidden or absent one is left alone.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.refreshTexts();
        }
    }

    /**
     * Keeps the options dialog's button row in step with the screen. An orientation value of 1
     * sets LinearLayout.VERTICAL (1) and any other value sets HORIZONTAL (0).
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (dialogFragment != null && dialogFragment.isVisible()) {
            LinearLayout linearLayout = dialogFragment.buttonArea;
            linearLayout.setOrientation(orientation == 1 ? 1 : 0);
        }
    }

    /**
     * Releases the ButterKnife bindings and dismisses a showing loading dialog, so neither
     * outlives the view. The presenter's subscriptions stay active until onDestroy.
     */
    @Override
    public void onDestroyView() {
        Logger.debug(zajParticipantQnaFragment$c.getSequentialNumberAccess$600());

        unbinder.unbind();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        super.onDestroyView();
    }

    /**
     * Unsubscribes everything the presenter added to its CompositeSubscription, including requests
     * started from confirm dialogs that are still in flight. It then leaves the UI bus.
     */
    @Override
    public void onDestroy() {
        CompositeSubscription subscriptions = presenter.subscriptions;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        UiEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Turns a server time string into text in the meeting zone. The zone comes from
     * DateFormats.toTimeZone, given the parsed instant and the user's time zone info, and is
     * stored in meetingTimeZone. The string is then parsed again in a fixed zone from
     * R$styleMaskUtil and formatted with outputDateFormat. On a ParseException the message is
     * logged and an empty string is returned; if the first parse fails, meetingTimeZone keeps its
     * earlier value.
     */
    public final String convertToLocalTime(String str) {
        String str2;

        try {
            TimeZoneInfo tzInfo = AppContext.session.signInInfo.getMyTimeZone();
            TimeZone zone = meetingTimeZone = DateFormats.toTimeZone(DateFormats.serverFormat.parse(str), tzInfo);
            outputDateFormat.setTimeZone(zone);
            inputDateFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
            Date date = inputDateFormat.parse(str);
            str2 = outputDateFormat.format(Long.valueOf(date.getTime()));
        } catch (ParseException e1) {
            Logger.error(ViewHelpers.newBuilder(zajParticipantQnaFragment$c.getVehicleDescriptorSectionDeserializeWithType()).append(e1.getMessage()).toString());
            str2 = "";
        }

        return str2;
    }

    /**
     * True only when the detail's limitType is non-empty and equal to the string from
     * zajParticipantQnaFragment$c; null or empty gives false. It reads presenter.detail directly,
     * so a detail must already be loaded.
     */
    public final boolean isExternalInfoSet() {
        String externalInfo = presenter.detail.limitType;
        if (!TextUtils.isEmpty(externalInfo)) {
            if (TextUtils.equals(externalInfo, zajParticipantQnaFragment$c.getWorldManufacturerIDGetConferenceLimitMinutes())) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Show or hide is a no-op while the dialog is null. Hiding checks isShowing first, so calling
     * it twice is harmless.
     */
    public void setLoadingVisible(boolean visible) {
        if (loadingDialog != null) {
            if (visible) {
                loadingDialog.show();
            } else if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Handles only request code 1. Any grant result of -1, which is
     * PackageManager.PERMISSION_DENIED, marks the request as denied; an empty result array leaves
     * granted true. Granted posts Events.permissionResult on the default EventBus. Denied shows a
     * dialog whose positive button opens the app settings and whose negative button cancels.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult == -1) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                EventBus.getDefault().post(Events.permissionResult);
            } else {
                showConfirmDialog(0x7f0f0210, 0x7f0f011a, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfInfoDetailFragment.this.openAppSettings();
                    }
                }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, true);
            }
        }
    }

    /**
     * Asks the presenter to refresh the detail, with a null argument, every time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshDetail(null);
    }

    // Lets one action through and blocks further ones for 500 ms.
    public final boolean scheduleRefresh() {
        if (!pendingRefresh) {
            return false;
        }

        pendingRefresh = false;
        // The message's what and its delay are both 500. The handler ignores what, so the delay
        // alone sets the window. Example: taps at 0 ms and 300 ms return true then false, and a
        // tap at 600 ms returns true again.
        refreshHandler.sendEmptyMessageDelayed(500, 500);
        return true;
    }

    /**
     * Each menu action runs only when the click gate is open; otherwise the tap is logged. Edit,
     * start now and cancel first check the detail's manageable flag and show a one-button notice
     * when it is false. The other actions do not read that flag. The method returns false for
     * every item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (scheduleRefresh()) {
            boolean myRole = presenter.detail.manageable;
            String memberListKey = R$styleMaskUtil.setPrettyPrinterInitializerParseFrom();
            String detailTag = FragmentTags.confInfoDetail();

            switch (item.getItemId()) {
                case R.id.menu_edit: {
                    if (!myRole) {
                        showConfirmDialogText(getString(0x7f0f0393), 0x7f0f011a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, 0x7f0f02cd, null, true);
                    } else {
                        // Child screens follow one pattern: add into the shared container under a
                        // tag, hide the detail fragment found by its tag, add the step to the back
                        // stack, then commit.
                        FragmentTransaction ft = new FragmentTransaction((FragmentHost2) getFragmentManager());
                        // Receives the presenter's detail converted with toConferenceInfo(true),
                        // plus the current mode.
                        ConferenceModificationFragment confModFrag = ConferenceModificationFragment.newInstance(null, presenter.toConferenceInfo(true), confMode);

                        ft.addFragment(0x7f09013a, confModFrag, R$styleMaskUtil.onStartGetBuilder(), 1);
                        ft.hide(getFragmentManager().findFragmentByTag(detailTag));
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                    break;
                }

                case R.id.menu_start_conference_now: {
                    if (!myRole) {
                        showConfirmDialogText(getString(0x7f0f0393), 0x7f0f011a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, 0x7f0f02cd, null, true);
                    } else {
                        // After confirmation, the start is left to presenter.startConference with
                        // a null argument.
                        showConfirmDialog(0x7f0f017d, 0x7f0f011a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.startConference(null);
                            }
                        }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }, true);
                    }
                    break;
                }

                case R.id.menu_finish_conference: {
                    showConfirmDialog(0x7f0f0163, 0x7f0f011a, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shows the loading dialog before the request.
                            // FinishConferenceSubscriber gets the result, and its subscription
                            // joins presenter.subscriptions so that onDestroy ends it.
                            ConfInfoDetailPresenter presenter = ConfInfoDetailFragment.this.presenter;
                            presenter.view.setLoadingVisible(true);
                            presenter.subscriptions.add(AppContext.conferenceRepository.finishConference(presenter.detail.confId).subscribe(new FinishConferenceSubscriber(presenter)));
                        }
                    }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, true);
                    break;
                }

                case R.id.menu_cancel_conference: {
                    if (!myRole) {
                        showConfirmDialogText(getString(0x7f0f0393), 0x7f0f011a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, 0x7f0f02cd, null, true);
                    } else {
                        showConfirmDialog(0x7f0f015a, 0x7f0f011a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Builds the cancel request here rather than through a repository
                                // method. A map holds the detail's cancelValue under one key and
                                // TRUE under another, and is sent with confId on an io thread; the
                                // result is observed on the main thread. The lifted ActionOperator
                                // wraps CancelConferenceAction and feeds a ResultSubject. That
                                // subscription joins the repository's CompositeSubscription, while
                                // CancelConferenceSubscriber listens to the subject from the
                                // presenter's subscriptions.
                                ConfInfoDetailPresenter presenter = ConfInfoDetailFragment.this.presenter;
                                presenter.view.setLoadingVisible(true);
                                CompositeSubscription subscriptions = presenter.subscriptions;
                                ConferenceRepository repository = AppContext.conferenceRepository;
                                ConferenceDetail detail = presenter.detail;
                                int confId = detail.confId;
                                String cancelValue = detail.cancelValue;
                                ResultSubject subject = ResultSubject.create();
                                HashMap map = ViewHelpers.mapOf(BooleanResultAutoAnnotation.CDrawableStateChanged(), cancelValue);
                                map.put(BooleanResultAutoAnnotation.DX(), Boolean.TRUE);
                                CompositeSubscription repositorySubscriptions = repository.subscriptions;
                                Observable observable = ApiProvider.get().cancelConference(confId, map)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                CancelConferenceAction action = new CancelConferenceAction(repository, confId);
                                repositorySubscriptions.add(observable.lift(new ActionOperator<>(action)).subscribeSubject(subject));
                                subscriptions.add(subject.asObservable().subscribe(new CancelConferenceSubscriber(presenter)));
                            }
                        }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }, true);
                    }
                    break;
                }

                case R.id.menu_extend_duration: {
                    showConfirmDialog(0x7f0f0166, 0x7f0f011a, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // codecItems reflects the last rebuildListData. With no codecs, the
                            // plain extension is requested; with any codec, extendConferenceWith
                            // gets the default value from NonMemberLoginFragmentStrings.
                            if (codecItems.isEmpty()) {
                                presenter.extendConference();
                            } else {
                                presenter.extendConferenceWith(NonMemberLoginFragmentStrings.extendDefaultValue());
                            }
                        }
                    }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, true);
                    break;
                }

                case R.id.menu_invite: {
                    // Checks for a free place before opening the member picker. countsHost chooses
                    // the counting rule. Both rules walk a new list built from the members map's
                    // entries and count only members whose role matches one of the three role
                    // strings read above.
                    boolean customDefined = presenter.detail.countsHost();
                    String meetingRole = zajParticipantQnaFragment$c.getVINOnClick();
                    String role_al = zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll();
                    String role_fa = ConferenceStringTableB.secondaryRole();
                    String role_wa = zalCreateConfResponse.getEnumTypeCountGetScrollRange();

                    boolean checkFlag;
                    if (!customDefined) {
                        int myRoleValue = presenter.detail.maxParticipants;
                        Iterator<Map.Entry<String, MemberItem>> iterator = new ArrayList<>(presenter.detail.members.entrySet()).iterator();
                        int groupCount = 0;
                        while (iterator.hasNext()) {
                            MemberItem entryMember = iterator.next().getValue();
                            if (TextUtils.equals(entryMember.role, role_wa)
                                    || TextUtils.equals(entryMember.role, role_fa)
                                    || TextUtils.equals(entryMember.role, role_al)) {
                                groupCount++;
                            }
                        }

                        Logger.info(meetingRole + myRoleValue + zajParticipantQnaFragment$c.getVehicleAttributesV() + groupCount);
                        // In this branch every matching member uses a place, whether active or
                        // not, and the host is not set aside. Example: maxParticipants 5 with 5
                        // matching members gives 5 > 5, which is false, so the full toast appears;
                        // with 4 matching members the picker opens.
                        checkFlag = myRoleValue > groupCount;
                    } else {
                        int ourRoleValue = presenter.detail.maxParticipants;
                        Iterator<Map.Entry<String, MemberItem>> iterator = new ArrayList<>(presenter.detail.members.entrySet()).iterator();
                        int currentIndex = 0;

                        while (iterator.hasNext()) {
                            Map.Entry<String, MemberItem> entry = iterator.next();
                            // The host's own map entry is skipped here, and only matching members
                            // whose isActive is true are counted.
                            if (TextUtils.equals(entry.getKey(), presenter.detail.hostUserId)) {
                                continue;
                            }

                            MemberItem member = entry.getValue();
                            if (TextUtils.equals(member.role, role_wa)
                                    || TextUtils.equals(member.role, role_fa)
                                    || TextUtils.equals(member.role, role_al)) {
                                if (member.isActive()) {
                                    currentIndex++;
                                }
                            }
                        }

                        Logger.info(meetingRole + ourRoleValue + InviteLogTexts.inviteCountLabel() + currentIndex);
                        // The host takes one of the places.
                        checkFlag = ourRoleValue - 1 > currentIndex;
                    }

                    // Example for the host branch: maxParticipants 5 with 3 active non-host
                    // members gives 4 > 3, so the picker opens; with 4 such members, 4 > 4 is
                    // false and the toast is shown.
                    if (!checkFlag) {
                        showToast(0x7f0f0277);
                    } else {
                        HashMap<String, List<WebMemberInfo>> previousMembers = new HashMap<>();
                        // The current members go in under memberListKey. The open-VMR path uses
                        // the same key but fills it with getMemberInfos(true, true).
                        previousMembers.put(memberListKey, presenter.getMemberInfos(false, true));
                        MemberFragment memberFragment = MemberFragment.newInstance(previousMembers, detailTag, confMode, false);

                        FragmentTransaction ft = new FragmentTransaction((FragmentHost2) getFragmentManager());
                        ft.addFragment(0x7f09013a, memberFragment, R$styleMaskUtil.aParseDelimitedFrom(), 1);
                        ft.hide(getFragmentManager().findFragmentByTag(detailTag));
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                    break;
                }

                case R.id.menu_open_vmr: {
                    HashMap<String, List<WebMemberInfo>> previousMembers = new HashMap<>();
                    previousMembers.put(memberListKey, presenter.getMemberInfos(true, true));

                    FragmentTransaction ft = new FragmentTransaction((FragmentHost2) getFragmentManager());

                    // True when the detail has any codec. Otherwise it is true when any sorted
                    // member's role equals the string from
                    // zalCreateConfResponse.hAnimateContentIn(), and the loop stops at the first
                    // match. The share action tests the same string against the detail's features.
                    boolean bCheckOtherHosts = false;
                    if (presenter.detail.codecs.size() > 0) {
                        bCheckOtherHosts = true;
                    } else {
                        for (Map.Entry<String, MemberItem> entry : presenter.detail.sortedMembers()) {
                            if (TextUtils.equals(entry.getValue().role, zalCreateConfResponse.hAnimateContentIn())) {
                                bCheckOtherHosts = true;
                                break;
                            }
                        }
                    }

                    CreateVMRConfFragment frag = CreateVMRConfFragment.newInstance(previousMembers, bCheckOtherHosts);
                    ft.addFragment(0x7f09013a, frag, zalCreateConfResponse.getOptionsD(), 1);
                    ft.hide(getFragmentManager().findFragmentByTag(detailTag));
                    ft.addToBackStack(null);
                    ft.commit();
                    break;
                }

                case R.id.menu_send_email_alert: {
                    showConfirmDialog(0x7f0f0589, 0x7f0f011a, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ConfInfoDetailPresenter presenter = ConfInfoDetailFragment.this.presenter;

                            presenter.view.setLoadingVisible(true);
                            // Sends resendEmail for confId with true. ResendEmailSubscriber
                            // handles the result, and the loading dialog is shown first.
                            presenter.subscriptions.add(AppContext.conferenceRepository.resendEmail(presenter.detail.confId, true).subscribe(new ResendEmailSubscriber(presenter)));
                        }
                    }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, true);
                    break;
                }

                default:
                    break;
            }
        } else {
            Logger.warn(NonMemberLoginFragmentStrings.clickIgnoredMessage());
        }

        return false;
    }

    /**
     * Handles the detail header toggle, the two entry buttons and the share icon. Only the entry
     * buttons pass through the click gate; toggling and sharing run on every tap.
     */
    @Override
    public void onClick(View view) {
        String clickIgnored = NonMemberLoginFragmentStrings.clickIgnoredMessage();
        boolean switchToWebCall = false;
        switch (view.getId()) {
            case R.id.rl_detail_info: {
                // 0 and 8 are View.VISIBLE and View.GONE, so each tap flips the list area between
                // shown and gone and swaps the folder icon to match.
                if (mDetailInfoListArea.getVisibility() == 0) {
                    mDetailInfoFolderIcon.setImageResource(0x7f080299);
                    mDetailInfoListArea.setVisibility(8);
                } else {
                    mDetailInfoFolderIcon.setImageResource(0x7f080298);
                    mDetailInfoListArea.setVisibility(0);
                }
                break;
            }

            case R.id.btn_enter_ac_reopen: {
                if (!scheduleRefresh()) {
                    Logger.warn(clickIgnored);
                    return;
                }

                // When pageIndex is 3, the reservation detail screen opens instead of the entry
                // dialog. For any other value the dialog opens, told to switch to web call only
                // when pageIndex is 1. Example: pageIndex 0 opens the dialog with false.
                if (pageIndex != 3) {
                    if (pageIndex == 1) {
                        switchToWebCall = true;
                    }
                    ConferenceEntryDialog.newInstance(confMode, presenter.detail.accessCode, switchToWebCall)
                            .show(getFragmentManager(), zalCreateConfResponse.valuesObtainAttributes());
                } else {
                    FragmentTransaction ft = new FragmentTransaction((FragmentHost2) getFragmentManager());
                    ft.addFragment(0x7f09013a, ReservationDetailFragment.newInstance(null, presenter.toConferenceInfo(true)),
                            zalCreateConfResponse.hasNameRealmGet$mEngName(), 1);
                    ft.hide(getFragmentManager().findFragmentByTag(FragmentTags.confInfoDetail()));
                    ft.addToBackStack(null);
                    ft.commit();
                }
                break;
            }

            case R.id.btn_enter_wc: {
                if (!scheduleRefresh()) {
                    Logger.warn(clickIgnored);
                    return;
                }

                // Entry into the web conference is left to the presenter once the gate allows it.
                presenter.enterWebConference();
                break;
            }

            case R.id.iv_share: {
                String strPlainText = "";
                String customMessage;
                // The subject text is built only when the title is non-empty. A link resource has
                // two patterns replaced with the same replacement string, then one of two
                // templates wraps it: one for pageIndex 2, the other for every other value.
                // replaceAll treats its first argument as a regular expression.
                if (!TextUtils.isEmpty(presenter.detail.title)) {
                    String replacement = R$styleMaskUtil.onLayoutChangeClone();
                    String url = getString(0x7f0f0028).replaceAll(R$styleMaskUtil.aA(), replacement).replaceAll(R$styleMaskUtil.bCheckAppCompatTheme(), replacement);
                    StringBuffer strBuf = new StringBuffer();

                    if (pageIndex != 2) {
                        strBuf.append(getString(0x7f0f024e, url));
                    } else {
                        strBuf.append(getString(0x7f0f0250, url));
                    }

                    customMessage = strBuf.toString();
                } else {
                    customMessage = "";
                }

                ConferenceDetail info = presenter.detail;
                String aconCode = info.hostUserId;
                MemberItem hostMember = info.members.get(aconCode);
                String aconPc = hostMember == null ? "" : hostMember.displayName();

                // The share text is built only when the host name, title, start time, meeting zone
                // and agenda are all non-empty. Otherwise an error is shown and the conference is
                // reloaded. meetingTimeZone is read here, before convertToLocalTime runs below, so
                // it must already hold a zone from an earlier conversion. A missing host entry
                // gives an empty host name.
                if (!TextUtils.isEmpty(aconCode) && !TextUtils.isEmpty(aconPc) && !TextUtils.isEmpty(info.title)
                        && !TextUtils.isEmpty(info.startTime) && !TextUtils.isEmpty(meetingTimeZone.getID())
                        && !TextUtils.isEmpty(info.agenda)) {
                    // Builds the body in blocks separated by blank lines. The first holds the
                    // title, the local start time with the user's getGmt() value, the conference
                    // id and an optional password. The next holds the invitation heading and the
                    // agenda. The last, when offered, holds the access code and the dial-in
                    // numbers.
                    TimeZoneInfo myTimeZone = AppContext.session.signInInfo.getMyTimeZone();
                    StringBuffer strBuf = new StringBuffer();
                    String bullet = R$styleMaskUtil.dSetFrame();

                    strBuf.append(System.lineSeparator() + bullet + getString(0x7f0f010e));
                    strBuf.append(System.lineSeparator() + getString(0x7f0f03f2, info.title));
                    // convertToLocalTime also resets meetingTimeZone here, so the next share
                    // checks the zone taken from this conversion.
                    strBuf.append(System.lineSeparator() + getString(0x7f0f03f7, convertToLocalTime(info.startTime))
                            + zalCreateConfResponse.fGetStatCd() + myTimeZone.getGmt() + zalCreateConfResponse.gGetNumBlocks());
                    strBuf.append(System.lineSeparator() + getString(0x7f0f03f3, info.confId));

                    // The password line is left out when the password is empty or equal to the
                    // string from zajParticipantQnaFragment$c.getPlantCodeZab().
                    String password = info.password();
                    if (!TextUtils.isEmpty(password)
                            && !TextUtils.equals(password, zajParticipantQnaFragment$c.getPlantCodeZab())) {
                        strBuf.append(System.lineSeparator() + getString(0x7f0f03f6, password));
                    }
                    strBuf.append(System.lineSeparator());

                    strBuf.append(System.lineSeparator() + bullet + getString(0x7f0f0247));
                    strBuf.append(System.lineSeparator() + getString(0x7f0f0252));
                    strBuf.append(System.lineSeparator() + info.agenda);

                    // Dial-in numbers are only listed when the conference offers them.
                    if (info.features.contains(zalCreateConfResponse.hAnimateContentIn())) {
                        strBuf.append(System.lineSeparator());
                        strBuf.append(System.lineSeparator() + bullet + getString(0x7f0f0248, info.accessCode));
                        strBuf.append(System.lineSeparator() + getString(0x7f0f00c9));

                        // Each stored dial number adds one line with its name and number; an empty
                        // store adds none, and the access code and closing lines are still
                        // written.
                        Iterator iterator = DialNumberStore.getDialNumbers().iterator();
                        while (iterator.hasNext()) {
                            DialNumberInfo number = (DialNumberInfo) iterator.next();
                            strBuf.append(System.lineSeparator() + zalCreateConfResponse.iA() + number.getName()
                                    + zalCreateConfResponse.jCall() + number.getDialNumber());
                        }

                        String suffix = zalCreateConfResponse.kGetRootElement();
                        // When the first suffix fails ViewHelpers.isValid, the second one is used, and
                        // either is appended to the session prefix.
                        if (!ViewHelpers.isValid(suffix)) {
                            suffix = zalCreateConfResponse.lA();
                        }
                        // The session prefix joined with the chosen suffix fills the template of
                        // the closing line.
                        String dn = SessionManager2.getInstance().prefix + suffix;
                        strBuf.append(System.lineSeparator() + System.lineSeparator() + zalCreateConfResponse.mOnStopNestedScroll()
                                + getString(0x7f0f03c0, dn));
                    }

                    strPlainText = strBuf.toString();
                }

                // An empty body shows the error message and reloads the conference instead of
                // opening the chooser; any missing field checked above leaves the body empty. The
                // intent's action, category, extras and MIME type all come from string getters,
                // and the intent goes through a system chooser.
                if (!TextUtils.isEmpty(strPlainText)) {
                    Intent share = new Intent(R$styleMaskUtil.writeComputeRawVarint32Size());
                    share.addCategory(R$styleMaskUtil.writeAbandon());

                    share.putExtra(R$styleMaskUtil.cGetDefaultInstanceForType(), customMessage);
                    share.putExtra(zalCreateConfResponse.nDisable(), strPlainText);
                    share.setType(zalCreateConfResponse.valueOfE());

                    startActivity(Intent.createChooser(share, getString(0x7f0f03f1)));
                } else {
                    showErrorMessage();
                    reloadConference();
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Every event is logged through showMessage first. Codec events read message.obj as a
     * VConfCodec and act only while codec control is not disabled in settings. Any exception, such
     * as an obj of another type, is logged and answered with bus event 89985, so it does not leave
     * this method.
     */
    @Override
    public void handleUiEvent(int eventType, Message message) {
        try {
            showMessage(DetailTexts.uiEventLogPrefix() + eventType);

            // A detached fragment stops here, after the log line, since several branches below use
            // the activity.
            if (getActivity() == null) {
                return;
            }

            if (eventType == 50026) {
                reloadConference();
            } else if (eventType == 70077) {
                getActivity().onBackPressed();
            } else {
                switch (eventType) {
                    case 70107:
                    // Both codes connect the given codec through CallManager using the current
                    // activity.
                    case 70109: {
                        if (!AppConfig.SettingsHolder.instance.isCodecControlDisabled()) {
                            VConfCodec vConfCodec = (VConfCodec) message.obj;
                            CallManager.getInstance().connectCodec(getActivity(), vConfCodec);
                        }
                        break;
                    }

                    case 70108: {
                        if (!AppConfig.SettingsHolder.instance.isCodecControlDisabled()) {
                            presenter.updateCodec((VConfCodec) message.obj);
                        }
                        break;
                    }

                    case 70110: {
                        if (!AppConfig.SettingsHolder.instance.isCodecControlDisabled()) {
                            presenter.refreshCodec((VConfCodec) message.obj);
                        }
                        break;
                    }

                    case 70111: {
                        if (!AppConfig.SettingsHolder.instance.isCodecControlDisabled()) {
                            openCodecList();
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        } catch (Exception e1) {
            Logger.exception(e1);
            UiEventBus.sendEvent(89985);
        }
    }

    /**
     * Looks up the tab host fragment by tag. When it exists, posts one of two TabMainFragment
     * notifications chosen by decrement and moves its ViewPager to page 1. The back stack is
     * popped in every case, even when the tab fragment is missing.
     */
    public void selectTabPage(boolean decrement) {
        Fragment fragment = getFragmentManager().findFragmentByTag(zalCreateConfResponse.getExtensionRangeCountA());
        if (fragment != null) {
            if (decrement) {
                TabMainFragment.postTabUnselected();
            } else {
                TabMainFragment.postValuesChanged();
            }

            ViewPager viewPager = (ViewPager) fragment.getView().findViewById(0x7f0905df);
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        }

        getFragmentManager().popBackStack();
    }

    /**
     * Loads the conference again for the current mode; used after a failed share and on bus event
     * 50026.
     */
    public void reloadConference() {
        presenter.loadConference(confMode);
    }

    /**
     * Only pageIndex 1 or 2 goes further; any other value is logged and ignored. The remaining
     * flags pick one outcome: a notice, option 4, option 8, or the options dialog.
     */
    public void onSubmitChanges(boolean checkFlag, boolean firstTime, boolean checkDoc, int syncStatusValue) {
        if (pageIndex != 1 && pageIndex != 2) {
            showMessage(zalCreateConfResponse.getEnumTypeListB());
            return;
        }

        // Example: checkFlag false and firstTime false show the notice with syncStatusValue filled
        // into its template, and nothing else happens.
        if (!checkFlag && !firstTime) {
            String text = getString(0x7f0f0277) + R$styleMaskUtil.bCheckAppCompatTheme() + getString(0x7f0f0275, syncStatusValue);
            showConfirmDialogText(text, 0x7f0f011a, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, 0x7f0f02cd, null, true);
            return;
        }

        // Reaching here means checkFlag or firstTime is true. checkFlag false applies option 4.
        // checkFlag true with checkDoc false applies option 8. Both true opens a new options
        // dialog whose listener is an OptionSelectionHandler built with this fragment.
        if (!checkFlag) {
            this.presenter.applyOption((byte) 4);
        } else if (!checkDoc) {
            this.presenter.applyOption((byte) 8);
        } else {
            if (dialogFragment != null) {
                dialogFragment = null;
            }
            dialogFragment = new OptionsDialogFragment();
            dialogFragment.listener = new OptionSelectionHandler(this);
            dialogFragment.show(getFragmentManager(), zalCreateConfResponse.getEnumTypeOrBuilderOnClick());
        }
    }

    /**
     * Reuses an existing profile screen found by its tag by swapping in the new member and
     * refreshing it. Otherwise it creates one and adds it with the usual add, hide and back-stack
     * pattern. Either way the profile gets a WebMemberInfo built from the tapped item.
     */
    public void openMemberProfile(MemberItem memberProfile) {
        Logger.debug(ViewHelpers.newBuilder(DetailTexts.memberProfileLogPrefix()).append(memberProfile.userId).toString());
        WebMemberInfo currentMember = new WebMemberInfo(memberProfile);
        FragmentManager fm = getFragmentManager();
        String profileTag = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.setShadowSizeA();

        MemberProfileFragment memberProfileFrag = (MemberProfileFragment) fm.findFragmentByTag(profileTag);
        if (memberProfileFrag == null) {
            memberProfileFrag = MemberProfileFragment.newInstance(currentMember, false);

            FragmentTransaction ft = new FragmentTransaction((FragmentHost2) getFragmentManager());
            ft.addFragment(0x7f09013a, memberProfileFrag, profileTag, 1);
            ft.hide(getFragmentManager().findFragmentByTag(FragmentTags.confInfoDetail()));
            ft.addToBackStack(null);
            ft.commit();
        } else {
            memberProfileFrag.memberInfo = currentMember;
            memberProfileFrag.refreshProfile();
        }
    }

    /**
     * Goes by position, not by parameter name: the first int is shown as the dialog message and
     * the second as the positive button label. The negative button, and with it defaultTitle2,
     * appears only when action2 is non-null. cancel false makes the dialog non-cancelable; true
     * leaves it cancelable and adds a cancel listener.
     */
    public void showConfirmDialog(int title, int message, DialogInterface.OnClickListener action1, int defaultTitle2, DialogInterface.OnClickListener action2, boolean cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(params.mContext.getText(title));
        builder.setPositiveButton(message, action1);
        if (action2 != null) {
            builder.setNegativeButton(defaultTitle2, action2);
        }

        if (!cancel) {
            builder.setCancelable(false);
        } else {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }

        builder.show();
    }

    /**
     * Because action2 is null, the dialog has one button that dismisses it, and the second label
     * argument goes unused.
     */
    public void showAlertDialog() {
        DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        showConfirmDialog(0x7f0f0103, 0x7f0f011a, close, 0x7f0f02cd, null, true);
    }

    /**
     * Same layout rules as showConfirmDialog, but takes the message as ready-made text; callers
     * use it for strings built at run time, such as the formatted notice in onSubmitChanges.
     */
    public void showConfirmDialogText(String text, int defaultTitle, DialogInterface.OnClickListener action1, int defaultTitle2, DialogInterface.OnClickListener action2, boolean cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(text);
        builder.setPositiveButton(defaultTitle, action1);
        if (action2 != null) {
            builder.setNegativeButton(defaultTitle2, action2);
        }

        if (!cancel) {
            builder.setCancelable(false);
        } else {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }

        builder.show();
    }

    /**
     * Passes the current mode and the codecItems list, wrapped in a HashMap under a string key, in
     * a Bundle to a new QnaFragmentBase. The fragment is then added with the usual add, hide and
     * back-stack pattern under the codec list tag.
     */
    public void openCodecList() {
        HashMap<String, List<VConfCodec>> dataMap = new HashMap<>();
        String key = zajParticipantQnaFragment$c.getVehicleIdentifierSectionGetErrorCode();
        dataMap.put(key, codecItems);
        int confMode = this.confMode;
        QnaFragmentBase fragment = new QnaFragmentBase();
        Bundle bundle = new Bundle();
        bundle.putInt(zalCreateConfResponse.getEnumTypeSetTitle(), confMode);
        bundle.putSerializable(key, dataMap);
        fragment.setArguments(bundle);

        FragmentTransaction ft = new FragmentTransaction((FragmentHost2) getFragmentManager());
        ft.addFragment(0x7f09013a, fragment, NonMemberLoginFragmentTags.codecListTag(), 1);
        ft.hide(getFragmentManager().findFragmentByTag(FragmentTags.confInfoDetail()));
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Same gate as scheduleRefresh under a second name; a call that returns true also closes the
     * gate for 500 ms.
     */
    public final boolean isClickAllowed() {
        return scheduleRefresh();
    }

    /**
     * Passes text to ViewHelpers.log, tagged with the detail fragment's tag; handleUiEvent and
     * onSubmitChanges use it.
     */
    public final void showMessage(String message) {
        ViewHelpers.log(FragmentTags.confInfoDetail(), message);
    }

    /**
     * Copies presenter.detail into the three list fields, sets the adapter's state level, host id,
     * host flag and group types, then notifies the adapter and expands every group. With no detail
     * loaded it returns and leaves the lists as they were.
     */
    public void rebuildListData() {
        ConferenceDetail info = presenter.detail;
        if (info == null) {
            return;
        }

        // Members are refilled in the order that sortedMembers returns, which is the order
        // onChildClick indexes.
        memberItems.clear();

        for (Map.Entry<String, MemberItem> entry : info.sortedMembers()) {
            memberItems.add(entry.getValue());
        }

        List<VConfCodec> listMainPortrait = new ArrayList<>();
        List<VConfCodec> listMainLandscape = new ArrayList<>();
        List<VConfCodec> listCodecLandscapeE1 = new ArrayList<>();
        List<VConfCodec> listCodecPortraitE1 = new ArrayList<>();
        List<VConfCodec> listCodecPortraitE2 = new ArrayList<>();

        // Each codec lands in exactly one bucket. isExternalCodec is tested first, then
        // isConnected, then isExternalPlatform.
        for (VConfCodec codec : info.codecs) {
            if (codec.isExternalCodec()) {
                listCodecPortraitE2.add(codec);
            } else if (codec.isConnected()) {
                if (codec.isExternalPlatform()) {
                    listMainLandscape.add(codec);
                } else {
                    listMainPortrait.add(codec);
                }
            } else {
                if (codec.isExternalPlatform()) {
                    listCodecPortraitE1.add(codec);
                } else {
                    listCodecLandscapeE1.add(codec);
                }
            }
        }

        Collections.sort(listMainPortrait, VConfCodec.vcComparator);
        Collections.sort(listMainLandscape, VConfCodec.vcComparator);
        Collections.sort(listCodecLandscapeE1, VConfCodec.vcComparator);
        Collections.sort(listCodecPortraitE1, VConfCodec.vcComparator);
        Collections.sort(listCodecPortraitE2, VConfCodec.vcComparator);

        // Final order: connected non-external-platform, connected external-platform, external
        // codecs, unconnected non-external-platform, then unconnected external-platform, each
        // block sorted by vcComparator. Example: an external codec that is also connected lands in
        // the third block, because isExternalCodec is tested first.
        codecItems.clear();
        codecItems.addAll(listMainPortrait);
        codecItems.addAll(listMainLandscape);
        codecItems.addAll(listCodecPortraitE2);
        codecItems.addAll(listCodecLandscapeE1);
        codecItems.addAll(listCodecPortraitE1);

        documentItems.clear();
        documentItems.addAll(info.documents);

        ConfDetailListAdapter adapter = listAdapter;
        int lockCode = info.confState;

        // Maps the conference state onto the level the adapter displays.
        byte lockLevel;
        // Example: state 5 gives 0, 15 gives 1, 25 gives 2 and 45 gives 3. States of 50 or more
        // fall back to 0, and so does any negative state.
        if (lockCode <= 9) {
            lockLevel = 0;
        } else if (lockCode <= 19) {
            lockLevel = 1;
        } else if (lockCode <= 29) {
            lockLevel = 2;
        } else if (lockCode <= 49) {
            lockLevel = 3;
        } else {
            lockLevel = 0;
        }

        String hostUserId = info.hostUserId;
        adapter.stateLevel = lockLevel;
        adapter.hostUserId = hostUserId;

        SignInInfo signInInfo = AppContext.session.signInInfo;
        // isHost is updated only when sign-in info exists; otherwise it keeps its previous value.
        if (signInInfo != null) {
            adapter.isHost = TextUtils.equals(hostUserId, signInInfo.getUserId());
        }

        // Types are added in the fixed order 0, 1, 2, and only for non-empty groups, so a position
        // may hold a different type from one rebuild to the next. onChildClick compares the type
        // at the tapped position with 0 rather than using the position itself.
        adapter.groupTypes.clear();
        if (!adapter.members.isEmpty()) {
            adapter.groupTypes.add(Integer.valueOf(0));
        }

        if (!adapter.codecs.isEmpty()) {
            adapter.groupTypes.add(Integer.valueOf(1));
        }

        if (!adapter.documents.isEmpty()) {
            adapter.groupTypes.add(Integer.valueOf(2));
        }

        adapter.notifyDataSetChanged();
        // Expands every group after notifying, using the adapter's own group count.
        for (int i = 0; i < listAdapter.getGroupCount(); ++i) {
            expandableListView.expandGroup(i);
        }
    }

    public void showToast(int resid) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getActivity(), resid, 0).show();
    }

    /**
     * Static route to the click gate, used by the toolbar's navigation listener; it has the same
     * side effect as scheduleRefresh.
     */
    public static boolean requestRefresh(ConfInfoDetailFragment meetingFragment) {
        return meetingFragment.scheduleRefresh();
    }
}
