package com.lansabex.meeting.inmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Message;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContext2;
import unnamed.SurveyRepository;
import unnamed.SurveyResultSubscriber;
import unnamed.UiEventBus;

/**
 * Surveys in a meeting: the chairman's add-on page lists the conference's survey from the REST
 * stand-in, and a tap on it loads the survey and opens it for the chairman; the Q&A group's add
 * button asks the meeting screen for the Q&A page.
 *
 * The meeting screen itself (MeetingActivity) does not start here: its layout's SelectPinView asks
 * for the layout inflater under a hidden service name and gets none, so the add-on page is hosted
 * alone after the join. Past the chairman's side:
 * - a participant's tap branches on the hidden survey status codes (ConferenceStringTableB
 *   surveyStatusCode/resultShareStatusCode) and never reaches the answer screen
 *   (ParticipantSurveyFragment), and nothing in this version announces a started survey (70302);
 * - the Q&A group is always disabled with no rows (AddonListAdapter), and the answer goes under a
 *   hidden key (ResourceNames.answerParamKey()), so Q&A is tested to a question asked from its add
 *   button's page and that question's page for the chairman.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAddOnFragmentTest {
    @Before
    public void join() throws Exception {
        InMeeting.join("Survey room");
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void theChairmanOpensTheMeetingsSurveyFromTheAddOnPage() throws Exception {
        // surveys are written on the web portal; the stand-in holds one for this conference
        InMeeting.server.addSurvey(InMeeting.roomNo, "Lunch", Arrays.asList(Arrays.asList("Rice", "Noodles")));
        List<Object> opened = new ArrayList<>();
        UiEventBus.UiEventListener meetingScreen = (code, message) -> opened.add(message.obj);
        UiEventBus.register(meetingScreen, new UiEventBus.ActionList(Arrays.asList(70301, 70501)));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubAddOnFragment addOn = new SubAddOnFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, addOn).commitNow();
        InMeeting.waitFor(() -> addOn.addonAdapter.surveyItems.size() == 1);

        ExpandableListView list = addOn.mAddOnListView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        assertEquals("Lunch", ((TextView) list.getChildAt(row).findViewById(R.id.tv_survey_name)).getText().toString());
        list.performItemClick(list.getChildAt(row), row, 0);

        // the meeting screen opens ChairmanSurveyFragment with the survey handed on by event 70301
        InMeeting.waitFor(() -> opened.size() == 1);
        SurveyInfo survey = (SurveyInfo) opened.get(0);
        // a refreshed result of the shown survey, after one attendee answered, brings its new total
        InMeeting.server.surveys.get(survey.getSrvyId()).put("atndRspndNum", 1);
        addOn.surveyActions.subscriptions.add(((SurveyRepository) AppContext2.surveyRepository)
                .fetchSurvey(survey.getSrvyId()).subscribe(new SurveyResultSubscriber(addOn.surveyActions, survey)));
        InMeeting.waitFor(() -> opened.size() == 2);
        assertEquals(1, ((SurveyInfo) opened.get(1)).getAtndRspndNum());
        ChairmanSurveyFragment chairman = ChairmanSurveyFragment.newInstance(survey);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chairman).commitNow();
        assertEquals("Lunch", chairman.headerTitle.getText().toString());
        assertEquals(1, chairman.questionAdapter.questions.size());
        // a change of chairman (70308) closes the survey page
        UiEventBus.sendEvent(70308);
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(chairman.isAdded());

        // the Q&A group's add button asks the meeting screen for the Q&A page (70501, no question id)
        int qna = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        list.getChildAt(qna).findViewById(R.id.btn_add_qna).performClick();
        InMeeting.waitFor(() -> opened.size() == 3);
        UiEventBus.unregister(meetingScreen);
        assertEquals("", opened.get(2));

        // the Q&A page it opens for no id in place of the survey (ParticipantQnaFragment) asks a public
        // question, which the chairman's page of it (70502) marks public
        ParticipantQnaFragment ask = new ParticipantQnaFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ask).commitNow();
        ask.mQuestion.setText("When is lunch?");
        ask.btnOk.performClick();
        InMeeting.waitFor(() -> InMeeting.server.qnas.size() == 1);
        ChairmanQnaFragment question = InMeeting.host(ChairmanQnaFragment.newInstance(InMeeting.server.qnas.keySet().iterator().next()));
        InMeeting.waitFor(() -> question.mTvQnaUser.getText().toString().endsWith(host.getString(R.string.st_qna_public)));
    }
}
