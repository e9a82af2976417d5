/*
 * Fans screen-share, audio-share, remote-control and AR-share events out to any number of
 * registered ScreenShareServiceListener instances, and re-posts every callback onto the Android
 * main thread through one shared Handler. Each callback method returns at once. Its posted
 * Runnable logs the event, returns if no listener list exists, and otherwise calls the same method
 * on each registered listener in registration order. Every id-carrying callback except
 * onScreenShareTypeChanged translates the id with PaasManager.getDec before delivery. Some
 * callbacks first update PaasManager state: share starts clear the drawing list, and a stop may
 * clear the stored share info. addListener, removeListener and clearListener share the lazily
 * created listener list with the posted Runnables.
 */
package com.lansabex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lansabex.cpaas.interfaces.model.Diagram;
import com.lansabex.sdk.listener.ScreenShareServiceListener;
import com.lansabex.sdk.util.PaaSLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the same interface it forwards to, so one instance can stand wherever a single
 * ScreenShareServiceListener is expected while still reaching many listeners.
 */
public class ScreenShareServiceListenerProxy implements ScreenShareServiceListener {

    /**
     * Prefix for every log message; it has no trailing separator, so messages read like
     * "[PaasChannel][ScreenShareService]onScreenShareStopped()".
     */
    public static final String TAG = "[PaasChannel][ScreenShareService]";

    /**
     * Bound to the main Looper, so every listener call runs on the UI thread whichever thread
     * invoked the proxy. Posts run in the order they were made, so listeners see events in arrival
     * order.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until the first addListener and again after clearListener, which is why every posted
     * Runnable checks for null before iterating. CopyOnWriteArrayList iterates over a snapshot, so
     * listeners added or removed during a dispatch loop neither disturb it nor throw
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<ScreenShareServiceListener> mScreenShareServiceListener;

    @Override
    public void onScreenShareStarted(String actorId) {
        // Posting instead of calling directly means the caller returns before any listener runs;
        // the parameters are captured by the Runnable and read later on the main thread.
        mHandler.post(new Runnable() {
            // The drawing list is cleared first and unconditionally, so stale drawings are dropped
            // even when no listener is registered.
            @Override
            public void run() {
                //Clear draw data.
                PaasManager.clearDiagramList();

                logE(TAG + "onScreenShareStarted()");
                // An early return only skips delivery; nothing is queued for listeners added
                // later.
                if (null == mScreenShareServiceListener) {
                    return;
                }

                // getDec is called once per event, not once per listener, so every listener
                // receives the same translated id.
                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareStarted(accountUid);
                }
            }
        });
    }

    @Override
    public void onScreenShareStartFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareStartFailed()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareStartFailed();
                }
            }
        });
    }

    @Override
    public void onScreenShareStopped() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareStopped()");

                // Clears the stored share info only when its host id equals the logged-in member's
                // actor id. TextUtils.equals treats two nulls as equal, so a null host id with a
                // null actor id also clears. This runs before the listener null check, so it
                // happens with no listeners registered.
                if (TextUtils.equals(PaasManager.getScreenShareManager().getScreenShareInfo().getHostId(), PaasManager.getConferenceManager().getLoginMember().getActorId())) {
                    PaasManager.getScreenShareManager().getScreenShareInfo().clear();
                }

                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareStopped();
                }
            }
        });
    }

    @Override
    public void onParticipantScreenShareEnabled(String actorId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Logs the raw actorId, while listeners receive the translated value from getDec
                // below.
                logE(TAG + "onParticipantScreenShareEnabled() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantScreenShareEnabled(accountUid);
                }
            }
        });
    }

    @Override
    public void onParticipantScreenShareDisabled(int stopReason, String actorId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantScreenShareDisabled() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantScreenShareDisabled(stopReason, accountUid);
                }
            }
        });
    }

    @Override
    public void onParticipantScreenSharePause() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantScreenSharePause()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantScreenSharePause();
                }
            }
        });
    }

    @Override
    public void onParticipantScreenShareResume() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantScreenShareResume()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantScreenShareResume();
                }
            }
        });
    }

    @Override
    public void onParticipantDrawData(List<Diagram> diagramList) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantDrawData()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantDrawData(diagramList);
                }
            }
        });
    }

    @Override
    public void onMouseCursorInfo() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onMouseCursorInfo()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onMouseCursorInfo();
                }
            }
        });
    }

    @Override
    public void onScreenShareStalled() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareStalled()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareStalled();
                }
            }
        });

    }

    @Override
    public void onScreenShareUnstalled() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareUnstalled()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareUnstalled();
                }
            }
        });

    }

    @Override
    public void onScreenSharePaused() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenSharePaused()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenSharePaused();
                }
            }
        });

    }

    @Override
    public void onScreenShareResumed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareResumed()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareResumed();
                }
            }
        });

    }

    @Override
    public void onParticipantScreenSharePathChanged(String actorId, boolean peerConnected) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantScreenSharePathChanged() - actorId : " + actorId + ", " + peerConnected);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantScreenSharePathChanged(accountUid, peerConnected);
                }
            }
        });

    }

    @Override
    public void onParticipantAudioShareEnabled(String actorId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantAudioShareEnabled() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantAudioShareEnabled(accountUid);
                }
            }
        });
    }

    @Override
    public void onParticipantAudioShareDisabled(String actorId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantAudioShareDisabled() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantAudioShareDisabled(accountUid);
                }
            }
        });
    }

    @Override
    public void onParticipantRemoteControlEnabled(String actorId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantRemoteControlEnabled() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantRemoteControlEnabled(accountUid);
                }
            }
        });
    }

    @Override
    public void onParticipantRemoteControlDisabled() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantRemoteControlDisabled()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantRemoteControlDisabled();
                }
            }
        });
    }

    @Override
    public void onParticipantRemoteControlPause(String actorId, boolean paused) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantRemoteControlPause() - " + actorId + ", " + paused);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantRemoteControlPause(accountUid, paused);
                }
            }
        });
    }

    @Override
    public void onScreenShareResolutionChanged(int width, int height) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareResolutionChanged()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareResolutionChanged(width, height);
                }
            }
        });
    }

    @Override
    public void onChangeScreenShareRequestSended() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onChangeScreenShareRequestSended()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onChangeScreenShareRequestSended();
                }
            }
        });
    }

    @Override
    public void onParticipantChangeScreenShareRequested(String reqUserId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantChangeScreenShareRequested() - " + reqUserId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                // The requesting user's id goes through the same getDec translation as actor ids.
                String reqAccountId = PaasManager.getDec(reqUserId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantChangeScreenShareRequested(reqAccountId);
                }
            }
        });
    }

    @Override
    public void onParticipantARShareEnabled(String actorId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantARShareEnabled() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantARShareEnabled(accountUid);
                }
            }
        });
    }

    @Override
    public void onParticipantARShareDisabled(int stopReason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onParticipantARShareDisabled() - " + stopReason);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onParticipantARShareDisabled(stopReason);
                }
            }
        });
    }

    @Override
    public void onARShareStarted(String actorId) {
        mHandler.post(new Runnable() {
            // Mirrors onScreenShareStarted: the drawing list is cleared unconditionally before the
            // listener check, then the translated actorId is delivered.
            @Override
            public void run() {
                //Clear draw data.
                PaasManager.clearDiagramList();

                logE(TAG + "onARShareStarted() - " + actorId);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                String accountUid = PaasManager.getDec(actorId);
                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onARShareStarted(accountUid);
                }
            }
        });
    }

    @Override
    public void onARShareStartFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onARShareStartFailed()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onARShareStartFailed();
                }
            }
        });
    }

    @Override
    public void onARShareStopped() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onARShareStopped()");
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onARShareStopped();
                }
            }
        });
    }

    @Override
    public void onScreenShareTypeChanged(String actorId, int type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                logE(TAG + "onScreenShareTypeChanged() hostId " + actorId + ", type " + type);
                if (null == mScreenShareServiceListener) {
                    return;
                }

                for (ScreenShareServiceListener listener : mScreenShareServiceListener) {
                    listener.onScreenShareTypeChanged(actorId, type);
                }
            }
        });
    }

    /**
     * Every event is logged at error level through PaaSLog.e, including routine ones.
     */
    public void logE(String t) {
        PaaSLog.e(t);
    }

    /**
     * Creates the list on first use. A listener already present (matched by equals via indexOf) is
     * ignored, so it is never called twice per event. For example, adding A, A and then B leaves a
     * count of 2. The duplicate check is skipped right after creation because the new list is
     * empty.
     */
    public void addListener(ScreenShareServiceListener listener) {

        if (mScreenShareServiceListener == null) {
            mScreenShareServiceListener = new CopyOnWriteArrayList<>();
        } else {
            if (mScreenShareServiceListener.indexOf(listener) >= 0) {
                return;
            }
        }

        mScreenShareServiceListener.add(listener);
        logE(TAG + "addListener count : " + mScreenShareServiceListener.size());
    }

    public void removeListener(ScreenShareServiceListener listener) {
        if (mScreenShareServiceListener != null) {

            // Removes the first equal element by index. A listener that is not present leaves the
            // list unchanged, but the count is still logged.
            int index = mScreenShareServiceListener.indexOf(listener);
            if (index >= 0) {
                mScreenShareServiceListener.remove(index);
            }

            logE(TAG + "removeListener count : " + mScreenShareServiceListener.size());
        }
    }

    /**
     * Sets the list back to null after clearing, so Runnables already posted but not yet run hit
     * the null check and deliver nothing. A later addListener starts a fresh list.
     */
    public void clearListener() {
        if (mScreenShareServiceListener != null) {
            mScreenShareServiceListener.clear();
            mScreenShareServiceListener = null;
        }

        logE(TAG + "clearListener");
    }

    public int getListenerCount() {
        // Reports 0 both before the first addListener and after clearListener.
        return mScreenShareServiceListener == null ? 0 : mScreenShareServiceListener.size();
    }
}
