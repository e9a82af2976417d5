package com.lansabex.meeting.inmeeting.view;

import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$cMaxiCodeReader;

import java.util.Arrays;

import unnamed.PageLoader;
import unnamed.AppContext;
import unnamed.CallManager;
import unnamed.AppContainer;
import unnamed.UiEventBus;
import unnamed.ChatFragmentBase;
import unnamed.FragmentTransaction;
import unnamed.FragmentHost2;

/**
 * Hosts a single ChatFragmentBase full screen and closes itself on any UI event it is registered
 * for.
 */
public class SeparateDocActivity extends BaseCompatActivity implements UiEventBus.UiEventListener {

    // UI event ids this activity listens to
    public final UiEventBus.ActionList pageDots = new UiEventBus.ActionList(Arrays.asList(
            80021,
            70001
    ));

    @Override
    public void onLanguageChanged() {}

    @Override
    public void onOrientationChanged(int i) {}

    @Override
    public void handleUiEvent(int eventId, Message msg) {
        // Every registered event id (80021, 70001) closes the activity; the id and message are not
        // inspected.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContext.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(0x7f0c0026);

        final Fragment fragment = new ChatFragmentBase();
        // Passes the launching intent's extras straight to the fragment; a null bundle gives the
        // fragment no arguments.
        fragment.setArguments(getIntent().getExtras());

        final FragmentHost2 manager = (FragmentHost2) getFragmentHost();
        final PageLoader transaction = new FragmentTransaction(manager);
        transaction.replace(0x7f090134, fragment, NonMemberLoginFragment$cMaxiCodeReader.getProtocolValueY0());
        transaction.commit();

        UiEventBus.register(this, pageDots);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity.
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For states -99, -1, 2 and 3 the activity stays open only while a call is active.
        switch (AppContainer.Holder.INSTANCE.status.state) {
            case -99:
            case -1:
            case 2:
            case 3:

                if (!CallManager.getInstance().isActive()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

}
