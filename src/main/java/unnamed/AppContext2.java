/*
 * Static registry of the app's shared services and state. Most getters fill their field from the
 * matching class's getInstance() on first call and return the cached value after that. Because the
 * fields are public, anything assigned to them directly is returned instead. isSamsungDesktopMode
 * reads desktop-mode fields from the current configuration by reflection, stores the result in
 * isDesktopMode and initialises content constants, so it needs context to be set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.manager.ContentsManager;

import java.lang.reflect.Field;

public class AppContext2 {
	/** The conference model, made at the start. */
	public static ApiService2 conferenceModel;
	public static ApiService3 surveyRepository;
	/** The web API service, made at the start. */
	public static BaseModel desktopMode;
	/** The signed-in account, made at the start. */
	public static AppSession signInHolder;
	public static ConferenceState conferenceState;
	public static MeetingConnection meetingConnection;

	public static ConferenceManager conferenceManager;
	public static ContentsManager contentsManager;
	public static AudioController audioController;
	public static ScreenShareCallback screenShareCallback;
	public static PhoneCallController phoneCallController;
	public static SubChatAdapter.ChatActionListener chatController;
	public static Context context;
	public static WebConferencePro webConference;

	public static boolean isDesktopMode = false;

	public static ConferenceController confRepository;

	public static boolean isSamsungDesktopMode() {
		
		// Without a context the method returns false and leaves isDesktopMode and the content
		// constants untouched.
		if (context == null)
			return false;
		
			boolean fwisDex = false;
			Configuration config = context.getResources().getConfiguration();
			try {
				Class<?> confClass = config.getClass();
			    Field semDesktopModeEnabled = confClass.getField("SEM_DESKTOP_MODE_ENABLED");
			    Field semDesktopModeEnabled_extra = confClass.getField("semDesktopModeEnabled");

			    int configValue = semDesktopModeEnabled.getInt(confClass);
			    int extraConfigValue = semDesktopModeEnabled_extra.getInt(config);
			    // Desktop mode is reported when the instance field semDesktopModeEnabled equals
			    // the value of SEM_DESKTOP_MODE_ENABLED. If either field is missing or unreadable,
			    // the exception is swallowed and the result stays false.
			    fwisDex = configValue == extraConfigValue;

			} catch (NoSuchFieldException | IllegalAccessException
					| IllegalArgumentException e) {

			}

			Logger3.logInfo("fwisDex : "+fwisDex);

			isDesktopMode = fwisDex;

			ContentConstants.initConstants();
			
			return fwisDex;
	}	
	
	public static ConferenceManager getConferenceManager() {
		if(conferenceManager == null){
			conferenceManager = ConferenceManager.getInstance();
		}
			
		return conferenceManager;
	}

	/** The number of the room the meeting is held in. */
	public static int getRoomNumber() {
		// Assumes the manager already holds conference info, because the call chain has no null
		// check.
		return getConferenceManager().getConferenceInfo().getRoomNo();
	}

	/** The meeting's status as the server last sent it (-99: the connection was lost). */
	public static int getConferenceStatus() {
		return getConferenceManager().getConferenceInfo().getStatus();
	}

	public static PhoneCallController getPhoneCallController() {
		if(phoneCallController == null){
			phoneCallController = PhoneCallManager.getInstance();
		}

		return phoneCallController;
	}
	
	public static ContentsManager getContentsManager() {
		if(contentsManager == null){
			contentsManager = (ContentsManager) ContentsManager.getInstance();
		}
			
		return contentsManager;
	}
	
	public static ScreenShareCallback getScreenShareCallback() {
		if(screenShareCallback == null){
			screenShareCallback = ScreenShareController.getInstance();
		}
			
		return screenShareCallback;
	}
	
	public static SubChatAdapter.ChatActionListener getChatController() {
		if(chatController == null){
			chatController = ChatController.getInstance();
		}

		return chatController;
	}

	public static EventDispatcher getEventNotifier() {
		// Unlike the other getters, this one does not cache: it returns ChatController's instance
		// on every call and ignores the chatController field.
		return ChatController.getInstance();
	}

	public static AudioController getAudioController() {
		if(audioController == null){
			audioController = VoipCallController.getInstance();
		}
			
		return audioController;
	}

	public static void handleError(Exception e){
		Logger3.writeLog(e);
		// After logging, UI event 90001 is posted so that listeners on the bus can react to the
		// failure.
		UiEventBus.sendEvent(90001);
	}

	public static boolean isReady() {
		// Ready means the audio controller reports a live connection. The cast requires a
		// VoipCallController, so any other implementation assigned to audioController would throw
		// here.
		if(((VoipCallController) getAudioController()).isConnected() == false) {
			return false;
		}
		return true;
	}
	
}
