/*
 * Shows one VMR conference's details and lets the user join it, share it, pin a shortcut to it, or
 * copy, edit or delete it. onCreate reads the room number from the arguments. onCreateView builds
 * the toolbar, the header and the member list, then asks VmrConfInfoPresenter to load that room.
 * refreshViews copies the presenter's VmrConfInfo into the header, the member list and the toolbar
 * menu, or leaves the screen when the status is outside the shown ranges. Clicks from buttons,
 * menu items and the navigation icon all pass one shared 500 ms gate, isClickAllowed. The share
 * button builds invitation text from the conference info and the user's sign-in time zone.
 */
package com.lansabex.meeting.web.ui.conference;

import androidx.appcompat.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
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
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$layoutkz;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.outmeeting.view.ShortcutTransparentActivity;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;
import com.lansabex.meeting.web.model.vo.conference.DialNumberInfo;
import com.lansabex.meeting.web.model.vo.conference.WebMemberInfo;
import com.lansabex.meeting.web.model.vo.setting.TimeZoneInfo;
import com.lansabex.sdsmeeting.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ActivityResultDispatcher;
import unnamed.AppContext;
import unnamed.BaseFragment2;
import unnamed.ConfListFragment;
import unnamed.ConfTimeFormatter;
import unnamed.DateFormats;
import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteDialogCancelListener;
import unnamed.DrawableLoader;
import unnamed.EditCancelListener;
import unnamed.EditConfirmListener;
import unnamed.EditDialogCancelListener;
import unnamed.EnterConferenceSubscriber;
import unnamed.Events;
import unnamed.FragmentHost2;
import unnamed.ProgressDialog;
import unnamed.Logger;
import unnamed.MemberListAdapter;
import unnamed.OptionsBottomSheetFragment;
import unnamed.OptionsSheetListener;
import unnamed.ReopenDialogFragment;
import unnamed.SessionManager2;
import unnamed.UiEventBus;
import unnamed.VmrConfInfo;
import unnamed.VmrConfInfoPresenter;
import unnamed.VmrMemberInfo;
import unnamed.j80;
import unnamed.o9;
import unnamed.z61;
import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import com.lansabex.meeting.outmeeting.view.MemberProfileFragment;
import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;
import unnamed.ViewHelpers;
import unnamed.AppContext2;

/**
 * Serves as the view for VmrConfInfoPresenter, which reads roomNumber and calls setProgressVisible
 * through presenter.view. The fragment is also its own click, toolbar menu and UiEventBus
 * listener, so one object receives all user input.
 */
public class VmrConfInfoDetailFragment extends BaseFragment2 implements Toolbar.OnMenuItemClickListener, View.OnClickListener, UiEventBus.UiEventListener {

    /**
     * Backs memberAdapter. updateMemberList clears and refills it in place, so the adapter keeps
     * the same list reference, and onChildClick reads it by child position.
     */
    public final List<VmrMemberInfo> memberItems = new ArrayList<>();
    /**
     * Created with this fragment as its view before any lifecycle method runs. The presenter
     * reaches back through presenter.view for roomNumber and the progress dialog.
     */
    public final VmrConfInfoPresenter presenter = new VmrConfInfoPresenter(this);
    /**
     * Only event 70077 is registered, so handleUiEvent receives just that event and answers it
     * with a back press.
     */
    public final UiEventBus.ActionList eventRegistration =
        new UiEventBus.ActionList(Arrays.asList(70077));

    /**
     * Read from the arguments in onCreate and left at 0 when there are none. It keys the
     * conference request, the confInfos lookup for reopen, and the shortcut extras and id.
     */
    public int roomNumber;
    /**
     * Built only when signInInfo is non-null in onCreateView. The copy menu items put it first in
     * their member list, and openMemberFragment compares each member's userId with it.
     */
    public WebMemberInfo myMemberInfo;
    public Toolbar toolbar;
    public ExpandableListView memberListView;
    public Button leftButton;
    public Button rightButton;
    @BindView
    public TextView mTvSectionTitleSchedule;
    @BindView
    public TextView mTvConfTitle;
    @BindView
    public TextView mTvConfSubTitle;
    @BindView
    public TextView mTvConfOngoning;
    @BindView
    public TextView mTvCreateTimeTitle;
    @BindView
    public TextView mTvCreateTimeValue;
    @BindView
    public TextView mTvHostNameTitle;
    @BindView
    public TextView mTvHostNameValue;
    @BindView
    public TextView mTvRecordAuthTitle;
    @BindView
    public TextView mTvRecordAuthValue;
    /**
     * Gets this fragment as its click listener in onCreateView, after the bind, and leads to the
     * share branch of onClick.
     */
    @BindView
    public ImageButton mIvShare;
    @BindView
    public TextView mTvManagingContentsAuthTitle;
    @BindView
    public TextView mTvManagingContentsAuthValue;
    @BindView
    public TextView mTvManagingParticipantsAuthTitle;
    @BindView
    public TextView mTvManagingParticipantsAuthValue;
    /**
     * The whole record-permission row. refreshViews hides it for one recordAuth value and shows it
     * for every other value.
     */
    @BindView
    public RelativeLayout mRecordAuthArea;
    public MemberListAdapter memberAdapter;
    /**
     * Created in onCreateView, so setProgressVisible does nothing for calls that arrive before the
     * view exists.
     */
    public ProgressDialog progressDialog;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Copied from confInfo.inviteUrl in refreshViews. It decides whether leftButton is shown.
     */
    public String inviteUrl = "";
    /**
     * Set by refreshViews from the conference status: 1 for status 10–19, 2 for 20–29, and 3 for
     * 30–49. It keeps its last value for other statuses. showOptionsDialog goes on only when this
     * is 1 or 2.
     */
    public int state = 0;
    /**
     * Kept so that onLanguageChanged and onOrientationChanged can update the sheet while it is
     * visible. showOptionsDialog replaces it each time a sheet is opened.
     */
    public OptionsBottomSheetFragment bottomSheetFragment;

    /**
     * Static, so every instance shares it. It is assigned only in refreshViews, to dateFormat or
     * timeFormat, and the share code also sets its time zone before formatting the start time.
     */
    public static DateFormat displayFormat;
    /**
     * Holds the zone last picked for the start time in the share text. It is written there and not
     * read elsewhere in this class.
     */
    public TimeZone timeZone;
    /**
     * Holds the same object as DateFormats.serverFormat, so the setTimeZone call in the share code
     * also changes that shared formatter.
     */
    public static final DateFormat parseFormat = DateFormats.serverFormat;
    public static final DateFormat dateFormat = DateFormats.dateFormat;
    public static final DateFormat timeFormat = DateFormats.timeFormat;

    /**
     * Static bridge used by the anonymous navigation listener. Calling it takes the same 500 ms
     * click window as a direct call to isClickAllowed.
     */
    public static boolean checkClickAllowed(VmrConfInfoDetailFragment fragment) {
        return fragment.isClickAllowed();
    }

    /**
     * Any dialog already showing is dismissed first, so that passing true shows it afresh and
     * passing false leaves it hidden. With no dialog created yet, the call does nothing.
     */
    public void setProgressVisible(boolean z) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (z) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Takes the message and the button labels as resource ids. The negative button is added only
     * when onClickListener2 is non-null, so i3 has no effect without it. When z is true, back or
     * an outside tap cancels the dialog. When z is false, the dialog can be closed only by a
     * button.
     */
    public void showResourceDialog(int i, int i2, DialogInterface.OnClickListener onClickListener, int i3, DialogInterface.OnClickListener onClickListener2, boolean z) {
        AlertDialog.Builder e = new AlertDialog.Builder(getActivity());
        e.setMessage(e.getContext().getText(i));
        e.setPositiveButton(i2, onClickListener);
        if (onClickListener2 != null) {
            e.setNegativeButton(i3, onClickListener2);
        }
        if (z) {
            e.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                }
            });
        } else {
            e.setCancelable(false);
        }
        e.show();
    }

    /**
     * Same as showResourceDialog but takes a ready-made message string. It builds only the
     * positive button, from i and onClickListener, and z controls cancelling in the same way.
     */
    public void showMessageDialog(String str, int i, DialogInterface.OnClickListener onClickListener, int i2, DialogInterface.OnClickListener onClickListener2, boolean z) {
        AlertDialog.Builder e = new AlertDialog.Builder(getActivity());
        e.setMessage(str);
        e.setPositiveButton(i, onClickListener);
        if (z) {
            e.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                }
            });
        } else {
            e.setCancelable(false);
        }
        e.show();
    }

    public void showToast(int i) {
        Toast.makeText(getActivity(), i, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every event is logged. Only 70077 with an attached activity triggers a back press. Any
     * exception is logged and turned into event 90001 instead of being thrown back to the bus.
     */
    @Override
    public void handleUiEvent(int event, Message eventMsg) {
        try {
            Logger.info(R$styleMaskUtil.readWriteNumber() + event);
            if (getActivity() != null && event == 70077) {
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
            Logger.exception(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void onLanguageChanged() {

        presenter.refresh();

        toolbar.setTitle(0x7f0f010e);

        // Picks the subtitle with the same isDetailMode test that refreshViews uses, so the two
        // paths agree.
        if (presenter.isDetailMode()) {
            mTvConfSubTitle.setText(0x7f0f037d);
        } else {
            mTvConfSubTitle.setText(0x7f0f0322);
        }
        mTvConfOngoning.setText(0x7f0f02d3);

        mTvSectionTitleSchedule.setText(0x7f0f0137);
        mTvCreateTimeTitle.setText(0x7f0f013e);
        mTvHostNameTitle.setText(0x7f0f0204);
        mTvRecordAuthTitle.setText(0x7f0f037c);
        mTvManagingContentsAuthTitle.setText(0x7f0f0127);
        mTvManagingParticipantsAuthTitle.setText(0x7f0f0314);
        leftButton.setText(0x7f0f0144);
        rightButton.setText(0x7f0f019d);
        // The menu is inflated once in onCreateView, so its item titles have to be replaced here
        // rather than by inflating it again.
        Menu menu = toolbar.getMenu();
        menu.findItem(0x7f09029a).setTitle(0x7f0f0141);
        menu.findItem(0x7f090298).setTitle(0x7f0f0130);
        menu.findItem(0x7f090297).setTitle(0x7f0f0131);

        refreshViews();//ui 갱신

        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            bottomSheetFragment.refreshTexts();
        }
    }

    @Override
    public void onOrientationChanged(int i) {
        // Portrait stacks the sheet's buttons vertically. Any other orientation value lays them
        // out in a row.
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            //시트영역의 레이아웃을 변경한다.
            LinearLayout linearLayout = this.bottomSheetFragment.buttonLayout;
            linearLayout.setOrientation(i == Configuration.ORIENTATION_PORTRAIT ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }
    }

    @Override
    public void onClick(View view) {
        // Failing the gate only logs, so a second tap within 500 ms of the first is dropped.
        if (!isClickAllowed()) {
            Logger.warn(R$styleMaskUtil.readN());
            return;
        }
        switch (view.getId()) {
            case R.id.btn_enter_wc: {
                VmrConfInfo webMeetingConfInfo = presenter.getConfInfo();
                // A missing conference counts as opened, so the enter request still goes out. Only
                // a loaded conference with opened false shows the closed-room dialog.
                boolean z2 = webMeetingConfInfo == null || webMeetingConfInfo.opened;
                if (!z2) {
                    showResourceDialog(0x7f0f023f, 0x7f0f011a,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }, 0x7f0f02cd, null, true);
                } else {
                    VmrConfInfoPresenter presenter = this.presenter;
                    // The progress dialog is shown before the request starts. The subscription is
                    // added to presenter.subscriptions, which onDestroy handles, and the room
                    // number is sent as a decimal string, for example room 5021 as "5021".
                    presenter.view.setProgressVisible(true);
                    presenter.subscriptions.a(AppContext.sessionManager
                            .enterConference(Integer.toString(presenter.view.roomNumber))
                            .subscribe(new EnterConferenceSubscriber(presenter)));
                }
                break;
            }
            case R.id.btn_enter_ac_reopen: {
                // Reopening is offered only while the presenter reports the conference in
                // progress. Otherwise a toast is shown and nothing else happens.
                if (!this.presenter.isInProgress()) {
                    showToast(0x7f0f05a0);
                    return;
                }
                // Looks the room up in the session manager's confInfos, not in the presenter, and
                // passes its confNo, its confCode and false to the reopen dialog.
                VmrConfInfo m2 = AppContext.sessionManager.confInfos.get(this.roomNumber);
                ReopenDialogFragment.newInstance(m2.confNo, m2.confCode, false)
                        .show(getFragmentManager(), zalCreateConfResponse.valuesObtainAttributes());
                return;
            }
            case R.id.iv_share: {
                // The intent gets two text extras: a short invitation line at the first key, and
                // the detailed conference body at the second key.
                Intent intent = new Intent(R$styleMaskUtil.writeComputeRawVarint32Size());
                intent.addCategory(R$styleMaskUtil.writeAbandon());
                String usingInviteUrl = "";
                String inviteText = "";
                VmrConfInfo m4 = presenter.getConfInfo();
                // The short line is built only when the conference has a non-empty title;
                // otherwise the extra is an empty string. replaceAll treats its first argument as
                // a regular expression, and both patterns are swapped for the same replacement.
                if (m4 != null && !TextUtils.isEmpty(m4.title)) {
                    String replacement = R$styleMaskUtil.onLayoutChangeClone();
                    String invitedText = getString(0x7f0f0028)
                            .replaceAll(R$styleMaskUtil.aA(), replacement)
                            .replaceAll(R$styleMaskUtil.bCheckAppCompatTheme(), replacement);
                    StringBuffer stringBuffer = new StringBuffer();
                    // An ongoing conference uses one invitation template and any other state uses
                    // the other. Both templates receive the cleaned text as their only argument.
                    if (presenter.isInProgress()) {
                        stringBuffer.append(getString(0x7f0f0250, new Object[]{invitedText}));
                    } else {
                        stringBuffer.append(getString(0x7f0f024e, new Object[]{invitedText}));
                    }
                    inviteText = stringBuffer.toString();
                }
                intent.putExtra(R$styleMaskUtil.cGetDefaultInstanceForType(), inviteText);

                VmrConfInfo webMeetingConfInfo2 = presenter.getConfInfo();
                // The body is a schedule heading and the title, then, only while in progress, the
                // start time and the confNo line, then the participant section and memberSummary,
                // then a dial-in section when the link qualifies.
                if (webMeetingConfInfo2 != null) {
                    TimeZoneInfo myTimeZone = AppContext.account.signInInfo.getMyTimeZone();
                    StringBuffer stringBuffer = new StringBuffer();
                    String msgHoder = R$styleMaskUtil.dSetFrame();
                    String scheduleText = System.lineSeparator() + msgHoder + getString(0x7f0f010e);
                    stringBuffer.append(scheduleText);
                    String titleText = System.lineSeparator() + getString(0x7f0f03f2, new Object[]{webMeetingConfInfo2.title});
                    stringBuffer.append(titleText);
                    if (presenter.isInProgress()) {
                        String startTime = webMeetingConfInfo2.startTime;
                        String startTimeText = "";
                        try {
                            TimeZoneInfo myTimeZone1 = AppContext.account.signInInfo.getMyTimeZone();
                            // First parses startTime with serverFormat only to choose a zone for
                            // that moment from the user's TimeZoneInfo. It then formats the parsed
                            // instant in that zone through displayFormat.
                            TimeZone timeZone1 = DateFormats.getTimeZone(DateFormats.serverFormat.parse(startTime), myTimeZone1);
                            this.timeZone = timeZone1;
                            displayFormat.setTimeZone(timeZone1);
                            parseFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
                            Date parse = parseFormat.parse(startTime);
                            startTimeText = displayFormat.format(Long.valueOf(parse.getTime()));
                        } catch (ParseException e2) {
                            Logger.error(ViewHelpers.newBuilder(zalCreateConfResponse.eCall()).append(e2.getMessage()).toString());
                        }
                        // Appends the user's GMT label from the sign-in time zone, not the zone
                        // just computed, between two helper strings.
                        String startTimeString = System.lineSeparator() + getString(0x7f0f03f7, new Object[]{startTimeText})
                                + zalCreateConfResponse.fGetStatCd() + myTimeZone.getGmt() + zalCreateConfResponse.gGetNumBlocks();
                        stringBuffer.append(startTimeString);

                        String hostNameText = System.lineSeparator() + getString(0x7f0f03f3, new Object[]{webMeetingConfInfo2.confNo});
                        stringBuffer.append(hostNameText);
                    }
                    stringBuffer.append(System.lineSeparator());

                    String participantsInfoText = System.lineSeparator() + msgHoder + getString(0x7f0f0247);
                    stringBuffer.append(participantsInfoText);

                    String participantsCntText = System.lineSeparator() + getString(0x7f0f0252);
                    stringBuffer.append(participantsCntText);

                    String memberSummaryText = System.lineSeparator() + webMeetingConfInfo2.memberSummary;
                    stringBuffer.append(memberSummaryText);

                    // The dial-in block appears under the same contains test on inviteUrl that
                    // controls leftButton in refreshViews.
                    if (webMeetingConfInfo2.inviteUrl.contains(zalCreateConfResponse.hAnimateContentIn())) {
                        stringBuffer.append(System.lineSeparator());
                        String settingsText = System.lineSeparator() + msgHoder + getString(0x7f0f0248, new Object[]{webMeetingConfInfo2.confCode});
                        stringBuffer.append(settingsText);
                        String dialTitleText = System.lineSeparator() + getString(0x7f0f00c9);
                        stringBuffer.append(dialTitleText);
                        // Each dial number becomes one line: line separator, prefix, name,
                        // separator, number. An empty list leaves only the heading.
                        Iterator it2 = ((ArrayList) ActivityResultDispatcher.getDialNumbers()).iterator();
                        while (it2.hasNext()) {
                            DialNumberInfo dialNumberInfo = (DialNumberInfo) it2.next();
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(System.lineSeparator());
                            sb3.append(zalCreateConfResponse.iA());
                            sb3.append(dialNumberInfo.getName());
                            sb3.append(zalCreateConfResponse.jCall());
                            sb3.append(dialNumberInfo.getDialNumber());
                            stringBuffer.append(sb3.toString());
                        }
                        String loginUrl = zalCreateConfResponse.kGetRootElement();
                        // The join URL is the base URL plus one of two paths, chosen by
                        // ViewHelpers.isMatched, which is the same test refreshViews uses to choose
                        // the date format.
                        boolean matched = ViewHelpers.isMatched(loginUrl);
                        StringBuilder stringBuffer2 = new StringBuilder();
                        stringBuffer2.append(SessionManager2.getInstance().baseUrl);
                        if (!matched) {
                            loginUrl = zalCreateConfResponse.lA();
                        }
                        stringBuffer2.append(loginUrl);
                        String joinUrl = stringBuffer2.toString();
                        // Two line separators put the join link after a blank line, separate from
                        // the dial list above it.
                        String outOfNumber = System.lineSeparator() + System.lineSeparator()
                                + zalCreateConfResponse.mOnStopNestedScroll() + getString(0x7f0f03c0, new Object[]{joinUrl});
                        stringBuffer.append(outOfNumber);
                    }
                    usingInviteUrl = stringBuffer.toString();
                }

                // When confInfo is null, the body extra is an empty string. Even then the chooser
                // still opens, with the short text extra.
                intent.putExtra(zalCreateConfResponse.nDisable(), usingInviteUrl);
                intent.setType(zalCreateConfResponse.valueOfE());
                startActivity(Intent.createChooser(intent, getString(0x7f0f03f1)));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Reads the room number only when arguments exist. Registering here pairs with the
        // unregister call at the end of onDestroy.
        super.onCreate(bundle);
        if (getArguments() != null) {
            roomNumber = getArguments().getInt(zalCreateConfResponse.getEnumTypeSetTitle());
        }
        UiEventBus.register(this, eventRegistration);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(0x7f0c006c, viewGroup, false);
        // Builds the user's own member entry when sign-in info is present and stamps it with a
        // fixed user type. Otherwise it stays null.
        SignInInfo signInInfo = AppContext.account.signInInfo;
        if (signInInfo != null) {
            myMemberInfo = new WebMemberInfo(signInInfo);
            myMemberInfo.setUserType(zalCreateConfResponse.getEnumTypeCountGetScrollRange());
        }
        this.toolbar = (Toolbar) inflate.findViewById(0x7f090423);
        this.toolbar.setTitle(0x7f0f010e);
        this.toolbar.inflateMenu(0x7f0d000e);
        this.toolbar.setOverflowIcon(DrawableLoader.getDrawable(getResources(), 0x7f08034a, null));
        this.toolbar.setOnMenuItemClickListener(this);
        this.toolbar.setNavigationIcon(0x7f0800a9);
        // The back arrow goes through the same click gate, so a quick double tap cannot trigger
        // two back presses.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkClickAllowed(VmrConfInfoDetailFragment.this)) {
                    VmrConfInfoDetailFragment.this.getActivity().onBackPressed();
                } else {
                    Logger.warn(R$styleMaskUtil.readN());
                }
            }
        });

        memberListView = (ExpandableListView) inflate.findViewById(0x7f0905e2);
        // The header is inflated against the list but not attached; addHeaderView with false as
        // the last argument makes it non-selectable. ButterKnife binds against this header, which
        // is why the bind comes before mIvShare is used.
        View inflate2 = layoutInflater.inflate(0x7f0c006d, memberListView, false);
        this.unbinder = ButterKnife.bind(this, inflate2);
        memberListView.addHeaderView(inflate2, null, false);
        memberAdapter = new MemberListAdapter(getActivity(), memberItems);
        memberAdapter.callback = new MemberListAdapter.Callback() {};
        memberListView.setFastScrollEnabled(false);
        memberListView.setVerticalScrollBarEnabled(false);
        memberListView.setGroupIndicator(null);
        memberListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
                // The group position is ignored; the child position indexes memberItems directly,
                // so the adapter's children must match the order of that list.
                VmrMemberInfo memberInfo = memberItems.get(i2);
                Fragment fragment = VmrConfInfoDetailFragment.this;
                Logger.debug(ViewHelpers.newBuilder(R$layoutkz.hasStableIdsDeserializeTypedFromObject()).append(memberInfo.userId).toString());
                WebMemberInfo create = new WebMemberInfo(memberInfo);
                String tag = AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.setShadowSizeA();
                // When a profile fragment with the same tag already exists, it gets the new member
                // and is refreshed in place, so a second copy is not added.
                MemberProfileFragment memberProfileFragment = (MemberProfileFragment) fragment.getFragmentManager().b(tag);
                if (memberProfileFragment != null) {
                    memberProfileFragment.memberInfo = create;
                    memberProfileFragment.refresh();
                } else {
                    MemberProfileFragment newFragment = MemberProfileFragment.newInstance(create, false);
                    FragmentHost2 fragmentManager = (FragmentHost2) fragment.getFragmentManager();
                    if (fragmentManager != null) {
                        o9 o = new o9(fragmentManager);
                        o.l(0x7f09013a, newFragment, tag, 1);
                        o.e(fragment.getFragmentManager().b(zalCreateConfResponse.getExtensionSetCircularRevealScrimColor()));
                        o.b(null);
                        o.c();
                    } else {
                        throw null;
                    }
                }
                return true;
            }
        });
        this.leftButton = (Button) inflate.findViewById(0x7f090066);
        this.rightButton = (Button) inflate.findViewById(0x7f090067);
        // The dialog must exist before the presenter request below, because the presenter may call
        // setProgressVisible during that request.
        this.progressDialog = new ProgressDialog(getContext());
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        // mIvShare is non-null here only because the ButterKnife bind above has already run.
        this.mIvShare.setOnClickListener(this);
        this.memberListView.setAdapter(this.memberAdapter);
        // Expanding group 0 after setAdapter makes its children, the members, visible without a
        // tap.
        this.memberListView.expandGroup(0);
        VmrConfInfoPresenter presenter = this.presenter;
        // The request and refresh come last, after every view the presenter may touch has been
        // created.
        presenter.requestConfInfo(presenter.view.roomNumber);
        presenter.refresh();
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Subscriptions are handled first so that no result callback arrives after the dialog is
        // dismissed and the views are unbound.
        z61 compositeSubscription = presenter.subscriptions;
        if (compositeSubscription != null) {
            compositeSubscription.d();
        }
        // Dismissing here keeps the dialog from outliving the fragment.
        setProgressVisible(false);
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        super.onDestroy();
        UiEventBus.unregister(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true even when the gate refuses, so the menu item counts as handled and nothing
        // else acts on it.
        if (!isClickAllowed()) {
            Logger.warn("VmrConfInfoDetailFragmentSKIP CLICK");
            return true;
        }
        switch (menuItem.getItemId()) {
            case R.id.menu_create_vmr_conf_with_same_info: {
                VmrConfInfo m0 = presenter.getConfInfo();
                // Without conference info, the copy logs a warning and returns to the list.
                if (m0 == null) {
                    logWarning("::gotoCreateVmrConf::vmrConfInfo is null");
                    goBackToList();
                    break;
                } else {
                    // The new member list starts with the user's own entry, then adds every member
                    // whose memberType is not "A", for example owner, "A", "B" becomes owner, "B".
                    ArrayList arrayList0 = new ArrayList();
                    arrayList0.add(myMemberInfo);
                    for (Map.Entry<String, VmrMemberInfo> entry0 : m0.getMemberEntries()) {
                        if (!TextUtils.equals(entry0.getValue().memberType, "A")) {
                            arrayList0.add(WebMemberInfo.create(entry0.getValue()));
                        }
                    }

                    HashMap hashMap = new HashMap();
                    hashMap.put("memberList", arrayList0);

                    // The copied members travel as a map under "memberList", and the create
                    // fragment is placed in the main contents area.
                    CreateVMRConfFragment fragment = CreateVMRConfFragment.newInstance(hashMap, false);
                    FragmentHost2 fragmentManager = (FragmentHost2) getFragmentManager();
                    if (fragmentManager != null) {
                        o9 o = new o9(fragmentManager);
                        o.l(R.id.fl_tab_main_contents_area, fragment, "[CreateVMRConfFragment]", 1);
                        o.e(getFragmentManager().b("VmrConfInfoDetailFragment"));
                        o.b(null);
                        o.c();
                    } else {
                        throw null;
                    }
                    break;
                }
            }

            case R.id.menu_create_upcoming_conf_with_same_info: {
                // Same member copy as the VMR case, but it opens ReservationDetailFragment with no
                // second argument.
                VmrConfInfo m = presenter.getConfInfo();
                if (m == null) {
                    logWarning("::gotoCreateUpcommingConf::vmrConfInfo is null");
                    goBackToList();
                    break;
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(myMemberInfo);
                    for (Map.Entry<String, VmrMemberInfo> entry : m.getMemberEntries()) {
                        if (!TextUtils.equals(entry.getValue().memberType, "A")) {
                            arrayList.add(WebMemberInfo.create(entry.getValue()));
                        }
                    }

                    HashMap hashMap = new HashMap();
                    hashMap.put("memberList", arrayList);

                    ReservationDetailFragment fragment = ReservationDetailFragment.newInstance(hashMap, null);
                    FragmentHost2 fragmentManager = (FragmentHost2) getFragmentManager();
                    if (fragmentManager != null) {
                        o9 o = new o9(fragmentManager);
                        o.l(R.id.fl_tab_main_contents_area, fragment, "[ReservationDetailFragment] ", 1);
                        o.e(getFragmentManager().b("VmrConfInfoDetailFragment"));
                        o.b(null);
                        o.c();
                    } else {
                        throw null;
                    }
                    break;
                }
            }

            case R.id.menu_create_vmr_short_cut: {
                // The shortcut label is the title shown on screen, trimmed, rather than
                // confInfo.title.
                String name = mTvConfTitle.getText().toString().trim();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(AppContext2.context, ShortcutTransparentActivity.class);
                // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK, so the shortcut can
                // start the activity from the launcher.
                intent.setFlags(268435456);
                intent.putExtra("REPETITION_TYPE", "1");
                intent.putExtra("EXTRA_KEY_SHORT_CUT_YN", true);
                intent.putExtra("EXTRA_KEY_SHORT_CUT_CREATE_USER_ID", SessionManager2.getInstance().getUserId());
                intent.putExtra("ROOM_NO", String.valueOf(roomNumber));
                // The repeat icon is used for recurring conferences and the always-on icon
                // otherwise. If there is no conference info, no shortcut is made at all.
                int i2 = R.drawable.group_alway_on;
                VmrConfInfo m1 = presenter.getConfInfo();
                if (m1 != null) {
                    if (m1.isRecurring()) {
                        i2 = R.drawable.repeat;
                    }

                    // On API 26 and above the shortcut is pinned through ShortcutManager, and only
                    // when the launcher supports pin requests. Otherwise nothing happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ShortcutManager shortcutManager = (ShortcutManager) AppContext2.context.getSystemService(ShortcutManager.class);
                        if (shortcutManager.isRequestPinShortcutSupported()) {
                            // The id is the room number followed directly by the user id, for
                            // example room 1234 and user "u01" give "1234u01", so the same user
                            // and room reuse one id.
                            String shortcutId = roomNumber + SessionManager2.getInstance().getUserId();
                            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getActivity(), shortcutId)
                                    .setShortLabel(name)
                                    .setIcon(Icon.createWithResource(getActivity(), i2))
                                    .setIntent(intent)
                                    .build();
                            Intent shortCutCreatedIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                            PendingIntent pShortCutCreatedIntent = PendingIntent.getBroadcast(AppContext2.context, 0, shortCutCreatedIntent, 0);
                            shortcutManager.requestPinShortcut(shortcutInfo, pShortCutCreatedIntent.getIntentSender());
                        }
                    } else {
                        // Below API 26, the launcher install broadcast is used instead, with
                        // duplicate set to false.
                        Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
                        installIntent.putExtra("android.intent.extra.shortcut.NAME", name);
                        installIntent.putExtra("duplicate", false);
                        installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                                Intent.ShortcutIconResource.fromContext(this.getActivity(), i2));
                        getActivity().sendBroadcast(installIntent);
                    }
                }
                break;
            }

            case R.id.menu_edit: {
                // While the conference is in progress, only a confirmation dialog is shown here.
                // What follows depends on the dialog listeners.
                if (this.presenter.isInProgress()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage(R.string.st_there_is_a_conference_in_progress_so_you_can_only_edit_members_do_you_want_to_continue);
                    alertDialogBuilder.setPositiveButton(R.string.st_ok, new EditConfirmListener(this));
                    alertDialogBuilder.setNegativeButton(R.string.st_cancel, new EditCancelListener(this));
                    alertDialogBuilder.setOnCancelListener(new EditDialogCancelListener(this));
                    alertDialogBuilder.show();
                    break;
                }
                VmrConfInfo m2 = presenter.getConfInfo();
                if (m2 == null) {
                    logWarning("::vmrConferenceModification::vmrConfInfo is null");
                } else {
                    // Unlike the copy items, this list leaves out the user's own entry and holds
                    // only members whose memberType is not "A".
                    ArrayList arrayList2 = new ArrayList();
                    for (Map.Entry<String, VmrMemberInfo> entry2 : m2.getMemberEntries()) {
                        if (!TextUtils.equals(entry2.getValue().memberType, "A")) {
                            arrayList2.add(WebMemberInfo.create(entry2.getValue()));
                        }
                    }

                    HashMap hashMap1 = new HashMap();
                    hashMap1.put("memberList", arrayList2);

                    Fragment modificationFragment = new VmrConferenceModificationFragment();
                    Bundle bundle = new Bundle();
                    // The whole VmrConfInfo and the member map are passed as serializable
                    // arguments under fixed keys.
                    bundle.putSerializable("KEY_CONFERENCE_INFO", m2);
                    bundle.putSerializable("KEY_PARTICIPANT_LIST", hashMap1);
                    modificationFragment.setArguments(bundle);

                    FragmentHost2 fragmentManager = (FragmentHost2) getFragmentManager();
                    if (fragmentManager != null) {
                        o9 o = new o9(fragmentManager);
                        o.l(R.id.fl_tab_main_contents_area, modificationFragment, "VmrConferenceModificationFragment ", 1);
                        o.e(getFragmentManager().b("VmrConfInfoDetailFragment"));
                        o.b(null);
                        o.c();
                    } else {
                        throw null;
                    }
                }
                break;
            }
            case R.id.menu_delete_vmr_conf: {
                // Deletion happens only through the dialog's confirm listener. This branch only
                // asks.
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(getActivity());
                alertDialogBuilder2.setMessage(R.string.st_the_conference_information_will_be_discarded_and_no_longer_be_accessible_are_you_sure_you_want_to_delete);
                alertDialogBuilder2.setPositiveButton(R.string.st_ok, new DeleteConfirmListener(this));
                alertDialogBuilder2.setNegativeButton(R.string.st_cancel, new DeleteCancelListener(this));
                alertDialogBuilder2.setOnCancelListener(new DeleteDialogCancelListener(this));
                alertDialogBuilder2.show();
                break;
            }
            case R.id.menu_edit_attendance:
                // The presenter decides whether more attendees fit. Otherwise the maximum-exceeded
                // toast is shown and no screen opens.
                if (presenter.canAddAttendance()) {
                    openMemberFragment();
                    break;
                } else {
                    showToast(R.string.st_maximum_nuumber_exceeded);
                    break;
                }
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 1 is handled here.
        if (i != 1) {
            return;
        }
        boolean isGranted = true;
        // Any single denied result counts as a refusal. An empty result array leaves isGranted
        // true, so the granted event is still posted.
        for (int result : iArr) {
            if (result == PackageManager.PERMISSION_DENIED) {
                isGranted = false;
                break;
            }
        }

        if (isGranted) {
            j80.c().b(Events.PERMISSIONS_GRANTED);
        } else {
            // On denial, the positive button runs onPermissionDenied and the negative button only
            // cancels the dialog, which can also be cancelled.
            showResourceDialog(0x7f0f0210, 0x7f0f011a, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onPermissionDenied();
                }
            }, 0x7f0f00cf, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so returning from the edit or member screens shows the
        // presenter's latest data.
        refreshViews();
    }

    /**
     * Shared by every click path. It is false only during the 500 ms after an allowed click.
     */
    public boolean clickEnabled = true;

    // 500ms 동안 중복 클릭 방지
    public final boolean isClickAllowed() {
        if (!clickEnabled) {
            return false;
        }

        clickEnabled = false;
        // The message's what value and its delay are both 500. The handler ignores what and only
        // re-enables clicks.
        clickHandler.sendEmptyMessageDelayed(500, 500);
        return true;
    }

    /**
     * Runs on the main looper, so clickEnabled is changed on the same thread as the click
     * handlers.
     */
    public final Handler clickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            clickEnabled = true;
        }
    };

    public void showOptionsDialog(boolean z, boolean z2, boolean z3, int i) {
        // Returns with a warning unless the last refreshViews set state to 1 or 2.
        if (state != 1 && state != 2) {
            logWarning(zalCreateConfResponse.getEnumTypeListB());
            return;
        }

        // Choice of path: z false and z2 false show a message that ends with count i; z false and
        // z2 true send action 4; z true and z3 false send action 8; z true and z3 true open the
        // bottom sheet.
        if (!z && !z2) {
            String msg = getString(0x7f0f0277) + R$styleMaskUtil.bCheckAppCompatTheme() + getString(0x7f0f0275, new Object[]{i});
            showMessageDialog(msg, 0x7f0f011a, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, 0x7f0f02cd, null, true);
            return;
        }

        if (!z) {
            presenter.sendAction(4);
        } else if (!z3) {
            presenter.sendAction(8);
        } else {
            // Drops the old sheet reference before a new sheet is created and shown with a
            // listener bound to this fragment.
            if (bottomSheetFragment != null) {
                bottomSheetFragment = null;
            }
            OptionsBottomSheetFragment sheetFragment = new OptionsBottomSheetFragment();
            bottomSheetFragment = sheetFragment;
            sheetFragment.listener = new OptionsSheetListener(this);
            bottomSheetFragment.show(getFragmentManager(), zalCreateConfResponse.getEnumTypeOrBuilderOnClick());
        }
    }

    /**
     * After the fragment manager call, the list fragment is found by its tag and refreshed when
     * present.
     */
    public void goBackToList() {
        getFragmentManager().g();
        ConfListFragment listFragment = (ConfListFragment) getFragmentManager().b(ConfListFragment.TAG);
        if (listFragment != null) {
            listFragment.refresh();
        }
    }

    /**
     * Posts event 50010 after the fragment manager call.
     */
    public void popAndNotify() {
        getFragmentManager().g();
        UiEventBus.sendEvent(50010);
    }

    public void openMemberFragment() {
        VmrConfInfo confInfo = presenter.getConfInfo();
        if (confInfo == null) {
            logWarning(zalCreateConfResponse.getEnumTypeOrBuilderListA());
            goBackToList();
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Skips members of the helper type and the signed-in user, matched by userId, so the
        // member screen lists only other members.
        for (Map.Entry<String, VmrMemberInfo> next : confInfo.getMemberEntries()) {
            if (!TextUtils.equals(next.getValue().memberType, zalCreateConfResponse.hAnimateContentIn())) {
                if (!TextUtils.equals(next.getValue().userId, myMemberInfo.getUserId())) {// 로그인자와 비교
                    arrayList.add(WebMemberInfo.create(next.getValue()));
                }
            }
        }

        HashMap hashMap = new HashMap();
        hashMap.put(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom(), arrayList);
        int b = confInfo.confNo;
        String extensionSet = zalCreateConfResponse.getExtensionSetCircularRevealScrimColor();
        // The member screen gets the filtered map, a tag string, the conference's confNo and true.
        MemberFragment newInstance = MemberFragment.newInstance(hashMap, extensionSet, b, true);
        FragmentHost2 fragmentManager = (FragmentHost2) getFragmentManager();
        if (fragmentManager != null) {
            o9 o = new o9(fragmentManager);
            o.l(0x7f09013a, newInstance, R$styleMaskUtil.aParseDelimitedFrom(), 1);
            o.e(getFragmentManager().b(extensionSet));
            o.b(null);
            o.c();
        } else {
            throw null;
        }
    }

    public final void logWarning(String str) {
        ViewHelpers.log(zalCreateConfResponse.getExtensionSetCircularRevealScrimColor(), str);
    }

    public void updateMemberList(ArrayList arrayList, String str, boolean z) {
        // Clears and refills the list the adapter already holds. Entry values are added in
        // iteration order.
        memberItems.clear();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            ((List) memberItems).add(next.getValue());
        }
        MemberListAdapter adapter = memberAdapter;
        // Before onCreateView the adapter is null, so only the data list changes. Otherwise the
        // host id and progress flag are passed on before notifying.
        if (adapter != null) {
            adapter.hostUserId = str;
            adapter.inProgress = z;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 회의 정보 요청
     */
    public void requestConferenceInfo() {
        // Makes the same request that onCreateView makes at startup, for the current room number.
        presenter.requestConfInfo(roomNumber);
    }

    /**
     * 회의 정보를 화면에 반영
     */
    public void refreshViews() {
        VmrConfInfo confInfo = presenter.getConfInfo();
        // With no conference loaded yet, every view keeps its current content.
        if (confInfo == null) {
            return;
        }

        // The same isMatched test on the same helper string chooses the link path in the share
        // text.
        if (ViewHelpers.isMatched(zalCreateConfResponse.kGetRootElement())) {
            displayFormat = dateFormat;
        } else {
            displayFormat = timeFormat;
        }

        int state2 = confInfo.status;
        String extensionCountHasField = zalCreateConfResponse.getExtensionCountHasField();
        // 상태값이 10~29 일 때만 상세 화면을 표시하고, 그 외에는 탭 화면으로 돌아간다.
        boolean showDetail;
        // Status mapping: 15 gives state 1 and 25 gives state 2, and both show details. 35 shows a
        // toast, sets state 3 and leaves. 45 sets state 3 and leaves. 5 or 55 leave with state
        // unchanged.
        if (state2 <= 9) {
            ViewHelpers.logValue(extensionCountHasField, state2);
            showDetail = false;
        } else if (state2 <= 19) {
            ViewHelpers.logValue(zalCreateConfResponse.getExtensionListEnableAlwaysUseFieldBuildersForTesting(), state2);
            state = 1;
            showDetail = true;
        } else if (state2 <= 29) {
            ViewHelpers.logValue(zalCreateConfResponse.getExtensionOrBuilderGetDefaultSenderId(), state2);
            state = 2;
            showDetail = true;
        } else {
            if (state2 <= 39) {
                Logger.debug(zalCreateConfResponse.getExtensionOrBuilderListF() + state2);
                showToast(0x7f0f04f9);
                state = 3;
            } else if (state2 <= 49) {
                ViewHelpers.logValue(zalCreateConfResponse.getExtensionRangeGetUninterpretedOptionCount(), state2);
                state = 3;
            } else {
                ViewHelpers.logValue(extensionCountHasField, state2);
            }
            showDetail = false;
        }

        if (!showDetail) {
            // Before leaving, the tab host is found by tag; when its pager exists, page 2 is
            // selected and the tab refreshed, and then the fragment manager is called.
            Fragment fragment = getFragmentManager().b(zalCreateConfResponse.getExtensionRangeCountA());
            if (fragment != null) {
                View view = fragment.getView();
                ViewPager pager = (ViewPager) view.findViewById(0x7f0905df);
                if (pager != null) {
                    pager.setCurrentItem(2);
                    TabMainFragment.refreshTab();
                }
            }
            getFragmentManager().g();
            return;
        }

        mTvConfTitle.setText(confInfo.title);
        mTvConfOngoning.setVisibility(confInfo.isOngoing() ? View.VISIBLE : View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        if (state2 >= 40 && state2 < 50) {
            Logger.warn(zalCreateConfResponse.getExtensionRangeListEagerlyMergeMessageSetExtension() + state2);
        }
        inviteUrl = confInfo.inviteUrl;
        String typeA = zalCreateConfResponse.hAnimateContentIn();
        // The left button appears only when the invite URL contains the same helper string that
        // gates the dial-in part of the share text.
        leftButton.setVisibility(inviteUrl.contains(typeA) ? View.VISIBLE : View.GONE);
        mTvCreateTimeValue.setText(ConfTimeFormatter.format(confInfo));
        String proposer = "";

        // The host name is the display name of the first member whose userId equals hostUserId. It
        // stays empty if no member matches.
        for (VmrMemberInfo memberInfo : confInfo.getMembers()) {
            if (TextUtils.equals(memberInfo.userId, confInfo.hostUserId)) {
                proposer = memberInfo.getDisplayName();
                break;
            }
        }
        mTvHostNameValue.setText(proposer);
        mTvConfSubTitle.setText(presenter.isDetailMode() ? 0x7f0f037d : 0x7f0f0322);

        String recordAuth = confInfo.recordAuth;
        // One recordAuth value hides the row. Two other values map to their strings, and any other
        // value shows the row with empty text.
        if (!recordAuth.equals(zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll())) {
            String recordText = "";
            if (recordAuth.equals(typeA)) {
                recordText = AppContext2.context.getString(0x7f0f0092);
            } else if (recordAuth.equals(zalCreateConfResponse.getExtensionRangeOrBuilderListGetFragment())) {
                recordText = AppContext2.context.getString(0x7f0f0205);
            }
            mTvRecordAuthValue.setText(recordText);
            mRecordAuthArea.setVisibility(View.VISIBLE);
        } else {
            mRecordAuthArea.setVisibility(View.GONE);
        }

        String featureMask = zalCreateConfResponse.getFieldGetFeatureMask();
        // Each permission shows one string when its value equals featureMask and another string
        // for any other value.
        mTvManagingContentsAuthValue.setText(confInfo.contentsEditAuth.equals(featureMask) ? getString(0x7f0f03e1) : getString(0x7f0f0092));
        mTvManagingParticipantsAuthValue.setText(confInfo.memberEditAuth.equals(featureMask) ? getString(0x7f0f03e1) : getString(0x7f0f0092));

        ArrayList<Map.Entry<String, VmrMemberInfo>> members = confInfo.getMemberEntries();
        String vmrHostNo = confInfo.hostUserId;
        boolean isInProgress = confInfo.isOngoing();
        presenter.isDetailMode();
        updateMemberList(members, vmrHostNo, isInProgress);
        // Re-reads the conference before setting the menu and returns if it is now null.
        VmrConfInfo vmrInfo = presenter.getConfInfo();
        if (vmrInfo == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        String myUserId = AppContext.account.signInInfo.getUserId();
        boolean vmrOpen = AppContext.account.signInInfo.hasVmrOpenAuth();
        boolean wcAuth = AppContext.account.signInInfo.hasWcAuth();
        // Recurring conferences hide the same items as the non-host case and return early, so the
        // final line is skipped.
        if (vmrInfo.isRecurring()) {
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029c, false, 0x7f09029b, false);
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029a, false, 0x7f090298, false);
            menu.findItem(0x7f090297).setVisible(false);
            return;
        }
        // Rooms that are not opened hide the items hidden for recurring ones plus 0x7f090299, and
        // return before the final line.
        if (!vmrInfo.opened) {
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029c, false, 0x7f09029b, false);
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029a, false, 0x7f090298, false);
            ViewHelpers.setMenuItemsVisible(menu, 0x7f090297, false, 0x7f090299, false);
            return;
        }
        boolean isHost = TextUtils.equals(vmrInfo.hostUserId, myUserId);
        // Non-hosts lose the edit-style items, but still reach the final line that shows
        // 0x7f090299.
        if (!isHost) {
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029c, false, 0x7f09029b, false);
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029a, false, 0x7f090298, false);
            menu.findItem(0x7f090297).setVisible(false);
        } else {
            // For the host, the items depend on the sign-in rights: vmrOpen for the VMR-related
            // items and wcAuth for 0x7f090297.
            ViewHelpers.setMenuItemsVisible(menu, 0x7f09029c, false, 0x7f09029b, vmrOpen);
            // While the conference is ongoing, 0x7f09029a stays hidden whatever vmrOpen is.
            if (vmrInfo.isOngoing()) {
                menu.findItem(0x7f09029a).setVisible(false);
            } else {
                menu.findItem(0x7f09029a).setVisible(vmrOpen);
            }
            ViewHelpers.setMenuItemsVisible(menu, 0x7f090298, vmrOpen, 0x7f090297, wcAuth);
        }
        // Reached only for open, non-recurring rooms, whether or not the user is the host.
        menu.findItem(0x7f090299).setVisible(true);
    }
}
