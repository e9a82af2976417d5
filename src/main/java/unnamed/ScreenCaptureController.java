package unnamed;

import android.content.Intent;

/**
 * Drives the local capture that feeds a screen or AR share; ScreenShareManager calls setPause when
 * the server reports a pause change.
 */
public interface ScreenCaptureController {
    
    /**
     * startCapture
     * @param shareWidth
     * @param displayIntent
     * @param shareStateListener
     * @return
     */
    public boolean startCapture(int shareWidth, Intent displayIntent, ShareStateListener shareStateListener);
    
    /**
     * stopCapture
     * @param reason
     * @return
     */
    public boolean stopCapture(int reason);
    
    /**
     * stopCapture
     * @return
     */
    public boolean stopCapture();
    
    /**
     * stopARCapture
     * @param reason
     * @return
     */
    public boolean stopARCapture(int reason);
    
    /**
     * stopARCapture
     * @return
     */
    public boolean stopARCapture();
    
    /**
     * setPause
     * @param paused
     */
    public void setPause(boolean paused);
    
    /**
     * getWidth
     * @return
     */
    public int getWidth();
    
    /**
     * isScreenSharing
     * @return
     */
    public boolean isScreenSharing();

    /**
     * isArShare
     * @return
     */
    public boolean isArShare();
}
