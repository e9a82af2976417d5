package com.lansabex.meeting.inmeeting.manager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AddContentAdapter;
import unnamed.AppContext2;

/**
 * A whiteboard in a meeting (joined from the list as the app does, InMeeting): the add-content
 * sheet's whiteboard row asks the server (the signalling stand-in) for a new content (208), and the
 * whiteboard it answers with joins the meeting's documents, owned by this member.
 * (The sheet's own layout is DialogManager's; its rows are the adapter's, built here as it builds them.)
 */
@RunWith(RobolectricTestRunner.class)
public class ContentsManagerTest {
    @Before
    public void join() throws Exception {
        InMeeting.join("Whiteboard room");
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void theWhiteboardRowAddsAWhiteboardOfMine() throws Exception {
        AddContentAdapter rows = new AddContentAdapter(new BottomSheetDialog(BaseCompatActivity.getCurrentActivity()));
        View whiteboard = rows.getView(rows.itemIds.indexOf(R.id.add_content_whiteboard), null, null);

        whiteboard.findViewById(R.id.iv_icon).performClick();

        ContentsManager contents = AppContext2.getContentsManager();
        InMeeting.waitFor(() -> contents.getContentsList().size() == 1);
        ContentInfo board = contents.getContentsList().get(0);
        assertEquals("W", board.getContentsType());
        assertEquals(AppContext2.getConferenceManager().getMyInfo().getUserId(), board.getOwnerId());
    }
}
