/*
 * Shows the in-meeting add-on list, an expandable list of survey and Q&A groups, and turns taps
 * and bus events into survey and Q&A actions. onCreateView binds the views, builds the adapter,
 * reads the conference status into isReady, expands every group and registers with UiEventBus for
 * the codes in groupData, and onDestroyView undoes these steps. Bus events reach handleUiEvent,
 * which shows dialogs or reloads the survey list. Child taps go through onChildClick, which
 * branches on child type and chairman role and either calls the two action helpers or posts new
 * bus codes.
 */
package com.lansabex.meeting.inmeeting.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.R;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyListItem;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.util.Arrays;

import unnamed.AppContext2;
import unnamed.BaseFragment2;
import unnamed.ResetFlagRunnable;
import unnamed.ProgressDialog;
import unnamed.DialogManager;
import unnamed.UiEventBus;
import unnamed.SurveyPresenter2;
import unnamed.ViewHelpers;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import unnamed.QnaActions;

/**
 * 부가기능 Fragment
 */
public class SubAddOnFragment extends BaseFragment2 implements UiEventBus.UiEventListener {

    /**
     * Survey id from the last 70302 or 70306 event whose obj was a String; the dialog callbacks
     * read it when the user confirms.
     */
    public String pendingId;

    /**
     * Bus codes this fragment subscribes to; 70307, 70503, 70504 and 70505 have no case in
     * handleUiEvent, so they are only logged there.
     */
    public final UiEventBus.ActionList groupData = new UiEventBus.ActionList(
            Arrays.asList(70302, 70305, 70303, 70306, 70307, 70503, 70504, 70505, 70700)
    );

    public MemberInfo session;
    public ProgressDialog loadingDialog;
    public AddonListAdapter addonAdapter;

    /**
     * Both helpers are built with this fragment, and their subscriptions are cancelled in
     * onDestroyView.
     */
    public final SurveyPresenter2 surveyActions = new SurveyPresenter2(this);
    public final QnaActions qnaActions = new QnaActions(this);

    /**
     * updateVisibility reports true when either entry is true.
     */
    public boolean[] sectionFlags = {false, false};

    @BindView(R.id.elv_in_meeting_add_on_list) public ExpandableListView mAddOnListView;
    @BindView(R.id.ll_in_meeting_add_on_list_error_layout) public LinearLayout mListErrorLayout;
    @BindView(R.id.ll_in_meeting_add_on_refresh) public LinearLayout mRefresh;

    /**
     * True when the conference status is 0 (not running); while true, the list is read-only (no
     * group folders), the survey list is not loaded and every UI event is ignored.
     */
    public Boolean isReady;

    /** 설문 리스트에 대한 AdapterView.OnItemClick, QnA리스트에 대한 AdapterView.OnItemClick 과 동시클릭을 방지하기위한 flag */
    public Boolean childClickLocked = Boolean.FALSE;

    public Unbinder unbinder;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.sub_fragment_in_meeting_add_on, container, false);

        // Fills the three @BindView fields, which are null before this call and are set to null
        // again by unbinder.unbind() in onDestroyView.
        unbinder = ButterKnife.bind(this, root);

        mAddOnListView.setGroupIndicator(null);
        // 스크롤 안보이게 설정
        mAddOnListView.setFastScrollEnabled(false);
        mAddOnListView.setVerticalScrollBarEnabled(false);

        session = AppContext2.getConferenceManager().getMyInfo();
        loadingDialog = new ProgressDialog(getContext());
        addonAdapter = new AddonListAdapter(getContext());
        // The adapter passes a flag with the group position: true collapses that group, false
        // expands it.
        addonAdapter.groupClickListener = (isClick, groupPosition) -> {
            if (isClick) {
                mAddOnListView.collapseGroup(groupPosition);
            } else {
                mAddOnListView.expandGroup(groupPosition);
            }
        };
        // The Q&A group's add tap posts 70501 with an empty id.
        addonAdapter.itemClickListener = view -> UiEventBus.sendObjectEvent(70501, "");
        // Read once here, so a later status change does not update isReady or the adapter's
        // readOnly flag.
        isReady = AppContext2.getConferenceManager().getConferenceInfo().getStatus() == 0;
        addonAdapter.readOnly = isReady;

        addonAdapter.notifyDataSetChanged();
        mAddOnListView.setAdapter(addonAdapter);
        mAddOnListView.setOnChildClickListener(this::onChildClick);
        mRefresh.setOnClickListener(this::onRefreshClick);
        if (!isReady) {
            surveyActions.loadSurveyList();
        }

        // Runs after setAdapter so getGroupCount reflects the adapter's groups, and every group
        // starts expanded.
        for (int i = 0; i < addonAdapter.getGroupCount(); i++) {
            mAddOnListView.expandGroup(i);
        }
        // Registered with each view and unregistered in onDestroyView.
        UiEventBus.register(this, groupData);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Views are released, the survey and Q&A subscriptions are cancelled, any dialog from
        // DialogManager is closed, and the fragment then leaves the bus so handleUiEvent is not
        // called for the destroyed view.
        unbinder.unbind();
        surveyActions.subscriptions.unsubscribe();
        qnaActions.disposables.unsubscribe();
        DialogManager.getInstance().dismissDialog();
        UiEventBus.unregister(this);
        super.onDestroyView();
    }
    @Override
    public void handleUiEvent(final int listResult, Message message) {
        ViewHelpers.debug(ConferenceStringTableB.logTag(), listResult);
        // Events are acted on only while isReady is false and an activity is attached, because the
        // dialogs and the fragment lookups below need one.
        if (!isReady && getActivity() != null) {
            switch (listResult) {
                case 70302:
                    // Keeps the previous id when obj is not a String, for example when it is null.
                    pendingId = message.obj instanceof String ? ((String) message.obj) : pendingId;
                    if (!session.isChairman()) {
                        // The callback reads pendingId when the button is pressed, so a later
                        // 70302 or 70306 that arrives before the press changes which survey is
                        // loaded.
                        DialogManager.getInstance().showMessageDialog(getActivity(), R.string.st_survey_start_request, (dialog, i) -> {
                            dialog.dismiss();
                            surveyActions.loadSurveyInfo(pendingId);
                        });
                    }
                    break;
                case 70303:
                    boolean existSurvey = false;
                    MeetingActivity activity = (MeetingActivity) getActivity();
                    // A survey counts as open when either tagged fragment is in the activity's
                    // fragment manager; only when neither is found is the dialog closed and the
                    // ended toast shown.
                    if (activity.getSupportFragmentManager().findFragmentByTag(ConferenceStringTableB.primaryFragmentTag()) != null
                            || activity.getSupportFragmentManager().findFragmentByTag(ConferenceStringTableB.secondaryFragmentTag()) != null) {
                        existSurvey = true;
                    }
                    if (!existSurvey) {
                        // 설문조사가 종료됨
                        DialogManager.getInstance().dismissDialog();
                        Toast.makeText(getContext(), getString(R.string.st_survey_has_ended), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 70305:
                    surveyActions.loadSurveyList();
                    break;
                case 70306:
                    pendingId = message.obj instanceof String ? ((String) message.obj) : pendingId;
                    if (!session.isChairman()) {
                        DialogManager.getInstance().showAnswerDialog(getActivity(), R.string.st_survey_shared, R.string.st_cancel, (dialog, i) -> {
                            dialog.dismiss();
                            surveyActions.shareSurvey(pendingId);
                        });
                    }
                    break;
                case 70700:
                    surveyActions.loadSurveyList();
                    break;
            }
        }
    }

    @Override
    public void onOrientationChanged3(int index) {

    }

    @Override
    public void onLanguageChanged3() {
        addonAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before onCreateView creates the dialog. A showing dialog is always dismissed
     * first, so setDialogVisible(true) while it is already visible dismisses and then re-shows it.
     */
    public void setDialogVisible(boolean isVisible) {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (isVisible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }


    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Lock blocks a second child click until ResetFlagRunnable runs 600 ms later; a blocked
            // click returns false and is left unhandled.
            if (!childClickLocked) {
                childClickLocked = true;
                boolean isEnable = true;
                v.postDelayed(new ResetFlagRunnable(this), 600);

                // Type 1 children are SurveyListItem and type 2 are QnaListItem; any other type
                // gets no action, but the click still counts as handled and the lock stays set.
                int childType = addonAdapter.getChildType(groupPosition, childPosition);

                if (childType == 1) {
                    SurveyListItem item = (SurveyListItem) addonAdapter.getChild(groupPosition, childPosition);
                    if (!session.isChairman()) {
                        // For a non-chairman, a status code that differs from surveyStatusCode
                        // shows the end message if the result share code matches and otherwise
                        // shares the survey; a matching status loads the survey's info.
                        if (!TextUtils.equals(item.getSrvyStatsCd(), ConferenceStringTableB.surveyStatusCode())) {
                            if (TextUtils.equals(item.getSrvyRsltShrStatsCd(), ConferenceStringTableB.resultShareStatusCode())) {
                                DialogManager.getInstance().showMessageDialog(getActivity(), R.string.st_survey_share_end_text, null);
                            } else {
                                surveyActions.shareSurvey(item.getSrvyId());
                            }
                        } else {
                            surveyActions.loadSurveyInfo(item.getSrvyId());
                        }

                    } else {
                        // Chairman taps hand the whole item to the presenter.
                        surveyActions.handleSurveyItem(item);

                    }

                } else if (childType == 2) {
                    QnaListItem item = (QnaListItem) addonAdapter.getChild(groupPosition, childPosition);
                    // Placed between the two string resources in either toast below.
                    String offOnTitle = R$styleMaskUtil.bCheckAppCompatTheme();
                    if (session.isChairman()) {
                        // For the chairman, posts 70502 with the Q&A id unless the question status
                        // equals zalCreateConfResponse.getNestedTypeValueOf(), in which case the
                        // private toast is shown instead.
                        if (!TextUtils.equals(item.getQustStatsCd(), zalCreateConfResponse.getNestedTypeValueOf())) {
                            UiEventBus.sendObjectEvent(70502, item.getQnaId());
                        } else {
                            String toastMsg = getString(R.string.st_qna_private_turned) + offOnTitle + getString(R.string.st_qna_toggle_suffix);
                            Toast.makeText(getActivity(), toastMsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For others, posts 70501 with the Q&A id unless the response status
                        // equals responseStatusCode, in which case the public toast is shown
                        // instead.
                        if (!TextUtils.equals(item.getRspsStatsCd(), ConferenceStringTableB.responseStatusCode())) {
                            UiEventBus.sendObjectEvent(70501, item.getQnaId());
                        } else {
                            String toastMsg = getString(R.string.st_qna_public_turned) + offOnTitle + getString(R.string.st_qna_toggle_suffix);
                            Toast.makeText(getActivity(), toastMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Always true at this point, which marks every unlocked click as handled.
                return isEnable;
            } else {
                return false;
            }

    }


    public void onRefreshClick(View v) {
        surveyActions.loadSurveyList();
    }


    public void showSurveyResult(SurveyInfo surveyInfo) {
        // A matching progress code posts 70301 and any other code posts 70300; in both cases the
        // SurveyInfo is the event object.
        if (TextUtils.equals(surveyInfo.getSrvyRspsPrgsCd(), ConferenceStringTableB.responseProgressCode())) {
            UiEventBus.sendObjectEvent(70301, surveyInfo);
        } else {
            UiEventBus.sendObjectEvent(70300, surveyInfo);
        }
    }

    public final void updateVisibility() {
        // For example, flags {false, true} post 70401 with true; only {false, false} posts false.
        boolean enabled = sectionFlags[0] || sectionFlags[1];
        UiEventBus.sendObjectEvent(70401, enabled);
    }
}
