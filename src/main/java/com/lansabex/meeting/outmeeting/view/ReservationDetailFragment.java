package com.lansabex.meeting.outmeeting.view;

import android.os.Bundle;
import android.os.Message;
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

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.R;
import com.lansabex.meeting.outmeeting.vo.ApprovalMemberInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.AppContext2;
import unnamed.BaseFragment;
import unnamed.CreateVMRConfPresenter;
import unnamed.DateTimeUtils;
import unnamed.DialogHelper;
import unnamed.ErrorBodyParser;
import unnamed.ExternalApprovalFragment;
import unnamed.InviteVcFragment;
import unnamed.Logger3;
import unnamed.ProgressDialog;
import unnamed.ReservationDetailAdapter;
import unnamed.ReservationDetailPresenter;
import unnamed.ResultCode;
import unnamed.SignInHolder;
import unnamed.TimePickedListener;
import unnamed.UiEventBus;

/**
 * Reserving a conference: the title, the start time (TimePickerDialogFragment), the length, the
 * participants and rooms (ReservationDetailAdapter); the reserve item sends them through
 * ReservationDetailPresenter.reserveConference. Opened empty from the main tab's button, or with
 * the members (and settings) of an existing conference.
 */
public class ReservationDetailFragment extends BaseFragment implements CreateVMRConfPresenter.Callback, UiEventBus.UiEventListener {
    public static final String TAG = "ReservationDetailFragment ";
    public static final String KEY_MEMBER_MAP = "memberMap";
    public static final String KEY_CONFERENCE_PARAMS = "conferenceParams";
    /** The request's date format; its dates go in the server's time zone. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final int DEFAULT_DURATION_MINUTES = 60;
    public static final int DEFAULT_ENTER_MINUTES = 10;

    public LinearLayout startTimeView;
    public TextView startTimeTitle;
    public TextView timePickerView;
    public LinearLayout enterTimeView;
    public TextView enterAvailableTitle;
    public TextView enterTimeText;
    public ImageView enterTimeArrow;
    public LinearLayout totalTimeView;
    public TextView totalTimeTitle;
    public TextView totalTimeText;
    public TextView totalTimeLimit;
    public ImageView totalTimeArrow;
    public EditText titleEdit;
    public Toolbar toolbar;
    public ExpandableListView listView;

    public ReservationDetailPresenter presenter;
    public ReservationDetailAdapter adapter;
    public ReservationDetailFragment_ViewBinding binding;
    public ProgressDialog progressDialog;
    public final List<WebMemberInfo> members = new ArrayList<>();
    public final List<VcCodecInfo> selectedCodecs = new ArrayList<>();
    public Calendar calendar;
    public TimeZone timeZone = TimeZone.getDefault();
    public int durationMinutes = DEFAULT_DURATION_MINUTES;
    public int enterMinutes = DEFAULT_ENTER_MINUTES;

    /**
     * memberMap's "memberList" holds the participants to start with; conferenceParams, the settings
     * of a conference being reserved again (ConfInfoDetailPresenter.buildConferenceParams).
     */
    public static ReservationDetailFragment newInstance(Map<String, ? extends List<WebMemberInfo>> memberMap, HashMap<String, Object> conferenceParams) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEMBER_MAP, memberMap == null ? null : new HashMap<>(memberMap));
        args.putSerializable(KEY_CONFERENCE_PARAMS, conferenceParams);
        ReservationDetailFragment fragment = new ReservationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_detail, container, false);
        binding = new ReservationDetailFragment_ViewBinding(this, view);
        toolbar = view.findViewById(R.id.toolbar);
        titleEdit = view.findViewById(R.id.et_title);
        listView = view.findViewById(R.id.lv_reservation_detail);
        presenter = new ReservationDetailPresenter(this);
        progressDialog = new ProgressDialog(getContext());

        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo != null) {
            // the signed-in user is a company member ("I"), as the VMR screens mark their own row
            WebMemberInfo self = new WebMemberInfo(signInInfo);
            self.setUserType("I");
            members.add(self);
        }
        Bundle args = getArguments();
        if (args != null) {
            Map<String, List<WebMemberInfo>> memberMap = (Map<String, List<WebMemberInfo>>) args.getSerializable(KEY_MEMBER_MAP);
            Map<String, Object> params = (Map<String, Object>) args.getSerializable(KEY_CONFERENCE_PARAMS);
            // a conference reserved again brings its members and rooms inside its settings
            if (memberMap == null && params != null) {
                memberMap = (Map<String, List<WebMemberInfo>>) params.get("memberList");
                selectedCodecs.addAll(((Map<String, List<VcCodecInfo>>) params.get("deviceList")).get("deviceList"));
            }
            if (memberMap != null && memberMap.get("memberList") != null) {
                for (WebMemberInfo member : memberMap.get("memberList")) {
                    if (signInInfo == null || !TextUtils.equals(member.getUserId(), signInInfo.getUserId())) {
                        members.add(member);
                    }
                }
            }
            if (params != null) {
                Object title = params.get("title");
                if (title != null) {
                    titleEdit.setText(String.valueOf(title));
                }
                Object duration = params.get("duration");
                if (duration instanceof Number && ((Number) duration).intValue() > 0) {
                    durationMinutes = ((Number) duration).intValue();
                }
            }
        }

        // The first start offered is the next ten-minute step after now plus the joining time
        // (validate() wants the start, less the joining time, ahead of now), in the member's zone.
        timeZone = DateTimeUtils.getUserTimeZone(new Date(), timeZone, signInInfo != null ? signInInfo.getMyTimeZone() : null);
        calendar = Calendar.getInstance(timeZone);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, enterMinutes);
        calendar.add(Calendar.MINUTE, 10 - calendar.get(Calendar.MINUTE) % 10);
        timePickerView.setText(DateTimeUtils.formatCalendar(calendar, timeZone, false));
        updateTimeZone(timeZone);
        totalTimeText.setText(String.valueOf(durationMinutes));
        enterTimeText.setText(String.valueOf(enterMinutes));

        adapter = new ReservationDetailAdapter(getContext(), members, selectedCodecs);
        adapter.addGroups(signInInfo != null && signInInfo.hasVcAuth());
        listView.setAdapter(adapter);
        UiEventBus.register(this, new UiEventBus.ActionList(Arrays.asList(80014)));
        adapter.listener = new ReservationDetailAdapter.ReservationDetailListener() {
            @Override
            public void onInviteParticipant() {
                // The picker starts from the participants listed here, without the signed-in user.
                ArrayList<WebMemberInfo> chosen = new ArrayList<>();
                for (WebMemberInfo member : members) {
                    if (signInInfo == null || !TextUtils.equals(member.getUserId(), signInInfo.getUserId())) {
                        chosen.add(member);
                    }
                }
                HashMap<String, ArrayList<WebMemberInfo>> memberMap = new HashMap<>();
                memberMap.put(MemberFragment.KEY_MEMBER_LIST, chosen);
                showOver(MemberFragment.newInstance(memberMap, ReservationDetailFragment.class.getSimpleName(), 0, false),
                        MemberFragment.class.getSimpleName());
            }

            @Override
            public void onAddRoom() {
                // The room search covers the conference's time, with the rooms chosen so far selected.
                List<VcSelectedItem> selected = new ArrayList<>();
                for (VcCodecInfo codec : selectedCodecs) {
                    selected.add(new VcSelectedItem(codec, true));
                }
                HashMap<String, List<VcSelectedItem>> deviceList = new HashMap<>();
                deviceList.put("deviceList", selected);
                Calendar end = (Calendar) calendar.clone();
                end.add(Calendar.MINUTE, durationMinutes);
                dateFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
                showOver(InviteVcFragment.newInstance(deviceList, -1, dateFormat.format(calendar.getTime()),
                        dateFormat.format(end.getTime()), -1), InviteVcFragment.class.getSimpleName());
            }

            @Override
            public void onGroupFolded(boolean isExpanded) {
                onRoomToggled(0, isExpanded);
            }

            @Override
            public void onRoomToggled(int position, boolean isChecked) {
                // isChecked is the group's open state: a tap folds an open group and opens a folded one.
                if (isChecked) {
                    listView.collapseGroup(position);
                } else {
                    listView.expandGroup(position);
                }
            }
        };

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        toolbar.setTitle(R.string.st_reserved_conference);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        final MenuItem reserveItem = toolbar.getMenu().add(0, R.id.menu_item_add_conf_reserve, 0, R.string.st_reserved);
        reserveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        reserveItem.setEnabled(titleEdit.getText().toString().trim().length() > 0);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reserveItem.setEnabled(s.toString().trim().length() > 0);
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_item_add_conf_reserve) {
                    reserve();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        UiEventBus.unregister(this);
        presenter.subscriptions.clear();
        showProgress(false);
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_reserved_conference);
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
    }

    /** Opens the date and time picker on the current start; TimePickedListener takes the answer. */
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
        timeData.put(R$styleMaskUtil.getInstanceOrNullSetHeight(), durationMinutes);
        timeData.put(R$styleMaskUtil.getAsyncPrettyPrinterRegistryH(), enterMinutes);
        Bundle args = new Bundle();
        args.putSerializable(R$styleMaskUtil.getResponseBodyFileManagerRun(), timeData);
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.setArguments(args);
        picker.callback = new TimePickedListener(this);
        picker.show(getFragmentManager(), TimePickerDialogFragment.class.getSimpleName());
    }

    /** Shows a page over this one; back returns here. */
    public void showOver(androidx.fragment.app.Fragment page, String tag) {
        androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_tab_main_contents_area, page, tag);
        transaction.hide(this);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The check made before the request: the start, less the joining time, must be ahead of now.
     * (An empty title leaves the reserve item disabled, as on the create screen.)
     */
    public int validate() {
        Calendar earliest = (Calendar) calendar.clone();
        earliest.add(Calendar.MINUTE, -enterMinutes);
        if (earliest.getTimeInMillis() < System.currentTimeMillis()) {
            return R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time;
        }
        return 0;
    }

    public CreateConfRequestParam buildRequest() {
        CreateConfRequestParam param = new CreateConfRequestParam();
        param.setTitle(titleEdit.getText().toString().trim());
        dateFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
        param.setStartDate(dateFormat.format(calendar.getTime()));
        param.setProgressMinutes(durationMinutes);
        param.setPreAttendanceMinutes(enterMinutes);
        param.setRepetitionType("0");
        param.setStartNow(false);
        param.setEmailAlarm(true);
        List<String> emails = new ArrayList<>();
        for (WebMemberInfo member : members) {
            emails.add(member.getUserId());
        }
        param.setParticipantEmails(emails);
        List<Integer> codecNos = new ArrayList<>();
        for (VcCodecInfo codec : selectedCodecs) {
            codecNos.add(codec.getCodecNo());
        }
        param.setParticipantCodecNos(codecNos);
        return param;
    }

    public void reserve() {
        if (titleEdit.getText().toString().trim().isEmpty()) {
            return;
        }
        int problem = validate();
        if (problem != 0) {
            showMessageDialog(problem);
            return;
        }
        presenter.reserveConference(buildRequest());
    }

    /** A new start was picked (TimePickedListener): the list shows it with its time zone. */
    public void onReservationTimeChanged() {
        Logger3.logDebug(TAG + "start " + DateTimeUtils.formatCalendar(calendar, timeZone, false));
        adapter.calendar = calendar;
        adapter.notifyDataSetChanged();
    }

    public void updateTimeZone(TimeZone newTimeZone) {
        timeZone = newTimeZone;
        calendar.setTimeZone(newTimeZone);
        startTimeTitle.setText(getString(R.string.st_start_time) + " (" + newTimeZone.getDisplayName(false, TimeZone.SHORT) + ")");
    }

    public void onCodecAvailable(VcCodecInfo codec) {
        selectedCodecs.add(codec);
        updateCodecList();
    }

    /** The rooms picked on InviteVcFragment (VcInvitePresenter.loadCodecListByNo, event 80014). */
    @Override
    public void handleUiEvent(int action, Message message) {
        selectedCodecs.addAll((List<VcCodecInfo>) message.obj);
        updateCodecList();
    }

    public void updateCodecList() {
        adapter.notifyDataSetChanged();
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

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showMessageDialog(int messageId) {
        showProgress(false);
        DialogHelper.getInstance().showConfirmDialog(getContext(), getString(messageId), true, DialogHelper::dismissDialog);
    }

    /** A refused reservation: a start the server refuses gets its own notice. */
    public void showError(String resultCode, String message) {
        showProgress(false);
        Logger3.logError(TAG + "reserve : " + resultCode + " " + message);
        if (ResultCode.UNACCEPTABLE_DATE.code.equals(resultCode)) {
            showMessageDialog(R.string.st_you_cannot_reserve_at_this_time);
        } else if (!TextUtils.isEmpty(message)) {
            DialogHelper.getInstance().showConfirmDialog(getContext(), message, true, DialogHelper::dismissDialog);
        } else {
            showMessageDialog(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
        }
    }

    /**
     * External participants need an approver: the approval screen opens over this one and reserves
     * this conference with its approval data.
     */
    public void showApprovalRequired(ApprovalMemberInfo defaultApprovalMember) {
        showProgress(false);
        showOver(ExternalApprovalFragment.newInstance(0, null, ErrorBodyParser.gson.toJson(buildRequest()), defaultApprovalMember),
                ExternalApprovalFragment.class.getSimpleName());
    }

    @Override
    public void onGroupSelected(int groupIndex) {
    }

    /** The member picker closed: its choice replaces the participants after the signed-in user. */
    @Override
    public void onMembersChanged(Map<String, List<WebMemberInfo>> cachedMemberMap) {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        members.subList(signInInfo == null ? 0 : 1, members.size()).clear();
        members.addAll(cachedMemberMap.get(MemberFragment.KEY_MEMBER_LIST));
        adapter.notifyDataSetChanged();
    }
}
