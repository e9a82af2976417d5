package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.sdsmeeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.NetworkSettingFragment;
import unnamed.SettingFragment;

/**
 * J25: the settings list opens a settings page, and a page stores what the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aSettingsRowOpensItsPageInTheSettingScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment settings = new SettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        RecyclerView list = settings.getView().findViewById(R.id.rv_setting);
        layout(list);
        assertEquals(12, list.getAdapter().getItemCount());

        // row 6 is the video quality page
        list.findViewHolderForAdapterPosition(6).itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.string.st_video_quality, started.getIntExtra("titleId", 0));
    }

    @Test
    public void theNetworkPageStoresTheChosenNetworkUse() {
        assertFalse(AppPreferences.getInstance().isNetworkAlways());
        // SettingActivity reads the page under its own (hidden) extra name
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra(AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawValueGetP2pPolicyCode(), R.string.st_network_setting);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        NetworkSettingFragment page = (NetworkSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.setting_fragment_area);
        RecyclerView list = page.getView().findViewById(R.id.rv_network_setting);
        layout(list);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckedTextView) dialog.findViewById(R.id.ctv_network_option_1)).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPreferences.getInstance().isNetworkAlways());
        String[] entries = activity.getResources().getStringArray(R.array.entries_network_setting);
        assertEquals(entries[1], page.adapter.getItem(0).getSummary());
    }
}
