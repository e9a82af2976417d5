package com.lansabex.meeting.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UiEventBus;

/**
 * Samsung DeX entering and leaving reach the screens as UI events 80046 and 80047.
 */
@RunWith(RobolectricTestRunner.class)
public class WCBroadcastReceiverTest {

    @Test
    public void desktopModeChangesBecomeUiEvents() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> events = new ArrayList<>();
        UiEventBus.UiEventListener listener = (id, message) -> events.add(id);
        UiEventBus.register(listener, new UiEventBus.ActionList(Arrays.asList(80046, 80047)));

        app.sendBroadcast(new Intent("android.app.action.ENTER_KNOX_DESKTOP_MODE"));
        app.sendBroadcast(new Intent("android.app.action.EXIT_KNOX_DESKTOP_MODE"));
        ShadowLooper.idleMainLooper();
        UiEventBus.unregister(listener);

        assertEquals(Arrays.asList(80046, 80047), events);
    }
}
