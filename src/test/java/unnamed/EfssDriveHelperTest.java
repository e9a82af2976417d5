package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.manager.ContentsManager;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J14, adding a document in a meeting (joined from the list as the app does, InMeeting): the file
 * the system picker (ACTION_OPEN_DOCUMENT) returns is checked before anything is sent; a type the
 * meeting does not allow is refused with the reselect prompt and no upload starts.
 *
 * The meeting screen (MeetingActivity) does not start here (hidden layout inflater service name), so
 * the picker's result is handed to EfssDriveHelper as its onActivityResult does. The join's answer
 * starts the contents manager with the room's features (uploads on), so the refusal is the type
 * check's. An upload that passes the checks is not reached: nothing in this version fills the
 * meeting's allowed file types (ConferenceInfo.addAllowFileType/setAllowFileType have no caller and
 * no server answer carries them), so every type is refused before the 50 MB size check.
 */
@RunWith(RobolectricTestRunner.class)
public class EfssDriveHelperTest {
    @Before
    public void join() throws Exception {
        InMeeting.join("Document room");
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void aPickedFileOfATypeTheMeetingDoesNotAllowIsRefused() throws Exception {
        FragmentActivity meetingScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File picked = new File(meetingScreen.getFilesDir(), "setup.exe");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[1024]);
        }

        ContentsManager contents = AppContext2.getContentsManager();
        assertTrue(contents.enableDocUpload());
        assertSame(contents, MBizLogicAdaptor.getInstance().mContentsNotifyCB);

        EfssDriveHelper.handleActivityResult(meetingScreen, 10000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();

        TextView prompt = meetingScreen.findViewById(R.id.snackbar_text);
        assertEquals(meetingScreen.getString(R.string.st_this_file_format_is_not_supported), prompt.getText().toString());
        assertTrue(AppContext2.getContentsManager().getUploadContentList().isEmpty());
    }
}
