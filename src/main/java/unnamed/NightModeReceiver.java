package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegateImpl;

/**
 * On each broadcast, re-reads a boolean through the wrapped monitor's a.b(). Only when that value
 * differs from the one cached in monitor.b does it store the new value and call
 * monitor.this$0.a().
 */
public class NightModeReceiver extends BroadcastReceiver {
    public final AppCompatDelegateImpl.f nightModeMonitor;

    public NightModeReceiver(AppCompatDelegateImpl.f monitor) {
        this.nightModeMonitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppCompatDelegateImpl.f monitor = this.nightModeMonitor;
        boolean isNight = monitor.a.b();
        if (isNight != monitor.b) {
            monitor.b = isNight;
            monitor.this$0.a();
        }
    }
}
