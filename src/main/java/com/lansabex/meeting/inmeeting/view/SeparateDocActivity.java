/*
 * Shows a document full screen by placing a DocumentViewFragment, given this activity's intent
 * extras, into the layout's full-screen container, and keeps the screen on while open. It
 * registers with UiEventBus at the end of onCreate and unregisters in onDestroy, and every event
 * delivered between those finishes the activity. Each resume also checks the conference status and
 * may finish.
 */
package com.lansabex.meeting.inmeeting.view;

import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$cMaxiCodeReader;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.DialogManager;
import unnamed.UiEventBus;
import unnamed.DocumentViewFragment;

/**
 * Hosts a single DocumentViewFragment full screen and closes itself on any UI event it is registered
 * for.
 */
public class SeparateDocActivity extends BaseCompatActivity implements UiEventBus.UiEventListener {

    // UI event ids this activity listens to
    public final UiEventBus.ActionList pageDots = new UiEventBus.ActionList(Arrays.asList(
            80021,
            70001
    ));

    @Override
    public void onLanguageChanged2() {}

    @Override
    public void onOrientationChanged2(int i) {}

    /**
     * The event id and message are ignored, so any delivered event closes the screen.
     */
    @Override
    public void handleUiEvent(int eventId, Message msg) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContext2.isSamsungDesktopMode();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_separate_doc);

        final Fragment fragment = new DocumentViewFragment();
        // Passing the intent extras on lets the fragment read whatever the caller put in the
        // intent.
        fragment.setArguments(getIntent().getExtras());

        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, NonMemberLoginFragment$cMaxiCodeReader.getProtocolValueY0());
        transaction.commit();

        UiEventBus.register(this, pageDots);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate.
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For states -99, -1, 2 and 3 the activity stays open only while the meeting's dialog
        // (the end or reconnect notice) is on screen.
        switch (AppContext2.getConferenceStatus()) {
            case -99:
            case -1:
            case 2:
            case 3:

                // Finishes when no dialog is tracked or the tracked one is not showing; any other
                // status leaves the activity open.
                if (DialogManager.getInstance().currentDialog == null || !DialogManager.getInstance().currentDialog.isShowing()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

}
