package com.lansabex.meeting.outmeeting.view;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;

import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.NetworkSettingFragment;

/**
 * J25: a row of the main tab's settings list opens its page in the settings screen, and the page
 * stores what the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theNetworkRowOpensThePageThatStoresTheChosenNetworkUse() throws Exception {
        assertFalse(AppPreferences.getInstance().isNetworkAlways());
        SettingActivity activity = SettingPagesTest.open(R.string.st_network_setting);
        NetworkSettingFragment page = (NetworkSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.setting_fragment_area);

        SettingPagesTest.tap(page, R.id.rv_network_setting, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckedTextView) dialog.findViewById(R.id.ctv_network_option_1)).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPreferences.getInstance().isNetworkAlways());
        String[] entries = activity.getResources().getStringArray(R.array.entries_network_setting);
        assertEquals(entries[1], page.adapter.getItem(0).getSummary());
    }
}
