package com.lansabex.meeting.outmeeting.view;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Logger2;

/**
 * The one place where the app reaches the guidance SDK. The reservation's time
 * picker logs each screen event it hears through the SDK's logger (Logger2); the app never switches
 * the SDK on (no key, no debug code), so the logger writes nothing and starts no file logger, and
 * the picker goes on to lay itself out for the new orientation.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogFragmentTest {

    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    /** As TabMainTest: the stand-in grants Flip authority, whose receiver is unregistered here. */
    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void aRotationReachesTheTimePickerThroughTheGuidanceSdksLogger() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        TimePickerDialogFragment picker = openPicker(activity);
        assertEquals(LinearLayout.VERTICAL, picker.mPickerView.getOrientation());

        // the screen turns: the main tab passes the new orientation on as a screen event
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        ShadowLooper.idleMainLooper();

        assertEquals(LinearLayout.HORIZONTAL, picker.mPickerView.getOrientation());
        assertTrue(picker.dialog.isShowing());
        assertFalse(Logger2.enabled);
        assertNull(Logger2.fileLogger.lifecycleHelper);
    }

    /** On a phone held upright (360x640 dp) the three wheels stand side by side at full height in the dialog. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void theWheelsStandAtFullHeightOnAnUprightPhone() {
        TimePickerDialogFragment picker = openPicker(Robolectric.buildActivity(TabMainActivity.class).setup().get());
        assertEquals(LinearLayout.VERTICAL, picker.mPickerView.getOrientation());
        int windowHeight = picker.dialog.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        for (NumberPicker wheel : new NumberPicker[] {picker.mAmPmPicker, picker.mHourPicker, picker.mMinutePicker}) {
            int height = wheel.getHeight();
            wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(height > 0);
            assertEquals(wheel.getMeasuredHeight(), height);
            assertEquals(picker.mAmPmPicker.getTop(), wheel.getTop());
            wheel.getLocationInWindow(at);
            assertTrue(at[1] + height <= windowHeight);
        }
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).getLocationInWindow(at);
        assertTrue(at[1] + picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).getHeight() <= windowHeight);
    }

    /** The reservation screen's start time opens the picker. */
    private static TimePickerDialogFragment openPicker(TabMainActivity activity) {
        activity.tabMainFragment.fabConfReserve.performClick();
        ShadowLooper.idleMainLooper();
        ReservationDetailFragment reservation = (ReservationDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReservationDetailFragment.class.getSimpleName());
        reservation.startTimeView.performClick();
        ShadowLooper.idleMainLooper();
        return (TimePickerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TimePickerDialogFragment.class.getSimpleName());
    }
}
