package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.inmeeting.manager.ContentsManager;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a document in a meeting (joined from the list as the app does, InMeeting): the
 * document list's add button opens the add-content sheet, whose file row opens the system picker
 * (ACTION_OPEN_DOCUMENT). The file it returns is checked against the room's file types (the join
 * answer's features) and the 50 MB limit, then announced to the room (202), sent over the
 * channel's transfer (331, status 306; its row says "Uploading" meanwhile) and listed once the room
 * has it (209); its row's delete asks the room to drop it (212), its reuse brings it (226) and
 * downloads it (215, 331), ready then (its row: title, date and uploader, no status label), and its
 * present button then presents its page 1.
 *
 * The meeting screen (MeetingActivity) does not start here (hidden layout inflater service name),
 * so the list stands in the main tab activity, and the picker's result is handed to
 * EfssDriveHelper as the meeting screen's onActivityResult does. One test: a JVM runs one class,
 * and once joined the app takes a new join to the meeting's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EfssDriveHelperTest {
    TabMainActivity screen;

    @Before
    public void join() throws Exception {
        InMeeting.join("Document room");
        screen = Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void aFileFromTheAddSheetIsCheckedThenUploaded() throws Exception {
        SubDocListFragment list = new SubDocListFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.btnAddContents.performClick();
        ShadowLooper.idleMainLooper();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((GridView) sheet.findViewById(R.id.gv_add_content)).getChildAt(0).findViewById(R.id.iv_icon).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10000, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        ContentsManager contents = (ContentsManager) AppContext2.getContentsManager();
        pick("setup.exe", 1024);
        assertEquals(screen.getString(R.string.st_this_file_format_is_not_supported), prompt());
        pick("minutes.pdf", 52428801L);
        assertEquals(screen.getString(R.string.st_you_cannot_upload_a_file_bigger_than_50mb), prompt());
        assertTrue(contents.mUploadContents.isEmpty());

        pick("agenda.pdf", 1024);
        InMeeting.waitFor(() -> contents.mContentsList.size() == 1);
        assertEquals("agenda.pdf", contents.mContentsList.get(0).getTitle());
        assertTrue(contents.mUploadContents.isEmpty());
        assertTrue(FileTransferManager.getInstance().uploadQueue.isEmpty());
        assertEquals(screen.getString(R.string.st_the_file_is_uploaded), ShadowToast.getTextOfLatestToast());

        // its row's delete, confirmed, takes it off the room's list and the screen's
        list.adapter.getHolders().iterator().next().mDeleteButton.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        InMeeting.waitFor(() -> contents.mContentsList.isEmpty() && list.adapter.contents.isEmpty());

        // uploaded again (the main looper run task by task), its row says "Uploading" while the file
        // goes; listed, its reuse brings it (226): downloaded from the room (215, 331), then presented
        // from page 1
        choose("agenda.pdf", 1024);
        RecyclerView rows = list.getView().findViewById(R.id.lv_contents_list);
        for (int i = 0; i < 100 && (list.adapter.uploadContents.isEmpty() || list.adapter.uploadContents.get(0).getStatus() != 2); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        DocumentViewHolder uploading = (DocumentViewHolder) rows.findViewHolderForAdapterPosition(0);
        TextView sending = uploading.mStatusText1;
        assertEquals(View.VISIBLE, sending.getVisibility());
        assertEquals(screen.getString(R.string.st_uploading), sending.getText().toString());
        // the upload row keeps none of the listed row's reuse, present and delete buttons
        assertEquals(View.GONE, uploading.mReuseButton.getVisibility());
        assertEquals(View.GONE, uploading.mPresentButton.getVisibility());
        assertEquals(View.GONE, uploading.mDeleteButton.getVisibility());
        InMeeting.waitFor(() -> contents.mContentsList.size() == 1);
        ContentInfo agenda = contents.mContentsList.get(0);
        DocumentViewHolder row = list.adapter.getHolders().stream().filter(h -> h.mItem == agenda).findFirst().get();
        row.mReuseButton.performClick();
        InMeeting.waitFor(() -> agenda.getStatus() == 6 && row.mPresentButton.isEnabled());
        assertEquals(1024, new File(agenda.getFilePath()).length());
        // its ready row, as the page opened again shows it: the title, its date and the uploader, no status label
        SubDocListFragment reopened = InMeeting.host(new SubDocListFragment());
        InMeeting.waitFor(() -> !reopened.adapter.getHolders().isEmpty());
        DocumentViewHolder ready = reopened.adapter.getHolders().iterator().next();
        assertEquals("agenda.pdf", ready.mTitleText.getText().toString().replace("\u200B", ""));
        String writer = ready.mWriterText.getText().toString().replace("\u200B", "");
        assertTrue(writer, writer.matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}  \\|  Hana Kim"));
        assertEquals(View.GONE, ready.mStatusText1.getVisibility());
        row.mPresentButton.performClick();
        InMeeting.waitFor(() -> contents.isPresentingContent(agenda.getDocumentId()));
        assertEquals(1, contents.mContentsLayoutInfo.getPageNo());

        // a download that ends for a document the room has dropped meanwhile leaves the list as it is
        contents.mMyDownloadContentTitleList.add("dropped");
        UiEventBus.sendObjectEvent(80019, "dropped");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.adapter.contents.size());
    }

    void pick(String name, long size) throws Exception {
        choose(name, size);
        ShadowLooper.idleMainLooper();
    }

    void choose(String name, long size) throws Exception {
        File picked = new File(screen.getFilesDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(picked, "rw")) {
            out.writeBytes("%PDF-1.4\n1 0 obj <</Type /Page>> endobj\n");
            out.setLength(size);
        }
        EfssDriveHelper.handleActivityResult(screen, 10000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    String prompt() {
        return ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString();
    }
}
