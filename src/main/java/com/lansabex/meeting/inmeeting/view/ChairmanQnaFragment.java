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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.web.ui.account.ServiceNames;
import com.lansabex.sdsmeeting.R;

import java.util.Collections;
import java.util.HashMap;

import rx.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.BaseFragment2;
import unnamed.CallManager;
import unnamed.DataRepository;
import unnamed.FetchCall;
import unnamed.FragmentHost2;
import unnamed.InflaterServiceName;
import unnamed.ProgressDialog;
import unnamed.MainScheduler;
import unnamed.MapFunc;
import unnamed.OnModifyRequested;
import unnamed.OnQnaLoaded;
import unnamed.OnQnaPosted;
import unnamed.OnQnaUpdated;
import unnamed.PendingTransaction;
import unnamed.PostCall;
import unnamed.QnaPresenter;
import unnamed.ResourceNames;
import unnamed.ResultFunc;
import unnamed.ResultSubject;
import unnamed.ResultWrapper;
import unnamed.StreamUtil;
import unnamed.UiEventBus;
import unnamed.UpdateCall;
import rx.Observable;

/**
 * 질문답변
 * 진행자 입장
 */
public class ChairmanQnaFragment extends BaseFragment2 implements View.OnClickListener, UiEventBus.UiEventListener {

    public static int answerLimit = 250;

    public final QnaPresenter presenter = new QnaPresenter(this);
    public final UiEventBus.ActionList eventSubscriber = new UiEventBus.ActionList(Collections.singletonList(70308));
    public Unbinder unbinder;

    @BindView public android.widget.Button
            btnModify;

    @BindView public android.widget.TextView
            mTvTitle;

    @BindView public android.widget.TextView
            mTvQnaUser;
    @BindView public android.widget.TextView
            mTvQnaQuestionTime;
    @BindView public android.widget.TextView
            mTvQnaDescription;
    @BindView public android.widget.EditText
            mAnswer;
    @BindView public android.widget.Button
            btnOk;

    @BindView public android.widget.Button
            btnConfirm;
    @BindView public android.widget.Button
            btnConfirmEnable;
    @BindView public android.view.View
            viewAnswerDivider;
    @BindView public android.widget.TextView
            mAnswerCount;
    @BindView public android.widget.ImageButton
            mBtnClose;

    public String qnaId;
    public QnaListItem qnaItem;
    public ProgressDialog loadingDialog;
    public String qnaType;


    // true when nothing is left of the content once the patterns are stripped
    public static boolean hasContent(ChairmanQnaFragment fragment, String content) {
        // Each pattern is first rewritten to CHECK_REGEX, then every CHECK_REGEX match is removed.
        // Changing this order would leave text that the final pass cannot remove. A null content
        // throws, and an empty content returns true.
        final String CHECK_REGEX = R$styleMaskUtil.onLayoutChangeClone();
        String checkComment = content.replaceAll(R$styleMaskUtil.aA(), CHECK_REGEX);
        checkComment = checkComment.replaceAll(R$styleMaskUtil.bCheckAppCompatTheme(), CHECK_REGEX);
        checkComment = checkComment.replaceAll(CHECK_REGEX, "");
        return checkComment.length() <= 0;
    }

    public static ChairmanQnaFragment newInstance(String qnaId) {
        Bundle args = new Bundle();
        args.putString(InflaterServiceName.argumentKey(), qnaId);
        ChairmanQnaFragment fragment = new ChairmanQnaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleUiEvent(int id, Message msg) {
        // 70308 is the only id in eventSubscriber, so it is the only event this fragment acts on.
        if (id == 70308) {
            showMessage();
        }
    }

    @Override
    public void refreshTitle() {
        mTvTitle.setText(getString(0x7f0f0354));
    }

    @Override
    public void onIgnored(int eventId) {

    }

    @Override
    public void onClick(View view) {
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
            case R.id.btn_confirm_enable:
                // Posts the trimmed answer once the dialog is confirmed. The loading dialog is
                // shown first. The presenter's handler is expected to hide it when the result
                // arrives.
                CallManager.instance().showAnswerDialog(getActivity(),
                        0x7f0f034e,
                        0x7f0f00cf,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                QnaPresenter qnaPresenter = presenter;
                                String id = qnaId;
                                String answer = mAnswer.getText().toString().trim();
                                qnaPresenter.view.setLoadingVisible(true);
                                HashMap<String, String> params = new HashMap<>();
                                params.put(ResourceNames.answerParamKey(), answer);
                                DataRepository repository = AppContext.repository;
                                ResultSubject subject = ResultSubject.create();
                                Observable call = ApiClient.getApiService().createQnaAnswer(id, params)
                                        .subscribeOn(Schedulers.io()).observeOn(MainScheduler.get());
                                // The raw call is tracked by the repository and the result stream
                                // by the presenter. Each side can then cancel its own part.
                                repository.subscriptions.add(call.map(new MapFunc<>(new PostCall(repository))).subscribeTo(subject));
                                qnaPresenter.subscriptions.add(subject.asStream().subscribe(new OnQnaPosted(qnaPresenter)));
                            }
                        });
                break;
            case R.id.btn_confirm:
                CallManager.instance().showDialog(getActivity(),
                        0x7f0f0350,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.btn_modify:
                // A disabled answer field means the answer is not being edited yet. The click then
                // only asks the server for modify permission. Otherwise the edited answer is
                // saved.
                if (!mAnswer.isEnabled()) {
                    QnaPresenter qnaPresenter = presenter;
                    String id = qnaId;
                    qnaPresenter.view.setLoadingVisible(true);
                    DataRepository repository = AppContext.repository;
                    ResultSubject subject = ResultSubject.create();
                    Observable call = ApiClient.getApiService().requestQnaAnswerModifying(id);
                    qnaPresenter.subscriptions.add(StreamUtil.connect(
                            call.map(new ResultFunc<>(new ResultWrapper(new FetchCall(repository)))).subscribeOn(Schedulers.io()),
                            subject, repository.subscriptions).subscribe(new OnModifyRequested(qnaPresenter)));
                } else {
                    // The emptiness check runs on the text with the pattern removed, but the
                    // request below sends the trimmed original text. An answer made up only of
                    // that pattern is therefore rejected here, with no request sent.
                    final String contents = mAnswer.getText().toString().replace(R$styleMaskUtil.onLayoutChangeClone(), "");
                    if (TextUtils.isEmpty(contents)) {
                        CallManager.instance().showDialog(getActivity(),
                                0x7f0f0350,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        CallManager.instance().showAnswerDialog(getActivity(),
                                0x7f0f034e,
                                0x7f0f00cf,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        QnaPresenter qnaPresenter = presenter;
                                        String id = qnaId;
                                        String answer = mAnswer.getText().toString().trim();
                                        qnaPresenter.view.setLoadingVisible(true);
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put(ResourceNames.answerParamKey(), answer);
                                        DataRepository repository = AppContext.repository;
                                        ResultSubject subject = ResultSubject.create();
                                        Observable call = ApiClient.getApiService().updateQnaAnswer(id, params);
                                        qnaPresenter.subscriptions.add(StreamUtil.connect(
                                                call.map(new ResultFunc<>(new ResultWrapper(new UpdateCall(repository)))).subscribeOn(Schedulers.io()),
                                                subject, repository.subscriptions).subscribe(new OnQnaUpdated(qnaPresenter)));
                                    }
                                });
                    }
                }
                break;
            case R.id.btn_close:
                closeOrConfirm();
                break;
            case R.id.btn_ok:
                presenter.submit(qnaId, qnaType);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // qnaId stays null when the argument is missing. Loading and submitting then run with a
        // null id.
        if (getArguments() != null) {
            if (getArguments().getString(InflaterServiceName.argumentKey()) != null) {
                qnaId = getArguments().getString(InflaterServiceName.argumentKey());
            }
        }
        // The registration lasts until onDestroyView. A view that is recreated does not register
        // again.
        UiEventBus.register(this, eventSubscriber);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the root come from the layout alone,
        // not from the container.
        View view = inflater.inflate(0x7f0c0063, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new ProgressDialog(getContext());
        mBtnClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnConfirmEnable.setOnClickListener(this);
        btnModify.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        QnaPresenter qnaPresenter = presenter;
        String id = qnaId;
        // The Q&A is reloaded every time the view is created, with the loading dialog shown until
        // OnQnaLoaded handles the result.
        qnaPresenter.view.setLoadingVisible(true);
        qnaPresenter.subscriptions.add(AppContext.repository.loadQna(id).subscribe(new OnQnaLoaded(qnaPresenter)));
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null when onCreateView never ran, so unbind is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
        CallManager.instance().release();
        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    public void showMessage() {
        // When logged in, this queues a transaction on the host with custom animations that
        // includes this fragment. Without a login, the fragment manager handles it instead.
        if (AppContext.isLoggedIn()) {
            // The activity is null once the fragment is detached, and nothing happens then.
            if (getActivity() != null) {
                FragmentHost2 host = (FragmentHost2) getActivity().h();
                final PendingTransaction tx = new PendingTransaction(host);
                tx.setCustomAnimations(0x7f010014, 0x7f010016);
                tx.add(new PendingTransaction.Op(3, this));
                tx.commit();
            }
        } else {
            getFragmentManager().g();
        }
    }

    public void showToast(String msg) {
        CallManager.instance().showMessage(getActivity(), msg);
    }

    /**
     * Any showing dialog is dismissed first, so show() never stacks a second display. Before
     * onCreateView creates the dialog, this does nothing.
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
        // qnaType must be non-null by the time close is pressed, or this throws. The list type
        // submits directly. Any other type asks for confirmation first.
        if (qnaType.equals(InflaterServiceName.listQnaType())) {
            presenter.submit(qnaId, qnaType);
        } else {
            FragmentActivity activity = getActivity();
            CallManager.instance().showAnswerDialog(activity,
                    0x7f0f0356,
                    0x7f0f00ff,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            presenter.submit(qnaId, qnaType);
                        }
                    });
        }
    }

}
