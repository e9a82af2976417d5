/*
 * Lets the user search members by keyword and pick one as an approver for
 * ExternalApprovalFragment. A search starts from the keyboard's search action or the search icon.
 * The static search method sends the query on an IO thread and maps the results on the main thread
 * into a ResultSubject, which a MemberListSubscriber held in the presenter's CompositeSubscription
 * consumes. The presenter is a static field replaced in onCreateView, so search and onDestroy act
 * on the one from the most recently created view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.outmeeting.vo.ExternalApprovalInfo;
import com.lansabex.meeting.outmeeting.vo.WebServerDataInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchApprovalParticipantFragment extends BaseFragment implements ApprovalSearchPresenter.SearchView {
    public static final String TAG = SearchApprovalParticipantFragment.class.getSimpleName();

    public TextView searchCount;
    public Toolbar searchToolbar;
    public ClearableEditText searchEditText;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ProgressDialog progressDialog;
    /**
     * This list instance is handed to the adapter, so clearing it here empties the displayed
     * results.
     */
    public  List<WebServerDataInfo> searchResults = new ArrayList<>();
    public List<String> selectedList = new ArrayList<>();
    public ApprovalMemberAdapter adapter;
    public TextView resultTitle;
    public TextView emptyMessage;
    /**
     * Being static, one presenter is shared by every instance: onCreateView overwrites it and
     * search reads it.
     */
    public static ApprovalSearchPresenter presenter;

    public static SearchApprovalParticipantFragment newInstance(List<String> selectedList) {
        Bundle args = new Bundle();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        args.putStringArrayList("selectedList", (ArrayList<String>) selectedList);
        SearchApprovalParticipantFragment fragment = new SearchApprovalParticipantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void showProgress(boolean isShow) {
        // The dialog exists only after onCreateView, so earlier calls do nothing; dismiss runs
        // only while the dialog is showing.
        if (progressDialog == null) {
            return;
        }

        if (isShow) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * * closeSearch (관련)
         * 1. back button 선택시 동작
         * 2. fragment 빈하에 키보드 hide 동작
         * 3. 키보드의 Search Menu button 선택시 동작
         */
        View view = inflater.inflate(R.layout.fragment_search_approval_participant, container, false);
        // Tapping empty space on the root view only hides the keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSearch(SearchApprovalParticipantFragment.this);
            }
        });

        if (getArguments() != null) {
            selectedList = getArguments().getStringArrayList("selectedList");
        }

        searchToolbar = (Toolbar) view.findViewById(R.id.external_search_toolbar);
        searchToolbar.setTitle(R.string.st_search_approver);
        searchToolbar.setNavigationIcon(R.drawable.back);

        /**
         * back button 동작
         */
        searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSearch(SearchApprovalParticipantFragment.this);
                // Back hides the keyboard, then leaves this screen.
                getFragmentManager().popBackStack();
            }
        });

        progressDialog = new ProgressDialog(getContext());
        // The presenter gets a fresh CompositeSubscription here. search adds its subscriber to it,
        // so it must be set before any search runs.
        presenter = new SubscriptionPresenter(this);
        ((SubscriptionPresenter) presenter).subscription = new CompositeSubscription();

        searchEditText = (ClearableEditText) view.findViewById(R.id.et_approval_search_value);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search, yet returning true consumes
                // every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(SearchApprovalParticipantFragment.this, searchEditText.getText().toString().trim());
                }
                return true;
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 입력 값이 0인지
                if (charSequence.length() == 0) {
                    // Clearing the input resets the screen: the results, a count of "0", the empty
                    // view, the keyboard and the adapter's selected email. The adapter's rows are
                    // then redrawn.
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                    searchCount.setText("0");
                    emptyView.setVisibility(View.VISIBLE);
                    hideKeyboard();
                    adapter.selectedEmail = "";
                    adapter.notifyItemRangeChanged(0, adapter.members.size());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        /**
         * search 결과 Count
         */
        searchCount = (TextView) view.findViewById(R.id.tv_search_cnt);

        /**
         * Empty View
         */
        emptyView = (LinearLayout) view.findViewById(R.id.ll_search_participant_empty_view);


        /**
         * fragment 빈하에 키보드 hide 동작
         */
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_search_result);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSearch(SearchApprovalParticipantFragment.this);
            }
        });

        /**
         * results의 list item 생성
         * recyclerview item 선택시 동작
         */
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_participant);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter is given searchResults, the same list that the text watcher clears and the
        // approver listener indexes by position.
        adapter = new ApprovalMemberAdapter(searchResults);
        recyclerView.setAdapter(adapter);

        ImageView iconSearch = (ImageView) view.findViewById(R.id.ib_search_approval_participant);
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(SearchApprovalParticipantFragment.this, searchEditText.getText().toString().trim());
            }
        });


        adapter.listener = new ApprovalMemberHandler(this) {
            @Override
            public void onApproverSelected(int position, int type, String userId) {
                // The approval screen is found using its class's simple name as the fragment tag.
                // If it is absent, nothing is stored and this screen simply closes.
                ExternalApprovalFragment externalApprovalFragment = (ExternalApprovalFragment) getFragmentManager().findFragmentByTag(ExternalApprovalFragment.class.getSimpleName());
                if(externalApprovalFragment != null) {
                    // The position indexes searchResults. The plain and English forms of the
                    // member's name, job position, department and company are copied from its
                    // basic section.
                    WebServerDataInfo result = searchResults.get(position);
                    ExternalApprovalInfo approver = new ExternalApprovalInfo();
                    approver.setType(type);
                    approver.setUserId(userId);
                    approver.setKorName(result.getBasic().getMemberName());
                    approver.setEngName(result.getBasic().getEnglishMemberName());
                    approver.setKorClassName(result.getBasic().getJobPositionName());
                    approver.setEngClassName(result.getBasic().getEnglishJobPositionName());
                    approver.setKorDeptName(result.getBasic().getDepartmentName());
                    approver.setEngDeptName(result.getBasic().getEnglishDepartmentName());
                    approver.setKorCompanyName(result.getBasic().getCompanyName());
                    approver.setEngCompanyName(result.getBasic().getEnglishCompanyName());
                    externalApprovalFragment.pendingApprover = approver;
                }
                getFragmentManager().popBackStack();
            }
        };

        resultTitle = (TextView) view.findViewById(R.id.tv_search_result_title);
        emptyMessage = (TextView) view.findViewById(R.id.tv_search_empty_message);

        // Focus plus a forced soft keyboard let the user type as soon as the screen opens.
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) SearchApprovalParticipantFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        return view;
    }

    @Override
    public void onDestroy() {
        // This cancels the subscribers that search added. The API request itself is held in the
        // model's subscriptions and is not cancelled here.
        CompositeSubscription subscriptions = ((SubscriptionPresenter) presenter).subscription;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onLanguageChanged3() {
        searchToolbar.setTitle(R.string.st_search_approver);
        resultTitle.setText(R.string.st_results);
        emptyMessage.setText(R.string.st_no_matching_result);
        searchEditText.setHint(R.string.st_search_an_approver_by_e_mail_or_name);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrientationChanged3(int orientation) { }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

        // 커서가 사라지도록 포커스 해제
        searchEditText.clearFocus();
    }

    public static void search(SearchApprovalParticipantFragment view, String query) {
        // Blank queries, after the callers' trim, are logged and ignored before any progress is
        // shown.
        if (TextUtils.isEmpty(query)) {
            ViewHelpers.logMessage(new StringBuilder(), TAG, "keyword is empty!");
            return;
        }

        view.showProgress(true);

        SubscriptionPresenter subscriptionPresenter = (SubscriptionPresenter) presenter;
        final CompositeSubscription subscriptions = subscriptionPresenter.subscription;

        // The search runs in two stages. The request, held in the model's subscriptions, runs on
        // an IO thread, is observed on the main thread, is mapped by SearchResultMapper and is
        // pushed into the subject. The subscriber reading the subject is held in the presenter's
        // subscriptions.
        ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
        ResultSubject subject = ResultSubject.create();
        model.subscriptions.add(ApiClient.getApiService()
                .searchMembersExcludingShared(true,
                                ConferenceMessages.escapeFormatSpecifiers(query),
                                "basic")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new SearchResultMapper(model)))
                .subscribe(subject));
        subscriptions.add(subject.asObservable()
                               .subscribe(new MemberListSubscriber(subscriptionPresenter)));
        // The keyboard is hidden once the request is under way, leaving the progress dialog in
        // view.
        view.hideKeyboard();
    }

    /**
     * Every close path (root tap, result-area tap and back) only hides the keyboard; back also
     * pops the fragment.
     */
    public static void closeSearch(SearchApprovalParticipantFragment view) {
        view.hideKeyboard();
    }
}
