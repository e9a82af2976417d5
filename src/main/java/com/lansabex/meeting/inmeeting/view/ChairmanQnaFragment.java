/*
 * Shows one Q&A item to the meeting chairman and lets them write, submit or change an answer.
 * onCreate reads the item id that newInstance stored in the arguments, and onCreateView binds the
 * views, wires every button to onClick and starts loading the item while the progress dialog is
 * shown. Each click first hides the keyboard, then either shows a dialog or, once the user
 * confirms, sends an answer request. The result of that request passes through a ResultSubject to
 * a subscriber that holds the presenter. The presenter reaches back into the fragment through its
 * fragment field, and an event bus registration lets one event id close the fragment until
 * onDestroyView unregisters it.
 */
package com.lansabex.meeting.inmeeting.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.web.ui.account.ServiceNames;
import com.lansabex.sdsmeeting.R;

import java.util.Collections;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AnswerSubscriber;
import unnamed.ApiClient;
import unnamed.AppContext2;
import unnamed.BaseFragment2;
import unnamed.ChairmanQnaPresenter;
import unnamed.DialogManager;
import unnamed.InflaterServiceName;
import unnamed.ProgressDialog;
import unnamed.MapFunc;
import unnamed.QnaAnswerMapper;
import unnamed.QnaAnswerSubscriber;
import unnamed.QnaLoadCallback;
import unnamed.QnaResponseHandler;
import unnamed.ResourceNames;
import unnamed.ResultSubject;
import unnamed.SurveyRepository;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;
import rx.Observable;

/**
 * 질문답변
 * 진행자 입장
 */
public class ChairmanQnaFragment extends BaseFragment2 implements View.OnClickListener, UiEventBus.UiEventListener {

    /**
     * Static and not final, so one value is shared by every instance and any code can reassign it.
     */
    public static int answerLimit = 250;

    /**
     * Built with this fragment at construction, before any view exists, so presenter calls that
     * touch views must wait until onCreateView has run.
     */
    public final ChairmanQnaPresenter presenter = new ChairmanQnaPresenter(this);
    /**
     * Lists the single event id that this fragment registers for, and handleUiEvent reacts to the
     * same id.
     */
    public final UiEventBus.ActionList eventSubscriber = new UiEventBus.ActionList(Collections.singletonList(70308));
    public Unbinder unbinder;

    @BindView(R.id.btn_modify) public android.widget.Button
            btnModify;

    @BindView(R.id.tv_title) public android.widget.TextView
            mTvTitle;

    @BindView(R.id.tv_qna_user) public android.widget.TextView
            mTvQnaUser;
    @BindView(R.id.tv_qna_question_time) public android.widget.TextView
            mTvQnaQuestionTime;
    @BindView(R.id.tv_qna_description) public android.widget.TextView
            mTvQnaDescription;
    @BindView(R.id.tv_qna_answer) public android.widget.EditText
            mAnswer;
    @BindView(R.id.btn_ok) public android.widget.Button
            btnOk;

    @BindView(R.id.btn_confirm) public android.widget.Button
            btnConfirm;
    @BindView(R.id.btn_confirm_enable) public android.widget.Button
            btnConfirmEnable;
    @BindView(R.id.v_answer_divider) public android.view.View
            viewAnswerDivider;
    @BindView(R.id.tv_qna_answer_count) public android.widget.TextView
            mAnswerCount;
    @BindView(R.id.btn_close) public android.widget.ImageButton
            mBtnClose;

    /**
     * Filled in onCreate from the arguments and stays null when no id was passed, in which case
     * the load and answer calls receive null.
     */
    public String qnaId;
    public QnaListItem qnaItem;
    public ProgressDialog loadingDialog;
    /**
     * Must be set before the close button is clicked, because closeOrConfirm calls equals on it.
     */
    public String qnaType;


    // true when nothing is left of the content once the patterns are stripped
    public static boolean hasContent(ChairmanQnaFragment fragment, String content) {
        // The same value serves first as the replacement text and then as the regex to delete, so
        // matches of both patterns are removed together in the last step.
        final String CHECK_REGEX = R$styleMaskUtil.onLayoutChangeClone();
        // A null content throws NullPointerException here, and an empty content passes through
        // unchanged and yields true.
        String checkComment = content.replaceAll(R$styleMaskUtil.aA(), CHECK_REGEX);
        checkComment = checkComment.replaceAll(R$styleMaskUtil.bCheckAppCompatTheme(), CHECK_REGEX);
        checkComment = checkComment.replaceAll(CHECK_REGEX, "");
        return checkComment.length() <= 0;
    }

    /**
     * The id is stored under the same key that onCreate reads, so the id survives if the system
     * recreates the fragment.
     */
    public static ChairmanQnaFragment newInstance(String qnaId) {
        Bundle args = new Bundle();
        args.putString(InflaterServiceName.argumentKey(), qnaId);
        ChairmanQnaFragment fragment = new ChairmanQnaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleUiEvent(int id, Message msg) {
        // Any other event id is ignored.
        if (id == 70308) {
            closeFragment();
        }
    }

    @Override
    public void onLanguageChanged3() {
        mTvTitle.setText(getString(R.string.st_qna_chairman_title));
    }

    @Override
    public void onOrientationChanged3(int eventId) {

    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any dialog opens, so it does not stay over the dialog, and
        // this is skipped once the fragment is detached.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(ServiceNames.inputMethodService());
            View currentFocus = getActivity().getWindow().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        int viewId = view.getId();
        switch (viewId) {
            // Sends a new answer only after the user confirms in the dialog.
            case R.id.btn_confirm_enable:
                DialogManager.getInstance().showAnswerDialog(getActivity(),
                        R.string.st_qna_answer_title,
                        R.string.st_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ChairmanQnaPresenter qnaPresenter = presenter;
                                String id = qnaId;
                                // The text is read when the user confirms, not when the button is
                                // tapped, and only surrounding whitespace is trimmed.
                                String answer = mAnswer.getText().toString().trim();
                                qnaPresenter.fragment.setLoadingVisible(true);
                                HashMap<String, String> params = new HashMap<>();
                                params.put(ResourceNames.answerParamKey(), answer);
                                SurveyRepository repository = (SurveyRepository) AppContext2.surveyRepository;
                                ResultSubject subject = ResultSubject.create();
                                // The request runs on the io scheduler and its result is delivered
                                // on the main thread, where the subscriber updates the UI.
                                Observable call = ApiClient.getApiService().createQnaAnswer(id, params)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                // The repository keeps the request subscription, and
                                // QnaAnswerMapper converts the raw response before it reaches the
                                // subject.
                                repository.subscriptions.add(call.lift(new MapFunc<>(new QnaAnswerMapper(repository))).subscribe(subject));
                                // The presenter keeps its own subscription to the subject, so the
                                // request and the UI side can be released separately.
                                qnaPresenter.subscriptions.add(subject.asObservable().subscribe(new QnaAnswerSubscriber(qnaPresenter)));
                            }
                        });
                break;
            // Only shows a notice that the answer is empty, and sends nothing.
            case R.id.btn_confirm:
                DialogManager.getInstance().showMessageDialog(getActivity(),
                        R.string.st_qna_answer_empty,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.btn_modify:
                // A disabled answer field means the answer is locked, so the first tap asks the
                // server for permission to edit and AnswerSubscriber handles the reply. A tap
                // while the field is enabled saves the edited text instead.
                if (!mAnswer.isEnabled()) {
                    ChairmanQnaPresenter qnaPresenter = presenter;
                    String id = qnaId;
                    qnaPresenter.fragment.setLoadingVisible(true);
                    SurveyRepository repository = (SurveyRepository) AppContext2.surveyRepository;
                    ResultSubject subject = ResultSubject.create();
                    // This call sets subscribeOn but no observeOn, so the thread on which results
                    // arrive depends on ViewHelpers.chainAndCallback.
                    Observable call = ApiClient.getApiService().requestQnaAnswerModifying(id);
                    qnaPresenter.subscriptions.add(ViewHelpers.chainAndCallback(
                            call.lift(new MapFunc<>(new QnaResponseHandler(repository))).subscribeOn(Schedulers.io()),
                            subject, repository.subscriptions).subscribe(new AnswerSubscriber(qnaPresenter)));
                } else {
                    // The pattern is removed here as a literal string, not as a regex, which
                    // differs from hasContent. The text sent later is the trimmed field text, not
                    // this stripped copy.
                    final String contents = mAnswer.getText().toString().replace(R$styleMaskUtil.onLayoutChangeClone(), "");
                    if (TextUtils.isEmpty(contents)) {
                        DialogManager.getInstance().showMessageDialog(getActivity(),
                                R.string.st_qna_answer_empty,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        DialogManager.getInstance().showAnswerDialog(getActivity(),
                                R.string.st_qna_answer_title,
                                R.string.st_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ChairmanQnaPresenter qnaPresenter = presenter;
                                        String id = qnaId;
                                        String answer = mAnswer.getText().toString().trim();
                                        qnaPresenter.fragment.setLoadingVisible(true);
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put(ResourceNames.answerParamKey(), answer);
                                        SurveyRepository repository = (SurveyRepository) AppContext2.surveyRepository;
                                        ResultSubject subject = ResultSubject.create();
                                        // This call updates an existing answer, while
                                        // btn_confirm_enable creates one with createQnaAnswer.
                                        Observable call = ApiClient.getApiService().updateQnaAnswer(id, params);
                                        qnaPresenter.subscriptions.add(ViewHelpers.chainAndCallback(
                                                call.lift(new MapFunc<>(new QnaResponseHandler(repository))).subscribeOn(Schedulers.io()),
                                                subject, repository.subscriptions).subscribe(new QnaAnswerSubscriber(qnaPresenter)));
                                    }
                                });
                    }
                }
                break;
            case R.id.btn_close:
                // The close button may submit at once or ask first, depending on qnaType.
                closeOrConfirm();
                break;
            case R.id.btn_ok:
                // This submits without a confirmation dialog.
                presenter.submitAnswer(qnaId, qnaType);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the arguments or the id are missing, qnaId keeps its previous value.
        if (getArguments() != null) {
            if (getArguments().getString(InflaterServiceName.argumentKey()) != null) {
                qnaId = getArguments().getString(InflaterServiceName.argumentKey());
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chairman_qna, null);
        unbinder = ButterKnife.bind(this, view);
        // The dialog is created here, so setLoadingVisible has no effect until the view exists.
        loadingDialog = new ProgressDialog(getContext());
        mBtnClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnConfirmEnable.setOnClickListener(this);
        btnModify.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ChairmanQnaPresenter qnaPresenter = presenter;
        String id = qnaId;
        // The Q&A is reloaded every time the view is created, with the loading dialog shown until
        // QnaLoadCallback handles the result.
        qnaPresenter.fragment.setLoadingVisible(true);
        qnaPresenter.subscriptions.add(((SurveyRepository) AppContext2.surveyRepository).fetchQnaItem(id).subscribe(new QnaLoadCallback(qnaPresenter)));
        // Registered with each view and unregistered in onDestroyView.
        UiEventBus.register(this, eventSubscriber);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismisses whatever dialog DialogManager is showing, so that no callback from it runs
        // against views that have just been unbound.
        DialogManager.getInstance().dismissDialog();
        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    public void closeFragment() {
        // In a meeting, this commits a transaction with custom animations that removes this
        // fragment. Otherwise the fragment manager's back stack handles it instead.
        if (AppContext2.isReady()) {
            if (getActivity() != null) {
                final FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                tx.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                tx.remove(this);
                tx.commit();
            }
        } else {
            // This branch uses getFragmentManager, which throws when the fragment is not attached.
            getFragmentManager().popBackStack();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called with true, it dismisses a dialog that is already showing and then shows it again.
     * Called with false, it dismisses the dialog whether or not it was showing.
     */
    public void setLoadingVisible(boolean visible) {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (visible) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    public void closeOrConfirm() {
        // For the list type the answer is submitted without asking, and for any other type the
        // user must confirm in a dialog first.
        if (qnaType.equals(InflaterServiceName.listQnaType())) {
            presenter.submitAnswer(qnaId, qnaType);
        } else {
            FragmentActivity activity = getActivity();
            // Dismissing the dialog without confirming sends nothing.
            DialogManager.getInstance().showAnswerDialog(activity,
                    R.string.st_qna_delete_answer,
                    R.string.st_close,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            presenter.submitAnswer(qnaId, qnaType);
                        }
                    });
        }
    }

}
