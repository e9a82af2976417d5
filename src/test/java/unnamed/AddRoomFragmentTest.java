package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.google.zxing.Result;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inviting a VC room by its code in a meeting: the code typed and searched, or read from the
 * room's NFC tag, invites that room to the conference at once; a code the server doesn't know is
 * refused on the screen and invites nothing. (The QR path needs camera frames for the scanner.) The screen needs a BaseCompatActivity: MeetingActivity, which opens it on event 70098,
 * can't be created (its layout's views take the inflater by a hidden service name), so it stands
 * in the main tab activity, whose conference detail screen opens it the same way with the
 * conference's time window.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRoomFragmentTest {
    JoinedMeeting meeting;
    AddRoomFragment addRoom;
    ActivityController<TabMainActivity> tabMain;

    @Before
    public void openAddRoom() throws Exception {
        meeting = new JoinedMeeting();
        addRoom = new AddRoomFragment();
        Bundle args = new Bundle();
        args.putBoolean("addImmediately", true);
        args.putInt("roomNo", meeting.roomNo);
        // the meeting's own time window, which the screen reads itself once the call side is up
        args.putString("start", AppContext2.getConferenceManager().getConferenceInfo().getTimeStartString());
        args.putString("end", AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString());
        addRoom.setArguments(args);
        tabMain = Robolectric.buildActivity(TabMainActivity.class).setup();
        TabMainActivity activity = tabMain.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, addRoom, AddRoomFragment.class.getSimpleName())
                .addToBackStack(null).commit();
        JoinedMeeting.idle();
    }

    @After
    public void leave() {
        meeting.leave();
    }

    @Test
    public void aRoomCodeInvitesThatRoom() throws Exception {
        addRoom.roomNoEdit.setText("502");
        addRoom.searchButton.performClick();

        JoinedMeeting.waitFor(() -> meeting.conference().codecs.contains(502));
        assertEquals("Room 2", addRoom.roomNameView.getText().toString());
    }

    @Test
    public void aRoomsNfcTagInvitesThatRoom() throws Exception {
        NdefMessage tag = new NdefMessage(NdefRecord.createMime("meeting/device", "{\"deviceId\":503}".getBytes(StandardCharsets.UTF_8)));
        tabMain.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{tag}));

        JoinedMeeting.waitFor(() -> meeting.conference().codecs.contains(503));
        assertEquals("503", addRoom.roomNoEdit.getText().toString());
    }

    @Test
    public void aScannedCodeWithLettersKeepsItsDigits() throws Exception {
        addRoom.resultCallback.onResultFound(new ScanResult(new Result("504A", null, null, null), null));

        assertEquals("504", addRoom.roomNoEdit.getText().toString());
        assertEquals(3, addRoom.roomNoEdit.getSelectionEnd());
    }

    @Test
    public void anUnknownRoomCodeIsRefused() throws Exception {
        assertEquals(View.INVISIBLE, addRoom.errorMessageView.getVisibility());
        addRoom.roomNoEdit.setText("999");
        addRoom.searchButton.performClick();

        JoinedMeeting.waitFor(() -> addRoom.errorMessageView.getVisibility() == View.VISIBLE);
        assertTrue(meeting.conference().codecs.isEmpty());
    }
}
