package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.lansabex.meeting.inmeeting.vo.QnaAnswerItem;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ApiClient;
import unnamed.AppContext2;
import unnamed.BaseFragment;
import unnamed.Logger3;
import unnamed.SurveyRepository;

/**
 * Q&A as a participant sees it: with no id, a form to ask the chairman a question (public or
 * private); with the id of one of my questions, that question with its answer, which I may change
 * or delete while it is unanswered.
 */
public class ParticipantQnaFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ParticipantQnaFragment.class.getSimpleName();
    public static final String ARG_QNA_ID = "qnaId";
    public static final int QUESTION_LIMIT = 250;
    /** qustPubTypeCd: everyone in the meeting sees the question, or only the chairman. */
    public static final String PUB_TYPE_PUBLIC = "00";
    public static final String PUB_TYPE_PRIVATE = "02";

    public TextView mTvTitle;
    public ImageButton mBtnClose;
    public RadioGroup mQnaType;
    public RadioButton mQnaPublic;
    public RadioButton mQnaPrivate;
    public EditText mQuestion;
    public TextView mQuestionCount;
    public Button btnConfirm;
    public Button btnConfirmEnable;
    public Button btnModify;
    public Button btnOk;
    public Button btnDelete;
    public LinearLayout layoutQnaEdit;
    public FrameLayout layoutQnaQuestion;
    public LinearLayout layoutSelectType;
    public LinearLayout layoutInquiry;
    public LinearLayout layoutAnswer;
    public TextView mTvQnaUser;
    public TextView mAnswerCount;
    public EditText mAnswer;

    public Unbinder unbinder;
    public String qnaId = "";
    public QnaListItem qnaItem;
    public final SurveyRepository repository = new SurveyRepository();
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public static ParticipantQnaFragment newInstance(String qnaId) {
        Bundle args = new Bundle();
        args.putString(ARG_QNA_ID, qnaId);
        ParticipantQnaFragment fragment = new ParticipantQnaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString(ARG_QNA_ID) != null) {
            qnaId = getArguments().getString(ARG_QNA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participant_qna, container, false);
        unbinder = new ParticipantQnaFragment_ViewBinding(this, view);
        mTvTitle.setText(R.string.st_qna);
        mBtnClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnModify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnConfirmEnable.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        mQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showQuestionCount();
            }
        });
        if (TextUtils.isEmpty(qnaId)) {
            showNewQuestion();
        } else {
            loadQuestion();
        }
        return view;
    }

    /** The form for a new question: public by default, nothing answered yet. */
    public void showNewQuestion() {
        layoutQnaEdit.setVisibility(View.VISIBLE);
        layoutSelectType.setVisibility(View.VISIBLE);
        layoutInquiry.setVisibility(View.GONE);
        layoutAnswer.setVisibility(View.GONE);
        mQnaPublic.setChecked(true);
        mQuestion.setEnabled(true);
        mQuestion.setText("");
        setButtons(btnOk);
        showQuestionCount();
    }

    public void loadQuestion() {
        subscriptions.add(repository.fetchQnaItem(qnaId).subscribe(new Subscriber<QnaListItem>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger3.logError(TAG + "loadQuestion : " + e);
                showToast(getString(R.string.st_qna_state_delete));
                closeFragment();
            }

            @Override
            public void onNext(QnaListItem item) {
                if (item == null) {
                    showToast(getString(R.string.st_qna_state_delete));
                    closeFragment();
                    return;
                }
                showQuestion(item);
            }
        }));
    }

    /** My question as asked, and the chairman's answer once there is one. */
    public void showQuestion(QnaListItem item) {
        if (mQuestion == null) {
            return;
        }
        qnaItem = item;
        layoutQnaEdit.setVisibility(View.VISIBLE);
        layoutSelectType.setVisibility(View.GONE);
        layoutInquiry.setVisibility(View.VISIBLE);
        mTvQnaUser.setText(item.qustCretrFnm);
        mQuestion.setText(item.qustCn);
        mQuestion.setEnabled(false);
        if (PUB_TYPE_PRIVATE.equals(item.qustPubTypeCd)) {
            mQnaPrivate.setChecked(true);
        } else {
            mQnaPublic.setChecked(true);
        }
        QnaAnswerItem answer = item.qnaRspss != null && !item.qnaRspss.isEmpty() ? item.qnaRspss.get(0) : null;
        if (answer != null) {
            layoutAnswer.setVisibility(View.VISIBLE);
            mAnswer.setText(answer.rspsCn);
            mAnswer.setEnabled(false);
            mAnswerCount.setText(String.valueOf(answer.rspsCn != null ? answer.rspsCn.length() : 0));
            // An answered question can no longer be changed.
            setButtons(btnConfirm);
        } else {
            layoutAnswer.setVisibility(View.GONE);
            setButtons(btnModify);
            btnDelete.setVisibility(View.VISIBLE);
        }
        showQuestionCount();
    }

    /** Shows only the given button of the button row. */
    public void setButtons(Button visible) {
        for (Button button : new Button[]{btnConfirm, btnConfirmEnable, btnModify, btnOk, btnDelete}) {
            button.setVisibility(button == visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showQuestionCount() {
        int length = mQuestion.getText() != null ? mQuestion.getText().length() : 0;
        mQuestionCount.setText(length + "/" + QUESTION_LIMIT);
    }

    @Override
    public void onClick(View view) {
        hideKeyboard();
        int id = view.getId();
        if (id == R.id.btn_close || id == R.id.btn_confirm) {
            closeFragment();
        } else if (id == R.id.btn_ok) {
            askQuestion();
        } else if (id == R.id.btn_modify) {
            // The question becomes editable; the enabled confirm button saves the change.
            mQuestion.setEnabled(true);
            mQuestion.requestFocus();
            setButtons(btnConfirmEnable);
        } else if (id == R.id.btn_confirm_enable) {
            updateQuestion();
        } else if (id == R.id.btn_delete) {
            deleteQuestion();
        }
    }

    public String questionText() {
        return mQuestion.getText().toString().trim();
    }

    public void askQuestion() {
        String question = questionText();
        if (TextUtils.isEmpty(question)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("qustCn", question);
        params.put("qustPubTypeCd", mQnaPrivate.isChecked() ? PUB_TYPE_PRIVATE : PUB_TYPE_PUBLIC);
        params.put("cnfrNo", String.valueOf(AppContext2.getRoomNumber()));
        btnOk.setEnabled(false);
        subscriptions.add(ApiClient.getApiService().createQna(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSubscriber<>(true)));
    }

    public void updateQuestion() {
        String question = questionText();
        if (TextUtils.isEmpty(question)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("qustCn", question);
        subscriptions.add(ApiClient.getApiService().updateQna(qnaId, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSubscriber<>(true)));
    }

    public void deleteQuestion() {
        subscriptions.add(ApiClient.getApiService().deleteQna(qnaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSubscriber<>(true)));
    }

    /** Closes the screen once the server took the request; an error is shown and the screen stays. */
    public class RequestSubscriber<T> extends Subscriber<T> {
        public final boolean closeOnSuccess;

        public RequestSubscriber(boolean closeOnSuccess) {
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void onCompleted() {
            if (closeOnSuccess) {
                closeFragment();
            }
        }

        @Override
        public void onError(Throwable e) {
            Logger3.logError(TAG + "request : " + e);
            if (btnOk != null) {
                btnOk.setEnabled(true);
            }
            showToast(e.getMessage());
        }

        @Override
        public void onNext(T result) {
        }
    }

    public void showToast(String message) {
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideKeyboard() {
        if (getActivity() == null || getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /** Leaves the Q&A screen (the close button and Back). */
    public void closeFragment() {
        hideKeyboard();
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .remove(this)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLanguageChanged3() {
        if (mTvTitle != null) {
            mTvTitle.setText(R.string.st_qna);
        }
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
    }
}
