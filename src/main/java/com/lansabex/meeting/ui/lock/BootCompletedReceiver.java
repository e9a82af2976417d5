/*
 * On any received broadcast, logs a message and reads the lock type from the LockManager
 * singleton; when it equals the value from
 * ExclusionStrategyConferenceModificationFragment$j.hMergeFrom(), it calls setLockState(true,
 * false).
 */
package com.lansabex.meeting.ui.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.google.gson.internal.bind.TypeAdapters$3ViewHighlighter$OverlayHighlighter$1;

import unnamed.AppLog;
import unnamed.LockManager;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.debug(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmGet$mPKeyContains());
        String lockType = LockManager.getInstance().getLockType();
        // equals is called on the constant, so a null lock type leaves the state unchanged.
        if (ExclusionStrategyConferenceModificationFragment$j.hMergeFrom().equals(lockType)) {
            LockManager.getInstance().setLockState(true, false);
        }
    }
}
