/*
 * Screen where the user names approvers and gives a reason before submitting a conference.
 * onCreateView seeds one shared approvers list with the signed-in user, an optional default
 * approval member and hosts from a notification list. It wires a toolbar OK item, which is enabled
 * only while at least one type-1 approver exists and the reason is at most 1024 characters.
 * Confirming opens a dialog built with SubmitConfirmListener and SubmitCancelListener.
 * submitConference merges the approval data into the JSON request passed in as inputValue, then
 * creates, starts or updates the conference through ExternalApprovalPresenter, depending on the
 * static reserveType.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.ApprovalInfoParam;
import com.lansabex.meeting.outmeeting.vo.ApprovalMemberInfo;
import com.lansabex.meeting.outmeeting.vo.ApprovalParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.ExternalApprovalInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.UpdateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ExternalApprovalFragment extends BaseFragment implements ApprovalSearchListener.Listener {
  /**
   * Used as the prefix of this class's log lines.
   */
  public static final String TAG = ExternalApprovalFragment.class.getSimpleName();
  /**
   * Static, so the value is shared by every instance and read by submitConference: 0 reserves, 1
   * starts at once, 2 saves an edit (ConferenceModificationFragment's request).
   */
  public static int reserveType = 0;
  /**
   * The same list object is handed to ApprovalMemberAdapter2, so any change made here needs
   * notifyDataSetChanged to appear. Type codes 0, 1, 2 and 9 become approval roles in
   * buildApprovalInfo.
   */
  public List<ExternalApprovalInfo> approvers = new ArrayList<>();
  public ApprovalMemberAdapter2 approvalAdapter;
  public RecyclerView approvalList;
  public EditText reasonInput;
  public LinearLayout reasonLayout;
  public TextView reasonLengthView;
  public TextView reasonCountView;
  /**
   * Set by the reason watcher; while true, the OK item stays disabled and the confirm dialog is
   * not opened.
   */
  public boolean reasonTooLong = false;
  public LinearLayout searchLayout;
  /**
   * Rebuilt from approvers each time the search screen is opened.
   */
  public List<String> selectedEmails = new ArrayList<>();
  /**
   * JSON of the conference request, parsed in submitConference.
   */
  public String inputValue;
  public ApprovalSearchListener presenter;
  public Toolbar toolbar;
  public TextView titleView;
  public TextView searchView;
  public TextView approvedMessage1View;
  public TextView approvedMessage2View;
  public ProgressDialog progressDialog;
  public AlertDialog submitDialog;
  /**
   * When set, it is appended to approvers the next time the fragment becomes visible.
   */
  public ExternalApprovalInfo pendingApprover;
  /**
   * Run after a successful reservation; cleared in onDestroyView.
   */
  public DelayedCallback delayedCallback;
  /**
   * Static, and overwritten from the sign-in holder on every onCreateView.
   */
  public static SignInInfo signInInfo;

  /**
   * The bundle keys written here are the ones onCreateView reads back.
   */
  public static ExternalApprovalFragment newInstance(int reserveType, HashMap<String, List<WebMemberInfo>> notificationList, String inputValue, ApprovalMemberInfo defaultApprovalMember) {
      Bundle bundle = new Bundle();
      bundle.putInt("reserveType", reserveType);
      bundle.putSerializable("notificationList", notificationList);
      bundle.putString("inputValue", inputValue);
      bundle.putSerializable("defaultApprovalMember", defaultApprovalMember);
      ExternalApprovalFragment fragment = new ExternalApprovalFragment();
      fragment.setArguments(bundle);
      return fragment;
  }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_external_participant_approval, viewGroup, false);
        // A tap anywhere on the root view hides the keyboard.
        inflate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExternalApprovalFragment.this.hideKeyboard();
            }
        });
        if (!(getArguments() == null || getArguments() == null)) {
            // reserveType is static, so this write changes the value every instance sees.
            reserveType = getArguments().getInt("reserveType");
            inputValue = getArguments().getString("inputValue");
        }
        progressDialog = new ProgressDialog(getContext());
        presenter = new ExternalApprovalPresenter(this);
        ((ExternalApprovalPresenter) presenter).subscriptions = new CompositeSubscription();
        toolbar = inflate.findViewById(R.id.external_toolbar);
        toolbar.setTitle(R.string.st_request_approval);
        toolbar.inflateMenu(R.menu.menu_external_ok);
        // OK starts disabled; the updateSubmitButton call at the end of this method sets its real
        // state.
        toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExternalApprovalFragment.this.hideKeyboard();
                ExternalApprovalFragment.this.getFragmentManager().popBackStack();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
              public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_conf_ok) {
                    ExternalApprovalFragment fragment = ExternalApprovalFragment.this;
                    boolean z = false;
                    // This needs more than one approver, not just a type-1 one. For example, a
                    // list holding only the signed-in user has size 1, so no dialog opens.
                    if (!(fragment.reasonTooLong || fragment.approvers.size() <= 1)) {
                        z = true;
                    }
                    if (z) {
                        // An earlier dialog is dismissed first, so two confirm dialogs never
                        // stack.
                        if (fragment.submitDialog != null) {
                            fragment.submitDialog.dismiss();
                        }
                        fragment.hideKeyboard();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
                        alertDialogBuilder.setMessage(R.string.st_do_you_want_to_submit_for_approval);
                        alertDialogBuilder.setPositiveButton(R.string.st_confirm, new SubmitConfirmListener(fragment));
                        alertDialogBuilder.setNegativeButton(R.string.st_cancel, new SubmitCancelListener(fragment));
                        fragment.submitDialog = alertDialogBuilder.create();
                        // An outside tap cannot close it; the user must pick a button.
                        fragment.submitDialog.setCanceledOnTouchOutside(false);
                        fragment.submitDialog.show();
                    }
                }
                // Returns false, so the click is reported as not consumed.
                return false;
            }
        });
        // The search fragment is later added into this same container.
        final int containerId = viewGroup.getId();
        reasonInput = inflate.findViewById(R.id.et_approval_reason);
        reasonLayout = inflate.findViewById(R.id.ll_approval_reason);
        reasonCountView = inflate.findViewById(R.id.tv_approval_count);
        reasonInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // Example: a 1030-character reason shows the warning row with "1030/1024" and
                // blocks submission; at 1024 or fewer characters the row is hidden.
                if (str.length() > 1024) {
                    reasonLayout.setVisibility(View.VISIBLE);
                    reasonTooLong = true;
                    StringBuilder sb = new StringBuilder();
                    sb.append(str.length());
                    sb.append("/1024");
                    reasonCountView.setText(sb.toString());
                } else {
                    reasonLayout.setVisibility(View.GONE);
                    reasonTooLong = false;
                }
                // The submit state is re-evaluated after every edit.
                updateSubmitButton();
            }
        });
        reasonLengthView = inflate.findViewById(R.id.tv_approval_reason_length);
        searchLayout = inflate.findViewById(R.id.ll_search_approval_participant);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchLayout.getWindowToken(), 0);
                ExternalApprovalFragment fragment = ExternalApprovalFragment.this;
                // Cleared first so that only the current approvers' user ids are passed to the
                // search screen.
                fragment.selectedEmails.clear();
                for (ExternalApprovalInfo externalApprovalInfo : fragment.approvers) {

                    ExternalApprovalFragment.this.selectedEmails.add(externalApprovalInfo.getUserId());

                }
                SearchApprovalParticipantFragment searchApprovalParticipantFragment = SearchApprovalParticipantFragment.newInstance((ArrayList<String>) selectedEmails);
                androidx.fragment.app.FragmentTransaction beginTransaction = ExternalApprovalFragment.this.getFragmentManager().beginTransaction();
                // add rather than replace leaves this fragment in the container under the search
                // screen.
                beginTransaction.add(containerId, searchApprovalParticipantFragment, SearchApprovalParticipantFragment.class.getSimpleName());
                ViewHelpers.sendScreenEvent(ExternalApprovalFragment.class, ExternalApprovalFragment.this.getFragmentManager(), beginTransaction, null);
            }
        });
        searchView = inflate.findViewById(R.id.tv_approval_search);
        approvalList = inflate.findViewById(R.id.rv_approval_list);
        // Orientation 1 is vertical, with no reversed layout.
        approvalList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo != null) {
            // With a signed-in user, that user is the first entry.
            approvers.add(new ExternalApprovalInfo(signInInfo));
        }
        ApprovalMemberInfo approvalMemberInfo = (ApprovalMemberInfo) getArguments().getSerializable("defaultApprovalMember");
        if (approvalMemberInfo != null) {
            Iterator it = approvers.iterator();
            boolean z = false;
            while (true) {
                if (it.hasNext()) {
                    ExternalApprovalInfo next = (ExternalApprovalInfo) it.next();
                    // A type-0 entry whose userId equals the member's email counts as a duplicate,
                    // and the default member is then not added.
                    if (next.getType() == 0 && TextUtils.equals(approvalMemberInfo.getEmail(), next.getUserId())) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!z) {
                ExternalApprovalInfo externalApprovalInfo = new ExternalApprovalInfo(approvalMemberInfo);
                approvers.add(externalApprovalInfo);
            }
        }
        // A non-empty map must hold a list under the key "notificationList", since it is iterated
        // without a null check.
        final HashMap hashMap = (HashMap) getArguments().getSerializable("notificationList");
        if (!(hashMap == null || hashMap.isEmpty())) {
            for (WebMemberInfo webMemberInfo : (List<WebMemberInfo>) hashMap.get("notificationList")) {
                Iterator it2 = approvers.iterator();
                boolean z2 = false;
                while (true) {
                    if (it2.hasNext()) {
                        ExternalApprovalInfo next2 = (ExternalApprovalInfo) it2.next();
                        // A matching type-1 approver is only marked as host. Otherwise a new
                        // type-9 entry flagged as host is added, so no one is listed twice.
                        if (1 == next2.getType() && TextUtils.equals(webMemberInfo.getUserId(), next2.getUserId())) {
                            next2.setIsHost(true);
                            z2 = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z2) {
                    ExternalApprovalInfo info = new ExternalApprovalInfo(webMemberInfo);
                    info.setIsHost(true);
                    info.setType(9);
                    Logger3.logDebug("The host has been added to the notification list : " + webMemberInfo.getUserName());
                    approvers.add(info);
                }
            }
        }
        // The adapter shows the list built above.
        approvalAdapter = new ApprovalMemberAdapter2(getActivity(), approvers);
        approvalList.setAdapter(approvalAdapter);
        approvalAdapter.removeListener = new ApprovalMemberAdapter2.ApprovalRemoveListener() {
            public void approvalRemoved() {
                // Removing an approver can drop the type-1 count to zero, so the OK state is
                // checked again.
                updateSubmitButton();
            }
        };
        titleView = inflate.findViewById(R.id.tv_approver_title);
        approvedMessage1View = inflate.findViewById(R.id.tv_approved_noti_message1);
        approvedMessage2View = inflate.findViewById(R.id.tv_approved_noti_message2);
        updateSubmitButton();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Cancels every request still held, so their results are no longer delivered.
        CompositeSubscription  subscriptionList = ((ExternalApprovalPresenter) presenter).subscriptions;
        if (subscriptionList != null) {
            subscriptionList.unsubscribe();
        }
        // Cleared here, so a post from onReserveSuccess that runs later finds nothing to call.
        delayedCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean z) {
        // Acts only when the fragment turns visible (z false); pendingApprover is cleared so it is
        // added once.
        if (!z && pendingApprover != null) {
            approvers.add(pendingApprover);
            approvalAdapter.notifyDataSetChanged();
            pendingApprover = null;
            updateSubmitButton();
        }
    }



    /**
     * Counts type-1 approvers only. Example: types [0, 9] give a count of 0, so OK is disabled;
     * [0, 1] with a short reason enables it.
     */
    public final void updateSubmitButton() {
        int count = 0;
        for (ExternalApprovalInfo next : approvers) {
            if (next.getType() == 1) {
                count++;
            }
        }
        if (count < 1 || reasonTooLong) {
            toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(false);
        } else {
            toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(true);
        }
    }

    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_request_approval);
        reasonInput.setHint(R.string.st_enter_reason_for_submission);
        reasonLengthView.setText(R.string.st_you_have_exceeded_the_maximum_number_of_characters);
        titleView.setText(R.string.st_designate_approver);
        approvedMessage1View.setText(getString(R.string.st_when_submitting_meetingapproval_is_included_in_the_notification_for_approved_management));
        approvedMessage2View.setText(getString(R.string.st_approved_conference_will_be_notified));
        searchView.setText(R.string.st_search_an_approver_by_e_mail_or_name);
        approvalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrientationChanged3(int i) {
    }

    /**
     * Uses the reason field's window token, so any soft keyboard on this window is closed.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(reasonInput.getWindowToken(), 0);
        reasonInput.clearFocus();
    }

    /**
     * Maintenance and unacceptable-date codes get a dialog; the forbidden-codec,
     * forbidden-participant and server-error codes get their own toasts. Any other code gets a
     * generic failure toast.
     */
    public void showReserveError(String str) {
        Logger3.logError("onErrorResultReserveConference() errorCode - " + str);
        showProgress(false);
        if (ResultCode.SYSTEM_MAINTENANCE.code.equals(str)) {
            DialogHelper.getInstance().showConfirmDialog(getContext(), getString(R.string.st_we_re_under_system_maintenance), true, DialogHelper::dismissDialog);
        } else if (ResultCode.UNACCEPTABLE_DATE.code.equals(str)) {
            DialogHelper.getInstance().showConfirmDialog(getContext(), getString(R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time), true, DialogHelper::dismissDialog);
        } else if (ResultCode.FORBIDDEN_CODEC.code.equals(str)) {
            showToast(String.format(AppContext2.context.getString(R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy)));
        } else if (ResultCode.FORBIDDEN_PARTICIPANT.code.equals(str)) {
            showToast(String.format(AppContext2.context.getString(R.string.st_you_cannot_invite_external_participants)));
        } else if (ResultCode.INTERNAL_SERVER_ERROR.code.equals(str)) {
            showToast(String.format(AppContext2.context.getString(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later)));
        } else {
            showToast(String.format(AppContext2.context.getString(R.string.st_failed_to_open_a_conference_please_try_again_later)));
        }
    }

    /**
     * str is the start time in shortFormat; i is the joining lead in minutes and i2 the duration
     * in minutes. If parsing fails, the calendar keeps the current time and the window is built
     * from now.
     */
    public void checkConferenceAvailability(List<Integer> list, String str, int i, int i2) {
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(DateTimeUtils.shortFormat.parse(str));
        } catch (ParseException unused) {
            Logger3.logError(TAG + "getConferenceTimeInfo :: parse exception :: " + str);
        }
        // Example: start 10:00, i = 10, i2 = 60 gives an attendDate of 09:50. Adding i back
        // restores 10:00, and adding i2 gives a finishDate of 11:00.
        instance.add(Calendar.MINUTE, -i);
        String format = DateTimeUtils.shortFormat.format(instance.getTime());
        instance.add(Calendar.MINUTE, i);
        instance.add(Calendar.MINUTE, i2);
        String format2 = DateTimeUtils.shortFormat.format(instance.getTime());
        Bundle bundle = new Bundle();
        bundle.putString("attendDate", format);
        bundle.putString("finishDate", format2);
        // The bundle round trip returns the same two strings formatted above.
        String string = bundle.getString("attendDate");
        String string2 = bundle.getString("finishDate");
        ExternalApprovalPresenter externalApprovalPresenter = (ExternalApprovalPresenter) presenter;
      // The room number is 0 until AppContext2 is ready. The subscription is held so that
      // onDestroyView can cancel it.
      externalApprovalPresenter.subscriptions.add(((ConfRepository) AppContext2.confRepository).getInviteCodecGroup(list, string, string2, AppContext2.isReady() ? AppContext2.getRoomNumber() : 0).subscribe(new AvailabilityCallback(externalApprovalPresenter, list)));
    }

    public void showPortLimitError(int i) {
        showProgress(false);
        // i is inserted into the localized message as the count.
        String format = String.format(getString(R.string.st_excessive_number_of_service_ports_number_of_users_in_use_the_number_of_allowed_participants_now_is_p1sd), new Object[]{Integer.valueOf(i)});
        DialogHelper.getInstance().showConfirmDialog(getContext(), format, true, DialogHelper::dismissDialog);
    }

    public void showEditAttendeeError(String str) {
        Logger3.logInfo(TAG + "onFailEditAttendee() : " + str);
        showProgress(false);
        if (ResultCode.FORBIDDEN_PARTICIPANT.code.equals(str)) {
            showToast(getString(R.string.st_you_cannot_invite_external_participants));
        } else {
            // The message is the failure text and the retry text joined by a space.
            showToast(new StringBuffer().append(getString(R.string.st_you_failed_to_add_the_participant)).append(" ").append(getString(R.string.st_try_again)).toString());
        }
    }

    /**
     * i picks what follows: 0 shows the tab pager's page index 1 and refreshes the list of type 0;
     * 1 asks the tab presenter to enter room i2 and refreshes the list. Other values only pop the
     * stack.
     */
    public void onReserveSuccess(final int i, final int i2) {
        showProgress(false);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    // The null check runs when the post executes, not when it is queued.
                    if (delayedCallback != null) {
                        ExternalApprovalFragment.this.delayedCallback.run2();
                    }
                } catch (Exception e) {
                    Logger3.logError(TAG + "e : " + e.getMessage());
                }
            }
        }, 0);
        // Null with flag 1 pops every back-stack entry.
        getFragmentManager().popBackStack(null, 1);
        TabMainFragment tabMainFragment = (TabMainFragment) getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
        if (tabMainFragment != null) {
            if (i == 0) {
                ViewPager viewPager = (ViewPager) tabMainFragment.getView().findViewById(R.id.viewpager);
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                    TabMainFragment.refreshConferenceListByType(0);
                }
            } else if (i == 1) {
                ((EntrancePresenter) tabMainFragment.presenter).requestEnterConference(i2, 8);
                TabMainFragment.refreshConferenceList2();
            }
        }
    }

    /**
     * Does nothing without a dialog, and dismisses only one that is showing.
     */
    public void showProgress(boolean z) {
        if (progressDialog != null) {
            if (z) {
                progressDialog.show();
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void showToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts from the parsed inputValue, or an empty request when it is empty. The approval data
     * is then attached, and the codec numbers of the VcCodecInfo items in list are removed from
     * the participants. Example: participants [11, 12, 13] with list holding codec 12 give [11,
     * 13].
     */
    public static void submitConference(ExternalApprovalFragment externalApprovalFragment, List list) {
        CreateConfRequestParam createConfRequestParam;
        if (TextUtils.isEmpty(externalApprovalFragment.inputValue)) {
          createConfRequestParam = new CreateConfRequestParam();
        } else {
          createConfRequestParam = ErrorBodyParser.gson.fromJson(externalApprovalFragment.inputValue, CreateConfRequestParam.class);
        }
        createConfRequestParam.setApproval(externalApprovalFragment.buildApprovalInfo());
        if (list != null) {
            for (VcCodecInfo vcCodecInfo : (List<VcCodecInfo>) list) {
                Iterator<Integer> it = createConfRequestParam.getParticipantCodecNos().iterator();
                while (it.hasNext()) {
                    if (it.next().intValue() == vcCodecInfo.getCodecNo()) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the list is traversed.
                        it.remove();
                    }
                }
            }
        }
        // Values other than 0 to 2 send no request.
        int i = reserveType;
        // 0 creates a conference, 1 starts one at once, and 2 updates an existing one.
        if (i == 0) {
            ExternalApprovalPresenter externalApprovalPresenter = (ExternalApprovalPresenter) externalApprovalFragment.presenter;
            externalApprovalPresenter.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).createConference(createConfRequestParam).subscribe(new ReserveCallback(externalApprovalPresenter, createConfRequestParam)));
        } else if (i == 1) {
            ExternalApprovalPresenter externalApprovalPresenter2 = (ExternalApprovalPresenter) externalApprovalFragment.presenter;
            Logger3.logDebug("[ExternalParticipantApprovalPresenterImpl]requestImmediatelyStartConference");
            externalApprovalPresenter2.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).requestImmediateConference(createConfRequestParam).subscribe(new ImmediateStartCallback(externalApprovalPresenter2)));
        } else if (i == 2) {
            // Requires inputValue to hold update JSON. Only the approval is copied over, so the
            // codec removal above does not change this request.
            UpdateConfRequestParam update = ErrorBodyParser.gson.fromJson(externalApprovalFragment.inputValue, UpdateConfRequestParam.class);
            update.setApproval(createConfRequestParam.getApproval());
            ExternalApprovalPresenter externalApprovalPresenter3 = (ExternalApprovalPresenter) externalApprovalFragment.presenter;
            // The callback receives the create-form request, not the update object.
            externalApprovalPresenter3.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).updateConference(update.getRoomNo(), update).subscribe(new ReserveCallback(externalApprovalPresenter3, createConfRequestParam)));
        }
    }

    /**
     * The reason is trimmed. Types 0, 1, 2 and 9 map to the role string of the same digit, with
     * userId sent as the member email. An approver of any other type is still added, with neither
     * field set.
     */
    public final ApprovalInfoParam buildApprovalInfo() {
        ApprovalInfoParam approvalInfoParam = new ApprovalInfoParam();
        approvalInfoParam.setApprovalOpinion(reasonInput.getText().toString().trim());
        for (ExternalApprovalInfo externalApprovalInfo : approvers) {
            ApprovalParticipantInfo approvalParticipantInfo = new ApprovalParticipantInfo();
            if (externalApprovalInfo.getType() == 0) {
                approvalParticipantInfo.setApprovalRole("0");
                approvalParticipantInfo.setKnoxMemberEmail(externalApprovalInfo.getUserId());
            } else if (externalApprovalInfo.getType() == 1) {
                approvalParticipantInfo.setApprovalRole("1");
                approvalParticipantInfo.setKnoxMemberEmail(externalApprovalInfo.getUserId());
            } else if (externalApprovalInfo.getType() == 2) {
                approvalParticipantInfo.setApprovalRole("2");
                approvalParticipantInfo.setKnoxMemberEmail(externalApprovalInfo.getUserId());
            } else if (externalApprovalInfo.getType() == 9) {
                approvalParticipantInfo.setApprovalRole("9");
                approvalParticipantInfo.setKnoxMemberEmail(externalApprovalInfo.getUserId());
            }
            approvalInfoParam.addApprovalKnoxMembers(approvalParticipantInfo);
        }
        return approvalInfoParam;
    }

    /**
     * Hook that onReserveSuccess runs through a posted Runnable.
     */
    public interface DelayedCallback {
        void run2();
    }
}
