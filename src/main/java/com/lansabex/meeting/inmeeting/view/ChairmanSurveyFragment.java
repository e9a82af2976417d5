/*
 * Shows one survey's title, questions and status inside a meeting, and keeps that display current
 * as survey events arrive on the UI event bus. The SurveyInfo comes in as a parcelable argument,
 * is read in onCreate, and is bound to the views in onCreateView through bindSurveyInfo, which
 * runs again whenever the language changes. While a survey is in progress, the chairman sees a
 * chronometer counting time since the survey started, measured against server time. handleUiEvent
 * reacts to the subscribed event ids by reloading, prompting or closing the fragment. The bus
 * registration made in onCreateView is removed in onDestroyView.
 */
package com.lansabex.meeting.inmeeting.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$layoutkz;
import com.lansabex.meeting.web.R;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.web.ui.addon.survey.adapter.SurveyQuestionAdapter;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$Codes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import androidx.fragment.app.FragmentTransaction;
import unnamed.AppContext2;
import unnamed.BaseFragment2;
import unnamed.DialogManager;
import unnamed.CallManager$StatusCodes;
import unnamed.SurveyPresenter;
import unnamed.DateTimeUtils;
import unnamed.GraphicUtil;
import unnamed.ProgressDialog;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import androidx.core.content.ContextCompat;
import unnamed.RoomInfoStateInternal;
import unnamed.SurveyRepository;
import unnamed.SurveyResultCallback;
import unnamed.UiEventBus;

/**
 * Implements UiEventListener so that, between onCreateView and onDestroyView, the bus delivers the
 * ids listed in subscriber to handleUiEvent.
 */
public class ChairmanSurveyFragment extends BaseFragment2 implements UiEventBus.UiEventListener {

    /**
     * These three views belong to the list header inflated in onCreateView, not to the fragment
     * layout, so they are found with findViewById instead of being bound by ButterKnife.
     */
    public TextView headerTitle;
    public TextView headerNotice;
    public TextView questionCount;

    /**
     * Makes sure the chronometer base is set and started at most once per instance, even though
     * bindSurveyInfo runs again on every language change.
     */
    public boolean timerStarted = false;
    public ProgressDialog progressDialog;
    public SurveyQuestionAdapter questionAdapter;
    /**
     * The fields below are bound by ButterKnife in onCreateView and must not be used after
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.listViewQuestion)
    public ExpandableListView mListViewQuestion;
    @BindView(R.id.btnClose)
    public ImageButton mBtnClose;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.cmPassTimer)
    public Chronometer mCmPassTimer;
    @BindView(R.id.tvStartTime)
    public TextView mTvStartTime;
    @BindView(R.id.tvSurveySubInfo)
    public TextView mTvSurveySubInfo;
    @BindView(R.id.tvStartNotice)
    public TextView mTvSurveyStartNotice;
    @BindView(R.id.clockImg)
    public ImageView mIvClock;
    @BindView(R.id.progressArea)
    public LinearLayout mProgressArea;

    public Unbinder unbinder;
    /**
     * Holds the current member's info, read in onCreateView; it decides between the chairman and
     * participant branches in bindSurveyInfo and handleUiEvent, so it must be set before either of
     * them runs.
     */
    public MemberInfo config;

    public SurveyInfo surveyInfo;
    /**
     * Holds the survey id from the last event whose msg.obj was a String; it is kept across events
     * so the answer dialog's callback and a later chairman reload can use it. It is null until
     * such an event arrives.
     */
    public String pendingSurveyId;
    public final SurveyPresenter presenter = new SurveyPresenter(this);

    // UI events this fragment subscribes to
    public final UiEventBus.ActionList subscriber = new UiEventBus.ActionList(Arrays.asList(
        70304,
        70306,
        70307,
        70309,
        70303,
        70308
    ));

    /**
     * Stores the survey under the key from RoomInfoStateInternal, so onCreate can read it back
     * with the same key.
     */
    public static ChairmanSurveyFragment newInstance(SurveyInfo surveyInfo) {
        Bundle args = new Bundle();
        args.putParcelable(RoomInfoStateInternal.getSurveyInfoKey(), surveyInfo);
        ChairmanSurveyFragment fragment = new ChairmanSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            String surveyInfoKey = RoomInfoStateInternal.getSurveyInfoKey();
            // If the argument is missing, surveyInfo keeps its current value, which is null on a
            // fresh instance.
            if (args.getParcelable(surveyInfoKey) != null) {
                surveyInfo = getArguments().getParcelable(surveyInfoKey);
            }
        }
    }

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chairman_survey, null);
        // Binding must happen before mBtnClose, mListViewQuestion and mCmPassTimer are used below.
        this.unbinder = ButterKnife.bind(this, view);

        // Initialize the header view
        View headerView = inflater.inflate(R.layout.layout_survey_chairman_header, null, false);
        headerTitle = headerView.findViewById(R.id.tvTitle);
        questionCount = headerView.findViewById(R.id.tvQuestionCount);
        headerNotice = headerView.findViewById(R.id.tvNoticeVoteResult);
        progressDialog = new ProgressDialog(getContext());

        // Initialize event listener
        this.mBtnClose.setOnClickListener(v -> closeSurvey());

        // Initialize footer view
        TextView footerView = new TextView(getContext());
        footerView.setHeight(GraphicUtil.dpToPx(30));
        // The header and footer are added before setAdapter; the 30dp footer leaves blank space
        // after the last question.
        mListViewQuestion.addHeaderView(headerView);
        mListViewQuestion.addFooterView(footerView);

        questionAdapter = new SurveyQuestionAdapter(getContext(), new ArrayList<>());
        mListViewQuestion.setAdapter(questionAdapter);
        // Read here so that it is available to the bindSurveyInfo call a few lines below, which
        // checks isChairman.
        config = AppContext2.getConferenceManager().getMyInfo();

        // Initialize the passed time clock
        mCmPassTimer.setOnChronometerTickListener(this::updateTimer);

        // Binding the surveyInfo to the view.
        this.bindSurveyInfo(this.surveyInfo);

        // Registered with each view and unregistered in onDestroyView.
        UiEventBus.register(this, subscriber);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stopping the chronometer ends the tick callbacks into updateTimer before the views are
        // unbound.
        if (this.mCmPassTimer != null) {
            this.mCmPassTimer.stop();
        }

        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        // Closes any DialogManager dialog that handleUiEvent may have opened, and unregisters from
        // the bus so that no event reaches this fragment after its views are gone.
        DialogManager.getInstance().dismissDialog();
        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    /**
     * Update the questionAdapter's maxWidth from the screen's width
     */
    public final void updateAdapterWidth() {
        if (this.getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            // Uses the full screen width in pixels, for example 1080 on a 1080-pixel-wide display;
            // onOrientationChanged3 calls this method again so the value follows the new width.
            questionAdapter.maxWidth = screenWidth;
        }
    }

    public void closeSurvey() {
        // In a meeting this fragment is removed with an animated transaction. Otherwise the path
        // goes through the fragment manager's back stack instead.
        if (AppContext2.isReady()) {
            // If the fragment is no longer attached, getActivity returns null and nothing is
            // removed.
            if (getActivity() != null) {
                // animated transaction that takes this fragment out
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.remove(this);
                transaction.commit();
            }
        } else {
            this.getFragmentManager().popBackStack();
        }
    }

    /**
     * Reads surveyInfo, so it must be called after a survey has been bound. For an anonymous
     * survey it adds the answered-count label and a separator, then appends the participant count,
     * the respondent count and the response rate rounded to a whole number; a rate of 66.6 becomes
     * 67.
     */
    public final String buildSubInfoText() {
        StringBuilder builder = new StringBuilder();

        // anonymous survey gets an extra notice
        if (TextUtils.equals(
            this.surveyInfo.getAnmsYn(),
            ConferenceModificationFragment$Codes.getAnonymousFlag()
        )) {
            builder.append(
                getString(R.string.st_survey_answered_count)
            );
            builder.append(
                getString(R.string.st_survey_side_spliter)
            );
        }

        String subInfoText
            = getString(
            R.string.st_survey_sub_info_p1sd_p2sd,
            this.surveyInfo.getJoinrNum(),
            this.surveyInfo.getAtndRspndNum(),
            Math.round(this.surveyInfo.getSrvyRspsRt())
        );

        return builder.append(subInfoText).toString();
    }

    /**
     * Binds the survey data to the views.
     *
     * @param surveyInfo data of survey
     */
    public void bindSurveyInfo(SurveyInfo surveyInfo) {
        this.surveyInfo = surveyInfo;
        this.headerTitle.setText(surveyInfo.getSrvyTtl());
        // This closed code is compared twice: once to set showResult and once to select the closed
        // branch further down.
        String closedCode = CallManager$StatusCodes.getClosedCode();
        // if the survey is closed, set notice flag to true
        this.questionAdapter.showResult = TextUtils.equals(this.surveyInfo.getSrvyStatsCd(), closedCode);

        // set questions
        this.updateAdapterWidth();
        // Clears and refills the same list in place, so repeated binds replace the questions
        // instead of appending duplicates; notifyDataSetChanged then redraws the list.
        this.questionAdapter.questions.clear();
        this.questionAdapter.questions.addAll(this.surveyInfo.getSrvyQusts());
        this.questionAdapter.notifyDataSetChanged();

        // update the views for the survey's status
        String statusCode = this.surveyInfo.getSrvyStatsCd();
        // There are three branches: ready, in progress and closed. Any other status code leaves
        // the status views as the previous bind set them.
        if (statusCode.equals(CallManager$StatusCodes.getReadyCode())) {          // not started
            this.questionCount.setText(getString(R.string.st_survey_total_questions_p1sd, this.surveyInfo.getSrvyQusts().size()));
            this.mProgressArea.setVisibility(View.GONE);
            this.mTvSurveyStartNotice.setVisibility(View.VISIBLE);
        } else if (statusCode.equals(ConferenceModificationFragment$Codes.getInProgressCode())) { // in progress
            this.mTvSurveySubInfo.setText(buildSubInfoText());
            this.questionCount.setText(getString(R.string.st_survey_total_questions_p1sd, this.surveyInfo.getSrvyQusts().size()));
            this.mProgressArea.setVisibility(View.VISIBLE);
            // A participant sees only the static start-time text and the ready background. The
            // chronometer and the clock icon are hidden.
            if (!this.config.isChairman()) {
                this.questionAdapter.notifyDataSetChanged();

                this.mTvStartTime.setVisibility(View.VISIBLE);
                this.mCmPassTimer.setVisibility(View.GONE);
                if (this.getActivity() != null) {
                    this.mProgressArea.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.survey_progress_area_ready));
                }
                this.mIvClock.setVisibility(View.GONE);
            } else {
                this.mTvStartTime.setVisibility(View.GONE);
                this.mCmPassTimer.setVisibility(View.VISIBLE);

                // The chronometer is started only on the first in-progress bind, so later rebinds
                // do not reset the elapsed time.
                if (!this.timerStarted) {
                    // Parses the start time with the default ISO pattern and a zero offset. Its
                    // epoch milliseconds become the chronometer base, which updateTimer subtracts
                    // from server time.
                    Date startDate = DateTimeUtils.parseWithOffset(DateTimeUtils.isoFormatDefault, this.surveyInfo.getSrvyStrtDt(), 0);
                    this.mCmPassTimer.setBase(startDate.getTime());
                    this.mCmPassTimer.start();
                    this.timerStarted = true;
                }
                if (this.getActivity() != null) {
                    this.mProgressArea.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.survey_progress_area_ongoing));
                }
                // During the survey the chairman always sees results, which overrides the
                // closed-only value assigned near the top of this method.
                this.questionAdapter.showResult = true;
                this.mIvClock.setVisibility(View.VISIBLE);
            }
        } else if (statusCode.equals(closedCode)) {        // closed
            // The header notice is shown only when the result-sharing status equals the shared
            // code; otherwise it is hidden.
            if (TextUtils.equals(this.surveyInfo.getSrvyRsltShrStatsCd(), ConferenceModificationFragment$Codes.getResultSharedCode())) {
                this.headerNotice.setVisibility(View.VISIBLE);
            } else {
                this.headerNotice.setVisibility(View.GONE);
            }
            // When the survey is closed, the sub-info text goes into the question-count line and
            // the progress area is hidden.
            this.questionCount.setText(buildSubInfoText());
            this.mProgressArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLanguageChanged3() {
        // Resets the fixed texts, then rebinds so that every string built with getString is read
        // again in the new language.
        this.mTvTitle.setText(R.string.st_survey);
        this.headerNotice.setText(R.string.st_survey_header_notice);
        this.bindSurveyInfo(this.surveyInfo);
        this.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrientationChanged3(int result) {
        // The screen width changes with orientation, so the adapter's maxWidth is recomputed
        // before redrawing.
        this.updateAdapterWidth();
        this.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleUiEvent(int event, Message msg) {
        switch (event) {
            // Only a participant viewing an in-progress survey is told it has ended; confirming
            // the dialog closes the fragment.
            case 70303:
                if (!this.config.isChairman()
                    && TextUtils.equals(this.surveyInfo.getSrvyStatsCd(), ConferenceModificationFragment$Codes.getInProgressCode())) {
                    DialogManager.getInstance().showMessageDialog(this.getActivity(),
                        R.string.st_survey_has_ended,
                        (dialog, which) -> this.closeSurvey()
                    );
                }
                break;
            case 70304:
                if (this.config.isChairman()) {
                    SurveyPresenter presenter = this.presenter;
                    SurveyInfo surveyInfo = this.surveyInfo;
                    // For the chairman, shows the progress dialog, then fetches the survey by id.
                    // The subscription is kept in the presenter's subscriptions, and the result
                    // goes to a SurveyResultCallback built with the presenter and the current
                    // survey.
                    presenter.view.toggleProgressDialog(true);
                    presenter.subscriptions.add(((SurveyRepository) AppContext2.surveyRepository).fetchSurvey(surveyInfo.getSrvyId())
                        .subscribe(new SurveyResultCallback(presenter, surveyInfo)));
                }
                break;
            case 70306:
                if (this.config.isChairman()) {
                    // The chairman reloads with the id saved by an earlier event, not with this
                    // message's obj.
                    this.presenter.loadSurvey(this.pendingSurveyId);
                } else {
                    // A participant first saves the id if msg.obj is a String, then is asked to
                    // open the shared survey; confirming loads that id.
                    Object msgObj = msg.obj;
                    if (msgObj instanceof String) {
                        this.pendingSurveyId = (String) msgObj;
                    }
                    DialogManager.getInstance().showAnswerDialog(
                        this.getActivity(),
                        R.string.st_survey_shared,
                        R.string.st_cancel,
                        (dialog, which) -> {
                            dialog.dismiss();
                            this.presenter.loadSurvey(this.pendingSurveyId);
                        }
                    );
                }
                break;
            case 70307: {
                Object msgObj = msg.obj;
                if (msgObj instanceof String) {
                    this.pendingSurveyId = (String) msgObj;
                }
                // Closes only when the id equals the shown survey's id. If msg.obj was not a
                // String, the previously saved id is compared instead. TextUtils.equals also
                // treats two nulls as a match.
                boolean matched = TextUtils.equals(this.surveyInfo.getSrvyId(), this.pendingSurveyId);
                if (matched) {
                    this.closeSurvey();
                }
                break;
            }
            case 70308:
                // Closes the fragment for this event with no further condition.
                this.closeSurvey();
                break;
            default:
                // do nothing
                break;
        }
    }

    public void updateTimer(Chronometer chronometer) {
        // Elapsed time is server time minus the chronometer base. For example, 3,725,000 ms gives
        // 3725 s, which shows as 1 hour, 2 minutes and 5 seconds. Hours wrap at 24, so 25 hours
        // shows as 1.
        long timeStamp = AppContext2.getConferenceManager().getConferenceInfo().getCurrentServerTime()
            - chronometer.getBase();
        int passTimeSeconds = (int) (timeStamp / 1000) % 60;
        int passTimeMinutes = (int) (timeStamp / (1000 * 60) % 60);
        int passTimeHour = (int) (timeStamp / (1000 * 60 * 60) % 24);
        // Replaces the chronometer's own text on every tick, using the format string from that
        // call with hour, minute and second in the default locale.
        this.mCmPassTimer.setText(
            String.format(
                Locale.getDefault(),
                R$layoutkz.isChildSelectableZac(),
                passTimeHour,
                passTimeMinutes,
                passTimeSeconds
            )
        );
    }

    /**
     * Does nothing before onCreateView creates the dialog. A dialog that is already showing is
     * always dismissed first, so a request to show it again restarts it instead of stacking a
     * second one; needShow false only dismisses it. The presenter calls this method through
     * presenter.view.
     */
    public void toggleProgressDialog(boolean needShow) {
        if (this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            if (needShow) {
                this.progressDialog.show();
            } else {
                this.progressDialog.dismiss();
            }
        }
    }
}
