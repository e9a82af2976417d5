/*
 * Shows the examples of one survey question as a vertical list. newInstance stores the question in
 * the argument bundle, and onCreate reads it back into questionInfo. onCreateView then binds the
 * layout, sets up the RecyclerView and hands questionInfo to a SurveyExampleAdapter, which reports
 * back through the Listener methods here. The unbinder created in onCreateView is released in
 * onDestroy.
 */
package com.lansabex.meeting.inmeeting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$Strings;
import com.lansabex.sdsmeeting.R;

import unnamed.SpacingItemDecoration;
import unnamed.GraphicUtil;
import unnamed.SurveyExampleAdapter;
import unnamed.UiEventBus;
import unnamed.BaseFragment2;

public class SurveyQuestionFragment extends BaseFragment2 implements SurveyExampleAdapter.Listener {

    @BindView(R.id.rv_example_list)
    public RecyclerView mRvExampleList;

    /**
     * Stays null when the fragment has no arguments bundle, and in that case the adapter is built
     * with null.
     */
    public SurveyQuestionInfo questionInfo;

    public SurveyExampleAdapter adapter;

    public Unbinder unbinder;

    /**
     * Stores the question as a Parcelable under the key from NonMemberLoginFragment$Strings.
     * onCreate reads it back with the same key, so both sides must use that one call.
     */
    public static SurveyQuestionFragment newInstance(SurveyQuestionInfo questionInfo) {
        Bundle args = new Bundle();
        args.putParcelable(NonMemberLoginFragment$Strings.questionInfoKey(), questionInfo);
        SurveyQuestionFragment fragment = new SurveyQuestionFragment();
        fragment.setArguments(args);
        return (fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionInfo = (SurveyQuestionInfo) getArguments().getParcelable(NonMemberLoginFragment$Strings.questionInfoKey());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to container by the fragment
        // framework, not here.
        View view = inflater.inflate(R.layout.fragment_survey_question, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Uses a vertical, non-reversed list with a gap of 18 dp between items, converted to
        // pixels by GraphicUtil.
        mRvExampleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRvExampleList.addItemDecoration(
                new SpacingItemDecoration(GraphicUtil.dpToPx((byte) 18)));

        // The adapter is built from the questionInfo loaded in onCreate, and its listener is set
        // to this fragment so its callbacks land in the methods below.
        adapter = new SurveyExampleAdapter(getContext(), questionInfo);
        adapter.listener = this;
        mRvExampleList.setAdapter(adapter);
        return (view);
    }

    @Override
    public void onDestroy() {
        // unbinder is still null if onCreateView never ran, so the check avoids a
        // NullPointerException.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onExampleCountChanged(int examineTotalCount) {

    }

    @Override
    public void onDataChanged() {
        // notifyDataSetChanged makes the RecyclerView rebind every visible row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the fixed event code 0x11300 on UiEventBus; this fragment does nothing else here.
     */
    public void showNotice() { UiEventBus.sendEvent(0x11300); }
}
