/*
 * A relative layout that inflates its own content, listens for clicks on one child and hides
 * itself through a handler on the main looper. A click on that child forwards a back press to the
 * current activity when one exists. Every click then schedules a hide three seconds later. Nothing
 * here schedules a hide before the first click.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.internal.zajParticipantQnaFragment$c;
import com.lansabex.meeting.common.BaseCompatActivity;

import unnamed.InflaterServiceName;
import unnamed.Logger;

public class MeetingSimpleToolbar extends RelativeLayout implements View.OnClickListener {
    public final Handler mainHandler;

    public MeetingSimpleToolbar(final Context context, final AttributeSet set) {
        super(context, set);
        // The handler is bound to the main looper, so the visibility change in handleMessage runs
        // on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message message) {
                // Message 1 hides the toolbar
                if (message.what == 1) {
                    Logger.debug(zajParticipantQnaFragment$c.getGroupCountToString());
                    // INVISIBLE keeps the toolbar's layout space, unlike GONE.
                    MeetingSimpleToolbar.this.setVisibility(View.INVISIBLE);
                }
            }
        };
        ((LayoutInflater)context.getSystemService(InflaterServiceName.getServiceName())).inflate(2131493104, this);
        this.findViewById(2131296361).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == 2131296361) {
            final BaseCompatActivity currentActivity = BaseCompatActivity.getCurrentActivity();
            // The flag n only records whether currentActivity is non-null, so the back press is
            // skipped when there is no current activity.
            int n = 0;
            if (currentActivity != null) {
                n = 1;
            }
            if (n != 0) {
                currentActivity.onBackPressed();
            }
        }
        // Restart the delayed hide
        this.mainHandler.removeMessages(1);
        // Clearing first leaves at most one pending hide, so repeated clicks push the timeout
        // back: clicks at 0 s and 2 s hide the toolbar at 5 s.
        this.mainHandler.sendEmptyMessageDelayed(1, 3000L);
    }
}
