package com.lansabex.meeting.outmeeting.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.common.ListViewFastScollerV2;
import com.lansabex.meeting.outmeeting.vo.ApprovalMemberInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.ReservationDTO;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import unnamed.BackHandler;
import unnamed.BaseMeetingFragment;
import unnamed.CreateVMRConfPresenter;
import unnamed.ErrorBodyParser;
import unnamed.ExternalApprovalFragment;
import unnamed.Logger3;
import unnamed.MemberPresenterImpl;
import unnamed.MemberSearchHandler;
import unnamed.MemberView;
import unnamed.ProgressDialog;
import unnamed.ResultCode;
import unnamed.SearchTextChangeFunc;

/**
 * The contacts page of the main tab and the participant picker that the meeting screens open
 * (newInstance): the contact groups the presenter loads, the selected-member strip above them and
 * the member search. MemberPresenterImpl holds the lists and the rules; this screen shows them.
 */
public class MemberFragment extends BaseMeetingFragment implements MemberView, BackHandler,
        MemberListAdapter.MemberActionCallback, MemberListAdapter.MemberSelectListener,
        SelectedMemberAdapter.MemberSelectionListener, ListViewFastScollerV2.OnFastScrollListener {
    public static final String TAG = "MemberFragment ";
    public static final String KEY_MEMBER_MAP = "memberMap";
    public static final String KEY_CALLER = "caller";
    public static final String KEY_ROOM_NO = "roomNo";
    public static final String KEY_IS_VMR = "isVmr";
    public static final String KEY_MEMBER_LIST = "memberList";

    public RecyclerView mSelectedMemberView;
    public ExpandableListView mMemberView;
    public SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    public ClearableEditText mMemberSearchEdit;
    public ListViewFastScollerV2 mFastScoller;
    public ImageButton mSearchBtn;
    public ListView mSearchResultList;
    public LinearLayout mEmptyLayout;
    public LinearLayout mEmptyAddLayout;
    public FrameLayout mSearchLayout;
    public LinearLayout mMemberEmptyView;
    public ImageView mSearchProgress;
    public TextView mSearchInfo;
    public Button mAddSearchMemberBtn;
    public TextView mTvAddMemberEmpty;
    public TextView mTvEmptyContact;
    public ImageButton mIbGroupFold;
    public LinearLayout mEmptyContactIconView;
    public ImageView progressImage;
    public RelativeLayout progressView;
    public PopupMenu popupMenu;

    public MemberListAdapter memberListAdapter;
    public SelectedMemberAdapter selectedMemberAdapter;
    /** One entry per group of the contact list: whether that group is open. */
    public final List<Boolean> groupExpandedStates = new ArrayList<>();
    /** The tag of the screen that opened this picker; null on the main tab's contacts page. */
    public String mCaller;
    public int roomNo;
    public boolean isVmr;
    public int iOfficeReqType;
    public ReservationDTO reservationDTO;
    public ProgressDialog progressDialog;
    public MemberFragment_ViewBinding binding;
    public Subscription searchSubscription;

    /**
     * The picker for a meeting screen: memberMap's "memberList" holds the members already chosen,
     * caller is the opener's tag.
     */
    public static MemberFragment newInstance(Map<String, ? extends List<WebMemberInfo>> memberMap, String caller, int roomNo, boolean isVmr) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_MEMBER_MAP, memberMap == null ? null : new HashMap<>(memberMap));
        args.putString(KEY_CALLER, caller);
        args.putInt(KEY_ROOM_NO, roomNo);
        args.putBoolean(KEY_IS_VMR, isVmr);
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, container, false);
        binding = new MemberFragment_ViewBinding(this, view);
        MemberPresenterImpl memberPresenter = new MemberPresenterImpl(this);
        presenter = memberPresenter;
        Bundle args = getArguments();
        List<WebMemberInfo> chosen = null;
        if (args != null) {
            mCaller = args.getString(KEY_CALLER);
            roomNo = args.getInt(KEY_ROOM_NO);
            isVmr = args.getBoolean(KEY_IS_VMR);
            iOfficeReqType = args.getInt("iOfficeReqType");
            Serializable officeParam = args.getSerializable("iOfficeParam");
            if (officeParam instanceof ReservationDTO) {
                reservationDTO = (ReservationDTO) officeParam;
            }
            Map<String, List<WebMemberInfo>> memberMap = (Map<String, List<WebMemberInfo>>) args.getSerializable(KEY_MEMBER_MAP);
            if (memberMap != null) {
                chosen = memberMap.get(KEY_MEMBER_LIST);
            }
        }
        memberListAdapter = new MemberListAdapter(getContext(), memberPresenter, mCaller, this, this, mCaller == null ? 0 : 1);
        mMemberView.setAdapter(memberListAdapter);
        mMemberView.setGroupIndicator(null);
        selectedMemberAdapter = new SelectedMemberAdapter(memberPresenter.selectedMembers, this);
        mSelectedMemberView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSelectedMemberView.setAdapter(selectedMemberAdapter);
        mFastScoller.setOnFastScollEvent(this);
        progressDialog = new ProgressDialog(getContext());
        if (chosen != null && !chosen.isEmpty()) {
            memberPresenter.selectMembers2(chosen, false);
        }
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // nobody found for a typed e-mail: it is added as an outside participant
        mAddSearchMemberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebMemberInfo member = new WebMemberInfo();
                member.setUserId(((MemberPresenterImpl) presenter).meetingType);
                ((MemberPresenterImpl) presenter).addMember2(member, true);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                ((MemberPresenterImpl) presenter).loadAllContacts();
            }
        });
        setSearchResultVisibility(View.GONE);
        memberPresenter.loadAllContacts();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The picker closes: the screen that opened it gets the members chosen here.
        Fragment caller = mCaller == null || getFragmentManager() == null ? null : getFragmentManager().findFragmentByTag(mCaller);
        if (caller instanceof CreateVMRConfPresenter.Callback) {
            HashMap<String, List<WebMemberInfo>> picked = new HashMap<>();
            picked.put(KEY_MEMBER_LIST, new ArrayList<>(((MemberPresenterImpl) presenter).selectedMembers));
            // the new permanent room screen reads the list under its own name
            picked.put(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom(), picked.get(KEY_MEMBER_LIST));
            ((CreateVMRConfPresenter.Callback) caller).onMembersChanged(picked);
        }
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        dismissLoading();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroyView();
    }

    /**
     * The answer to the phone book's contacts request (code 7, MemberPresenterImpl.loadPhoneBookContact2):
     * allowed, the phone book is read; refused, the page is shown without it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 7 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((MemberPresenterImpl) presenter).loadPhoneBookContact2();
        } else if (requestCode == 7) {
            ((MemberPresenterImpl) presenter).updateGroupList2("C");
        }
    }

    @Override
    public void onLanguageChanged3() {
        if (memberListAdapter != null) {
            memberListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
    }

    /** Searches the server's members by the box's text; MemberSearchHandler fills the candidates. */
    public void search() {
        hideKeyboard();
        String keyword = mMemberSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        MemberPresenterImpl memberPresenter = (MemberPresenterImpl) presenter;
        mSearchProgress.setVisibility(View.VISIBLE);
        searchSubscription = Observable.just(true)
                .flatMap(new SearchTextChangeFunc(memberPresenter, mMemberSearchEdit))
                .map(new MemberSearchHandler(memberPresenter, mMemberSearchEdit))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger3.logError(TAG + "search : " + e);
                        mSearchProgress.setVisibility(View.GONE);
                        showError2(ResultCode.INTERNAL_SERVER_ERROR.code, "");
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /** Shows the search candidates instead of the contact groups (or the groups again, GONE). */
    public void setSearchResultVisibility(int visibility) {
        if (mSearchLayout != null) {
            mSearchLayout.setVisibility(visibility);
        }
        if (mMemberView != null) {
            mMemberView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshSearchView(boolean canAddMember) {
        MemberPresenterImpl memberPresenter = (MemberPresenterImpl) presenter;
        mSearchProgress.setVisibility(View.GONE);
        mSearchResultList.setAdapter(new SearchResultListAdapter(getContext(), memberPresenter.candidateMembers, this, this, mCaller == null ? 0 : 1));
        boolean empty = memberPresenter.candidateMembers.isEmpty();
        mSearchInfo.setVisibility(empty ? View.VISIBLE : View.GONE);
        mAddSearchMemberBtn.setVisibility(empty && canAddMember ? View.VISIBLE : View.GONE);
        setSearchResultVisibility(View.VISIBLE);
    }

    /** Redraws the selected strip and the contact list after the presenter changed the selection. */
    public void refreshSelectedMemberView2(MemberViewItemChange change, int position) {
        if (selectedMemberAdapter == null) {
            return;
        }
        switch (change) {
            case ITEM_INSERT:
                selectedMemberAdapter.notifyItemInserted(position);
                mSelectedMemberView.scrollToPosition(position);
                break;
            case ITEM_DELETE:
                selectedMemberAdapter.notifyItemRemoved(position);
                break;
            case ITEM_ALL_INSERT_FINISH:
                groupExpandedStates.clear();
                for (int i = 0; i < memberListAdapter.getGroupCount(); i++) {
                    groupExpandedStates.add(mMemberView.isGroupExpanded(i));
                }
                boolean noContacts = memberListAdapter.getGroupCount() == 0;
                mMemberEmptyView.setVisibility(noContacts ? View.VISIBLE : View.GONE);
                selectedMemberAdapter.notifyDataSetChanged();
                break;
            default:
                selectedMemberAdapter.notifyDataSetChanged();
                break;
        }
        mSelectedMemberView.setVisibility(((MemberPresenterImpl) presenter).selectedMembers.isEmpty() ? View.GONE : View.VISIBLE);
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupAddAll(WebMemberGroup group) {
        ((MemberPresenterImpl) presenter).selectMembers2(group.getContactList(), true);
    }

    /**
     * A tap on a member opens that member's profile over the screen (the main tab when this is its
     * contacts page), as the search list's profile tap does.
     */
    @Override
    public void onMemberClick(WebMemberInfo user) {
        Fragment host = getParentFragment() != null ? getParentFragment() : this;
        host.getFragmentManager().beginTransaction()
                .add(R.id.fl_tab_main_contents_area, MemberProfileFragment.newInstance(user, false), MemberProfileFragment.class.getSimpleName())
                .hide(host)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean canSelectMember(WebMemberInfo user) {
        return mCaller != null;
    }

    /** A member picked from the contact list (its picture) or from the search results; the strip removes one. */
    @Override
    public void onMemberSelected(WebMemberInfo user, boolean isSearchMember) {
        ((MemberPresenterImpl) presenter).addMember2(user, isSearchMember);
    }

    @Override
    public boolean handleBack() {
        if (mSearchLayout != null && mSearchLayout.getVisibility() == View.VISIBLE) {
            mMemberSearchEdit.setText("");
            setSearchResultVisibility(View.GONE);
            return true;
        }
        if (mCaller != null && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null || mMemberSearchEdit == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mMemberSearchEdit.getWindowToken(), 0);
        }
    }

    public void showMessage(int stringId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), stringId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorMessage(String resultCode) {
        showError2(resultCode, "");
    }

    /** A server error: its message when it sent one, else the general connection notice. */
    public void showError2(String resultCode, String message) {
        dismissLoading();
        Logger3.logError(TAG + "error " + resultCode + " " + message);
        if (getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            showMessage(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
        }
    }

    public void showReservationFailMessage2(String resultCode, String message, int conferenceNo, boolean isReservation, int insertableCount) {
        showError2(resultCode, message);
    }

    /** The conference made from the picked members was entered: the picker closes. */
    public void onEnterConference() {
        dismissLoading();
        onBeforeReturnToCaller();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /** Clears the picker's state before control goes back to the screen that opened it. */
    public void onBeforeReturnToCaller() {
        hideKeyboard();
        reservationDTO = null;
        iOfficeReqType = 0;
    }

    public void setAddParticipantResult(String resultCode, String message, List members, boolean availableFreeTier) {
        dismissLoading();
        if (ResultCode.OK_SUCCESS.code.equals(resultCode) || "I".equals(resultCode)) {
            if ("I".equals(resultCode)) {
                showMessage(R.string.st_approval_will_be_processed_because_external_participants_is_invited);
            }
            onBeforeReturnToCaller();
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } else {
            showError2(resultCode, message);
        }
    }

    /** External members need an approver: the approval screen opens and comes back here. */
    public void showExternalApprovalDialog(List members, ApprovalMemberInfo defaultApprovalMember) {
        HashMap<String, List<WebMemberInfo>> notificationList = new HashMap<>();
        notificationList.put("notificationList", new ArrayList<WebMemberInfo>(members));
        showApproval(ExternalApprovalFragment.newInstance(0, notificationList, "", defaultApprovalMember));
    }

    /**
     * The conference made from the picked members needs an approver: the approval screen sends its
     * request (the participants' e-mails) again with the approval, to start now (1) or to reserve (0).
     */
    public void showApprovalAddDialog(boolean isReservation, List<String> emails, ApprovalMemberInfo defaultApprovalMember) {
        CreateConfRequestParam request = new CreateConfRequestParam();
        request.setParticipantEmails(emails);
        showApproval(ExternalApprovalFragment.newInstance(isReservation ? 0 : 1, null, ErrorBodyParser.gson.toJson(request), defaultApprovalMember));
    }

    public void showApproval(ExternalApprovalFragment approval) {
        dismissLoading();
        approval.delayedCallback = new unnamed.ApprovalReturnCallback(this);
        getFragmentManager().beginTransaction()
                .add(R.id.fl_tab_main_contents_area, approval, ExternalApprovalFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }
}
