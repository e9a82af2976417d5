package com.lansabex.meeting.outmeeting.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.outmeeting.vo.ApprovalMemberInfo;
import com.lansabex.meeting.outmeeting.vo.UpdateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.AppContext2;
import unnamed.BaseFragment;
import unnamed.CheckTimeSubscriber;
import unnamed.ConfInfoDetailPresenter;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.ConferenceModel;
import unnamed.ConferenceModificationPresenter2;
import unnamed.CreateVMRConfPresenter;
import unnamed.DateTimeUtils;
import unnamed.DialogHelper;
import unnamed.ErrorBodyParser;
import unnamed.ExternalApprovalFragment;
import unnamed.FragmentPopListener;
import unnamed.Logger3;
import unnamed.ModifyConferenceSubscriber2;
import unnamed.ParticipantListAdapter2;
import unnamed.ProgressDialog;
import unnamed.ResultCode;
import unnamed.SignInHolder;
import unnamed.SubInfoFragment;

/**
 * Editing a reserved conference: title, agenda, start and length, and its members, with the settings it was
 * reserved with (ConfInfoDetailPresenter.buildConferenceParams). The save item sends the changes
 * (/conferences/{no}/update) and ModifyConferenceSubscriber2 takes the answer; a new length is
 * first checked with the server (CheckTimeSubscriber).
 */
public class ConferenceModificationFragment extends BaseFragment implements CreateVMRConfPresenter.Callback {
    public static final String TAG = "ConferenceModificationFragment ";
    public static final String KEY_MEMBER_MAP = "memberMap";
    public static final String KEY_CONFERENCE_PARAMS = "conferenceParams";
    public static final String KEY_ROOM_NO = "roomNo";
    /** The lengths offered, in minutes; totalTimeTexts shows them. */
    public static final int[] TOTAL_TIME_MINUTES = {30, 60, 90, 120, 150, 180, 240};
    /** The length chosen (index in TOTAL_TIME_MINUTES), and the one the server is asked about. */
    public static int selectedTimeIndex = 1;
    public static int pendingTimeIndex = 1;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public LinearLayout infoTitleView;
    public LinearLayout infoDetailView;
    public TextView timePickerView;
    public ImageView infoFoldView;
    public ImageView totalTimeArrow;
    public ImageView enterTimeArrow;
    public ClearableEditText confTitle;
    public EditText confAgenda;
    public SwitchCompat guestPwdYn;
    public SwitchCompat autoExtendYn;
    public SwitchCompat smsAlarmYn;
    public SwitchCompat notiModificationYn;
    public SwitchCompat mSwitchExternalVcYn;
    public TextView totalTimeText;
    public TextView enterTimeText;
    public TextView recordingPermissionText;
    public TextView tvManagingContentsAuthAreaValue;
    public TextView tvManagingParticipantsAuthAreaValue;
    public TextView emailAlarmText;
    public TextView guestEmailLangText;
    public TextView autoExtendText;
    public TextView mTvAcCodeSharingValue;
    public LinearLayout startTimeArea;
    public LinearLayout totalTimeView;
    public LinearLayout enterTimeView;
    public LinearLayout recordPermissionView;
    public LinearLayout llManagingContentsAuthArea;
    public LinearLayout llManagingParticipantsAuthArea;
    public LinearLayout emailAlarmView;
    public LinearLayout guestEmailLangView;
    public LinearLayout mLlExternalVcView;
    public LinearLayout mLlAcCodeSharingView;
    public TextView subTitleSchedule;
    public TextView subtitleDetailInfo;
    public TextView startTimeAreaTitle;
    public TextView durationAreaTitle;
    public TextView durationLimit;
    public TextView alertAreaTitle;
    public TextView agendaAreaTitle;
    public TextView enterableTimeAreaTitle;
    public TextView recordAuthAreaTitle;
    public TextView tvManagingContentsAuthAreaTitle;
    public TextView tvManagingParticipantsAuthAreaTitle;
    public TextView nonMemberPwAreaTitle;
    public TextView nonMemberPwAreaDesc;
    public LinearLayout autoExtensionArea;
    public TextView autoExtensionAreaTitle;
    public TextView sendingSmsAreaTitle;
    public TextView sendingSmsAreaDesc;
    public TextView guestAlarmLangAreaTitle;
    public TextView changingNotiAreaTitle;
    public TextView mTvExternalVcTitle;
    public TextView mTvExternalVcDesc;
    public TextView mTvAcCodeSharingTitle;

    public Toolbar toolbar;
    public ConferenceModificationFragment_ViewBinding binding;
    public ConferenceModificationPresenter2 presenter;
    /** The detail screen's presenter: it reloads the conference once the change is saved. */
    public ConfInfoDetailPresenter tabMainPresenter;
    public ProgressDialog progressDialog;
    public Dialog timeDialog;
    public String[] totalTimeTexts;
    /** The last request sent, as JSON, to read back when the server refuses its rooms. */
    public String requestParamJson;
    public int roomNo;
    public Calendar calendar;
    public TimeZone timeZone = TimeZone.getDefault();
    public int enterMinutes;
    /** The members shown (the conference's, from its settings' memberList, then the picker's); the edit sends the difference. */
    public final List<WebMemberInfo> members = new ArrayList<>();
    public final List<String> reservedMembers = new ArrayList<>();
    public ParticipantListAdapter2 memberAdapter;
    /** The settings it was reserved with, sent again unchanged. */
    public Map<String, Object> reserved = new HashMap<>();

    public static ConferenceModificationFragment newInstance(Map<String, ? extends List<WebMemberInfo>> memberMap, HashMap<String, Object> conferenceParams, int roomNo) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEMBER_MAP, memberMap == null ? null : new HashMap<>(memberMap));
        args.putSerializable(KEY_CONFERENCE_PARAMS, conferenceParams);
        args.putInt(KEY_ROOM_NO, roomNo);
        ConferenceModificationFragment fragment = new ConferenceModificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference_modification, container, false);
        binding = new ConferenceModificationFragment_ViewBinding(this, view);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_edit);
        toolbar.setNavigationIcon(R.drawable.btn_title_close);
        presenter = new ConferenceModificationPresenter2(this);
        progressDialog = new ProgressDialog(getContext());
        Fragment detail = getFragmentManager() == null ? null
                : getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
        if (detail instanceof ConferenceInfoDetailFragment) {
            tabMainPresenter = ((ConferenceInfoDetailFragment) detail).presenter;
        }

        totalTimeTexts = new String[TOTAL_TIME_MINUTES.length];
        for (int i = 0; i < TOTAL_TIME_MINUTES.length; i++) {
            totalTimeTexts[i] = String.valueOf(TOTAL_TIME_MINUTES[i]);
        }
        // the start is held in the member's zone
        timeZone = DateTimeUtils.getUserTimeZone(new Date(), timeZone, ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone());
        calendar = Calendar.getInstance(timeZone);
        selectedTimeIndex = pendingTimeIndex = 1;
        Bundle args = requireArguments();
        roomNo = args.getInt(KEY_ROOM_NO);
        Map<String, Object> params = (Map<String, Object>) args.getSerializable(KEY_CONFERENCE_PARAMS);
        if (params != null) {
            applyParams(params);
        }
        timePickerView.setText(DateTimeUtils.formatCalendar(calendar, timeZone, false));
        totalTimeText.setText(totalTimeTexts[selectedTimeIndex]);
        enterTimeText.setText(String.valueOf(enterMinutes));
        // the member list's "add member" row opens the picker, which hands its choice back (onMembersChanged)
        memberAdapter = new ParticipantListAdapter2(getActivity(), members);
        memberAdapter.listener = new ParticipantListAdapter2.ParticipantListener() {
            @Override
            public void onInviteMember() {
                // the picker starts from the members listed here, without the signed-in user
                ArrayList<WebMemberInfo> chosen = new ArrayList<>(members);
                chosen.removeIf(member -> member.getUserId().equals(((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId()));
                HashMap<String, ArrayList<WebMemberInfo>> memberMap = new HashMap<>();
                memberMap.put(MemberFragment.KEY_MEMBER_LIST, chosen);
                showOver(MemberFragment.newInstance(memberMap, ConferenceModificationFragment.class.getSimpleName(), roomNo, false),
                        MemberFragment.class.getSimpleName());
            }
        };
        ((ExpandableListView) view.findViewById(R.id.member_list)).setAdapter(memberAdapter);

        startTimeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        totalTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTotalTimeDialog();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        final MenuItem saveItem = toolbar.getMenu().add(0, R.id.menu_edit, 0, R.string.st_confirm);
        saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        saveItem.setEnabled(confTitle.getText().toString().trim().length() > 0);
        confTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // As on the create screen, an empty title keeps the save item off.
                saveItem.setEnabled(s.toString().trim().length() > 0);
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_edit) {
                    modifyConference();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /** Fills the screen from the conference's settings (buildConferenceParams' keys). */
    public void applyParams(Map<String, Object> params) {
        reserved = params;
        for (WebMemberInfo member : ((Map<String, List<WebMemberInfo>>) params.get("memberList")).get("memberList")) {
            members.add(member);
            reservedMembers.add(member.getUserId());
        }
        if (params.get("title") != null) {
            confTitle.setText(String.valueOf(params.get("title")));
        }
        if (params.get("agenda") != null) {
            confAgenda.setText(String.valueOf(params.get("agenda")));
        }
        smsAlarmYn.setChecked(Boolean.TRUE.equals(params.get("smsAlert")));
        autoExtendYn.setChecked(Boolean.TRUE.equals(params.get("autoExtension")));
        guestPwdYn.setChecked(Boolean.TRUE.equals(params.get("extPassword")));
        // the settings this screen doesn't change, worded as the detail words them
        ConfInfoDetailHeaderView.showRow(recordingPermissionText, SubInfoFragment.describeAuthority(getContext(), (String) params.get("authRecord")), recordAuthAreaTitle);
        ConfInfoDetailHeaderView.showRow(tvManagingContentsAuthAreaValue, SubInfoFragment.describeAuthority(getContext(), (String) params.get("authContents")), tvManagingContentsAuthAreaTitle);
        ConfInfoDetailHeaderView.showRow(tvManagingParticipantsAuthAreaValue, SubInfoFragment.describeAuthority(getContext(), (String) params.get("authParticipants")), tvManagingParticipantsAuthAreaTitle);
        ConfInfoDetailHeaderView.showRow(emailAlarmText, SubInfoFragment.describeAlarm(getContext(), ((Number) params.get("emailAlert")).intValue()), alertAreaTitle);
        ConfInfoDetailHeaderView.showRow(guestEmailLangText, (String) params.get("extEmailLanguage"), guestAlarmLangAreaTitle);
        autoExtendText.setText(Boolean.TRUE.equals(params.get("autoExtension")) ? "ON" : "OFF");
        ConfInfoDetailHeaderView.showRow(mTvAcCodeSharingValue, (String) params.get("acCodeSharing"), mTvAcCodeSharingTitle);
        Object start = params.get("startTime");
        if (start != null) {
            try {
                // the server's dates are in its zone, as the time picker's check sends them
                DateTimeUtils.isoFormatUs.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
                calendar.setTime(DateTimeUtils.isoFormatUs.parse(String.valueOf(start)));
            } catch (ParseException e) {
                Logger3.logError(TAG + "start " + start + " : " + e.getMessage());
            }
        }
        Object duration = params.get("duration");
        if (duration instanceof Number) {
            for (int i = 0; i < TOTAL_TIME_MINUTES.length; i++) {
                if (TOTAL_TIME_MINUTES[i] == ((Number) duration).intValue()) {
                    selectedTimeIndex = pendingTimeIndex = i;
                }
            }
        }
        if (params.get("enterableTime") instanceof Number) {
            enterMinutes = ((Number) params.get("enterableTime")).intValue();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.helper.clear();
        showProgress(false);
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLanguageChanged3() {
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
    }

    /** The start and end of the conference as it would be with the given length, for the server. */
    public Bundle getDateBundle() {
        Bundle bundle = new Bundle();
        dateFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
        Calendar end = (Calendar) calendar.clone();
        end.add(Calendar.MINUTE, TOTAL_TIME_MINUTES[pendingTimeIndex]);
        bundle.putString("attendDate", dateFormat.format(calendar.getTime()));
        bundle.putString("finishDate", dateFormat.format(end.getTime()));
        return bundle;
    }

    public void showTimePicker() {
        HashMap<String, Object> timeData = new HashMap<>();
        timeData.put(R$styleMaskUtil.zabC(), calendar.get(Calendar.YEAR));
        timeData.put(R$styleMaskUtil.zaoGetInviteUrlPrefix(), calendar.get(Calendar.MONTH));
        timeData.put(R$styleMaskUtil.zaqSetMobileNum(), calendar.get(Calendar.DAY_OF_MONTH));
        timeData.put(R$styleMaskUtil._access$002C(), calendar.get(Calendar.AM_PM));
        int hour = calendar.get(Calendar.HOUR);
        timeData.put(R$styleMaskUtil._access$000GetModuleBitCount(), hour == 0 ? 12 : hour);
        timeData.put(R$styleMaskUtil._access$100GetMethodCount(), calendar.get(Calendar.MINUTE));
        timeData.put(R$styleMaskUtil._access$200CanReadTypeId(), timeZone.getID());
        timeData.put(R$styleMaskUtil.getInstanceOrNullSetHeight(), TOTAL_TIME_MINUTES[selectedTimeIndex]);
        timeData.put(R$styleMaskUtil.getAsyncPrettyPrinterRegistryH(), enterMinutes);
        timeData.put(R$styleMaskUtil.getOrCreateInstanceParseFrom(), roomNo);
        Bundle args = new Bundle();
        args.putSerializable(R$styleMaskUtil.getResponseBodyFileManagerRun(), timeData);
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.setArguments(args);
        picker.callback = new TimePickerDialogFragment.TimeSetListener() {
            @Override
            public String onTimeSet(Calendar time) {
                calendar = time;
                timePickerView.setText(DateTimeUtils.formatCalendar(calendar, timeZone, false));
                return "";
            }
        };
        picker.show(getFragmentManager(), TimePickerDialogFragment.class.getSimpleName());
    }

    /** Picking a length asks the server first (CheckTimeSubscriber keeps it when the time is free). */
    public void showTotalTimeDialog() {
        timeDialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(totalTimeTexts, selectedTimeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pendingTimeIndex = which;
                        checkTime();
                    }
                })
                .create();
        timeDialog.show();
    }

    public void checkTime() {
        Bundle dates = getDateBundle();
        showProgress(true);
        presenter.helper.add(((ConferenceModel) AppContext2.conferenceModel)
                .checkTime2(dates.getString("attendDate"), dates.getString("finishDate"), roomNo)
                .subscribe(new CheckTimeSubscriber(presenter)));
    }

    @Override
    public void onGroupSelected(int groupIndex) {
    }

    /** The member picker closed: its choice replaces the members after the signed-in user. */
    @Override
    public void onMembersChanged(Map<String, List<WebMemberInfo>> cachedMemberMap) {
        members.removeIf(member -> !member.getUserId().equals(((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId()));
        members.addAll(cachedMemberMap.get(MemberFragment.KEY_MEMBER_LIST));
        memberAdapter.notifyDataSetChanged();
    }

    public UpdateConfRequestParam buildRequest() {
        UpdateConfRequestParam param = new UpdateConfRequestParam();
        param.roomNo = roomNo;
        param.title = confTitle.getText().toString().trim();
        param.agenda = confAgenda.getText().toString();
        dateFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
        param.startDate = dateFormat.format(calendar.getTime());
        param.progressMinutes = TOTAL_TIME_MINUTES[selectedTimeIndex];
        param.preAttendanceMinutes = enterMinutes;
        param.smsAlarm = smsAlarmYn.isChecked();
        param.emailAlarm = notiModificationYn.isChecked();
        param.autoExtensionYn = autoExtendYn.isChecked() ? "Y" : "N";
        param.usePassNumberYn = guestPwdYn.isChecked() ? "Y" : "N";
        param.emailReminderMinutes = reserved.get("emailAlert") instanceof Number ? ((Number) reserved.get("emailAlert")).intValue() : 0;
        param.recordingAuthority = (String) reserved.get("authRecord");
        param.contentsManagementAuthority = (String) reserved.get("authContents");
        param.invitationAuthority = (String) reserved.get("authParticipants");
        param.endAuthority = (String) reserved.get("authEndConf");
        param.alarmLanguage = (String) reserved.get("extEmailLanguage");
        List<String> shown = new ArrayList<>();
        for (WebMemberInfo member : members) {
            shown.add(member.getUserId());
            if (!reservedMembers.contains(member.getUserId())) param.addParticipantEmails.add(member.getUserId());
        }
        for (String email : reservedMembers) {
            if (!shown.contains(email)) param.removeParticipantEmails.add(email);
        }
        return param;
    }

    public void modifyConference() {
        if (confTitle.getText().toString().trim().isEmpty()) {
            return;
        }
        Calendar earliest = (Calendar) calendar.clone();
        earliest.add(Calendar.MINUTE, -enterMinutes);
        if (earliest.getTimeInMillis() < System.currentTimeMillis()) {
            showErrorDialog("ERRORCODE_CONFERENCE_IN_THE_PAST_TIME");
            return;
        }
        UpdateConfRequestParam param = buildRequest();
        requestParamJson = ErrorBodyParser.gson.toJson(param);
        showProgress(true);
        presenter.helper.add(((ConferenceModel) AppContext2.conferenceModel).updateConference(roomNo, param)
                .subscribe(new ModifyConferenceSubscriber2(presenter, param)));
    }

    public void showProgress(boolean visible) {
        if (progressDialog == null) {
            return;
        }
        if (visible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!visible && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** A time the server (or the check before it) refuses: the length or start stays as it was. */
    public void showErrorDialog(String resultCode) {
        showProgress(false);
        Logger3.logInfo(TAG + "showErrorDialog : " + resultCode);
        pendingTimeIndex = selectedTimeIndex;
        int message;
        if ("ERRORCODE_CONFERENCE_IN_THE_PAST_TIME".equals(resultCode) || ResultCode.UNACCEPTABLE_DATE.code.equals(resultCode)) {
            message = R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time;
        } else if (ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode)) {
            message = R.string.st_we_re_under_system_maintenance;
        } else {
            message = R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later;
        }
        DialogHelper.getInstance().showConfirmDialog(getContext(), getString(message), true, DialogHelper::dismissDialog);
    }

    public void showError(String resultCode) {
        showErrorDialog(resultCode);
    }

    /** Participants outside the company need an approver: the approval screen sends the change again with it (type 2). */
    public void showApprovalRequired(ApprovalMemberInfo defaultApprovalMember) {
        showProgress(false);
        ExternalApprovalFragment approval = ExternalApprovalFragment.newInstance(2, null, requestParamJson, defaultApprovalMember);
        approval.delayedCallback = new FragmentPopListener(this);
        showOver(approval, ExternalApprovalFragment.class.getSimpleName());
    }

    public void showOver(Fragment page, String tag) {
        getFragmentManager().beginTransaction().add(R.id.fl_tab_main_contents_area, page, tag).hide(this).addToBackStack(null).commit();
    }

    public void showReservedCodecDialog(List<Integer> codecNos, String startDate, int preAttendanceMinutes, int progressMinutes) {
        showProgress(false);
        DialogHelper.getInstance().showConfirmDialog(getContext(),
                getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time) + " " + codecNos,
                true, DialogHelper::dismissDialog);
    }

    public void onModifyFailed() {
        showProgress(false);
    }

    /** Saved: back to the conference's detail, which reloads, and the lists refresh. */
    public void onModifyCompleted() {
        showProgress(false);
        Toast.makeText(getContext(), R.string.message_saved, Toast.LENGTH_SHORT).show();
        TabMainFragment.refreshConferenceList2();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
