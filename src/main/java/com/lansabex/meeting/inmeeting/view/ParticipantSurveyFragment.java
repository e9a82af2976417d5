package com.lansabex.meeting.inmeeting.view;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyCreationItem;
import com.lansabex.meeting.inmeeting.vo.SurveyCreationList;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.Logger3;
import unnamed.SurveyPagerAdapter;
import unnamed.SurveyRepository;

/**
 * A survey as a participant answers it: one page per question, moved with the previous and next
 * buttons, the time spent since it opened, and on the last page the answers are sent.
 */
public class ParticipantSurveyFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ParticipantSurveyFragment.class.getSimpleName();
    public static final String ARG_SURVEY_INFO = "surveyInfo";

    public TextView mTvTitle;
    public ImageButton mBtnClose;
    public CustomViewPager mQuestionPager;
    public LinearLayout mSurveyProgressArea;
    public Chronometer mCmStartTimer;
    public TextView mTvSurveyName;
    public Button mBtnPrev;
    public Button mBtnNext;
    public LinearLayout mButtonArea;
    public TextView mTvPageCount;

    public Unbinder unbinder;
    public SurveyInfo surveyInfo;
    public final List<SurveyQuestionInfo> questions = new ArrayList<>();
    public SurveyPagerAdapter pagerAdapter;
    public final SurveyRepository repository = new SurveyRepository();
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public static ParticipantSurveyFragment newInstance(SurveyInfo surveyInfo) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SURVEY_INFO, surveyInfo);
        ParticipantSurveyFragment fragment = new ParticipantSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            surveyInfo = getArguments().getParcelable(ARG_SURVEY_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participant_survey, container, false);
        unbinder = new ParticipantSurveyFragment_ViewBinding(this, view);
        mTvTitle.setText(R.string.st_survey);
        mBtnClose.setOnClickListener(this);
        mBtnPrev.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        // Pages move with the buttons only, so every question is seen in order.
        mQuestionPager.setPagingEnabled(false);
        pagerAdapter = new SurveyPagerAdapter(getChildFragmentManager(), questions);
        mQuestionPager.setAdapter(pagerAdapter);
        mQuestionPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage();
            }
        });
        mCmStartTimer.setBase(SystemClock.elapsedRealtime());
        mCmStartTimer.start();
        if (surveyInfo == null) {
            closeFragment();
        } else if (surveyInfo.getSrvyQusts() == null || surveyInfo.getSrvyQusts().isEmpty()) {
            // A survey from the list carries no questions yet; its details are fetched first.
            loadSurvey(surveyInfo.getSrvyId());
        } else {
            showSurvey(surveyInfo);
        }
        return view;
    }

    public void loadSurvey(String surveyId) {
        subscriptions.add(repository.fetchSurvey(surveyId).subscribe(new Subscriber<SurveyInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger3.logError(TAG + "loadSurvey : " + e);
                showToast(getString(R.string.st_survey_has_ended));
                closeFragment();
            }

            @Override
            public void onNext(SurveyInfo info) {
                if (info == null) {
                    closeFragment();
                    return;
                }
                showSurvey(info);
            }
        }));
    }

    public void showSurvey(SurveyInfo info) {
        if (mTvSurveyName == null) {
            return;
        }
        surveyInfo = info;
        mTvSurveyName.setText(info.getSrvyTtl());
        questions.clear();
        if (info.getSrvyQusts() != null) {
            questions.addAll(info.getSrvyQusts());
        }
        pagerAdapter.notifyDataSetChanged();
        mQuestionPager.setCurrentItem(0, false);
        updatePage();
    }

    /** Page count, and which buttons the current page offers: no previous on the first, send on the last. */
    public void updatePage() {
        int position = mQuestionPager.getCurrentItem();
        int count = questions.size();
        mTvPageCount.setText(count == 0 ? "" : (position + 1) + "/" + count);
        mBtnPrev.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        mBtnNext.setText(position >= count - 1 ? R.string.st_register : R.string.st_next);
        mButtonArea.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            closeFragment();
        } else if (id == R.id.btn_prev) {
            if (mQuestionPager.getCurrentItem() > 0) {
                mQuestionPager.setCurrentItem(mQuestionPager.getCurrentItem() - 1);
            }
        } else if (id == R.id.btn_next) {
            if (mQuestionPager.getCurrentItem() < questions.size() - 1) {
                mQuestionPager.setCurrentItem(mQuestionPager.getCurrentItem() + 1);
            } else {
                submit();
            }
        }
    }

    /** The checked choices of every question (a short answer is its one checked example). */
    public SurveyCreationList collectAnswers() {
        List<SurveyCreationItem> items = new ArrayList<>();
        for (SurveyQuestionInfo question : questions) {
            if (question.getSrvyExmps() == null) {
                continue;
            }
            for (ExampleInfo example : question.getSrvyExmps()) {
                if (!example.isCheck()) {
                    continue;
                }
                SurveyCreationItem item = new SurveyCreationItem();
                item.setQustAlignNo(question.getQustAlignNo());
                item.setExmpAlignNo(example.getExmpAlignNo());
                item.setRspsCn(example.getExmpCn());
                items.add(item);
            }
        }
        SurveyCreationList list = new SurveyCreationList();
        list.setSrvyRspsDtls(items);
        return list;
    }

    public void submit() {
        if (surveyInfo == null || TextUtils.isEmpty(surveyInfo.getSrvyId())) {
            return;
        }
        mBtnNext.setEnabled(false);
        subscriptions.add(ApiClient.getApiService().createSurveyResponse(surveyInfo.getSrvyId(), collectAnswers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        closeFragment();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger3.logError(TAG + "submit : " + e);
                        if (mBtnNext != null) {
                            mBtnNext.setEnabled(true);
                        }
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                    }
                }));
    }

    public void showToast(String message) {
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Leaves the survey screen (the close button and Back); answers not sent are dropped. */
    public void closeFragment() {
        if (!isAdded()) {
            return;
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .remove(this)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (mCmStartTimer != null) {
            mCmStartTimer.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLanguageChanged3() {
        if (mTvTitle != null) {
            mTvTitle.setText(R.string.st_survey);
            updatePage();
        }
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
    }
}
