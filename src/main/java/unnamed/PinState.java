package unnamed;

import android.text.TextUtils;

import unnamed.ConferenceMessages.ContentMode;
import unnamed.ConferenceMessages.MainMode;

/**
 * Single shared UI state for a session, reached through Holder.instance. The private constructor
 * keeps it to that one instance.
 */
public class PinState {
    public enum PinSlot {
        PIN_LEFT, PIN_RIGHT, NO_PIN;
    }

    private PinState() {}

    public static class Holder { public static final PinState instance = new PinState(); }

    public int boxWidth;
    public int boxHeight;
    public int sessionType= 0;
    public String activeName= "";
    public String primaryName= "";
    public String secondaryName= "";
    public boolean isShared= false;

    public boolean isAudioMuted;
    /** The call's audio was connected once in this meeting. */
    public boolean voipAudioConnected;
    public boolean isVideoMuted;
    public boolean isVideoMode= true;
    public boolean isFullScreen= false;

    public UiType lastUiType= UiType.UI_TYPE_NORMAL, currUiType= UiType.UI_TYPE_NORMAL;

    /** The meeting's mode as the conference manager last gave it: 0 normal, 1 presentation. */
    public int conferenceMode;
    /** The member whose video the meeting fixes in place, or empty. */
    public String fixedVideoUserId;
    /** The audio conference connection was asked for from this member's menu. */
    public boolean acConnectRequested;
    /** While set, back in the meeting screen is only reported (event 70702). */
    public boolean isBackLocked;
    /** The video shows two members side by side instead of the speaker. */
    public boolean twoViewMode;
    /** Another member than this one has been in the meeting; until then there is no view mode to pick. */
    public boolean hasRemoteMembers;
    /** The speech-to-text caption over the video is hidden. */
    public boolean captionHidden;

    public ContentMode mainFragment= ContentMode.VIDEO;
    public MainMode mainMode= MainMode.MAIN_MODE_VIDEO;


    /**
     * Returns every field to its declared default except boxWidth, boxHeight and activeName, which
     * keep their current values.
     */
    public void reset() {
        primaryName= null;
        secondaryName= null;

        isShared= false;

        primaryName= "";
        secondaryName= "";
        mainFragment=ContentMode.VIDEO;

        sessionType= 0;
        isAudioMuted= false;
        voipAudioConnected= false;
        isVideoMuted= false;
        isVideoMode= true;
        isFullScreen= false;

        currUiType= lastUiType= UiType.UI_TYPE_NORMAL;
    }

    /**
     * A null or empty name never matches. In an active session only activeName counts; otherwise
     * either primaryName or secondaryName does.
     */
    public boolean matchesName(String name) {
        if (TextUtils.isEmpty(name))
            return false;
        return isActive()? TextUtils.equals(name, activeName): TextUtils.equals(name, primaryName) || TextUtils.equals(name, secondaryName);
    }


    public boolean isActive() { return sessionType==  1; }

    public boolean isPresentation() { return conferenceMode == 1; }

    public boolean isPinned(String userId) { return !TextUtils.isEmpty(userId) && (userId.equals(fixedVideoUserId) || userId.equals(pin1UserId) || userId.equals(pin2UserId)); }

    public void setTwoViewMode(boolean on) { twoViewMode = on; }

    public void setHasRemoteMembers(boolean has) { hasRemoteMembers = has; }

    public boolean isViewModeHidden() { return !hasRemoteMembers; }


    public void setUiType(UiType uiType) {
        // In desktop mode a request for UI_TYPE_CHAT_FULL is dropped, so neither current nor last
        // type changes.
        if (AppContext2.isDesktopMode && uiType == UiType.UI_TYPE_CHAT_FULL)
            return;

        boolean isLast= false;

        // lastUiType moves and the event fires only on a real change. Repeating the same type
        // keeps the earlier previous type.
        if (currUiType != uiType) {
            lastUiType = currUiType;
            isLast= true;
        }

        currUiType= uiType;

        if (isLast) {
            UiEventBus.sendEvent(80011);

        }

        Logger3.logDebug("[VideoUiManager]setCurrUiType() : this.mCurrUiType : " + currUiType);
    }



    public void setMainFragment(ContentMode type) {
        ContentMode curr= mainFragment;

        // An equal, non-null current value returns without an event. A null current value always
        // takes the new one and notifies.
        if (!(curr== null) && curr.equals(type))
            return;

        mainFragment= type;

        Logger3.logDebug("[VideoUiManager]sendBroadcastUiEvent : UI_NOTIFY_MAIN_FRAGMENT_CHANGED : " + mainFragment);

        UiEventBus.sendObjectEvent(70044, mainFragment);


    }


    public void	  setShared(boolean isShare)		{
        isShared= isShare;
        UiEventBus.sendEvent(70017);

    }


    public void    setFullScreen(boolean enable) {

        // Only entering full screen records whether the main content is video. Leaving it keeps
        // isVideoMode as it was.
        if (enable)
            isVideoMode= mainFragment== ContentMode.VIDEO;

        isFullScreen= enable;
    }


    /** A snapshot of the main video is being taken (the snapshot view is up). */
    public boolean snapshotActivated;

    public void setSnapshotActive(boolean active) { snapshotActivated = active; }

    /** Members in the left and right pin of the normal tile layout, or null. */
    public String pin1UserId;
    public String pin2UserId;
    /** The member the speaker tile was last given. */
    public String lastSpeakerId;
    /** Presentation mode's main member as last laid out (fixed user or its attendee); the fixed-user dialog starts from it. */
    public String fixedPinnedUser;
    /** The normal layout shows four screens. */
    public boolean fourLayout;

    public void setFourLayout(boolean four) { fourLayout = four; }
}
