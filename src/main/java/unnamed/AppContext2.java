package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.manager.ContentsManager;

import java.lang.reflect.Field;

/**
 * Global registry of app services. The getters create each one lazily, with no locking.
 */
public class AppContext2 {
	public static ApiService2 apiService2;
	public static ApiService3 apiService3;
	public static UserService userService;
	public static MeetingConnection meetingConnection;
	
	public static ServiceBase serviceBase;

	public static AuthService authService;

	public static ConferenceHandler conferenceManager;
	public static CallService callService;
	public static ContentsHandler contentsManager;
	public static AudioController audioController;
	public static ScreenShareCallback screenShareCallback;
	public static PhoneCallController phoneCallController;
	public static Context context;
	public static WebConferencePro webConference;

	public static boolean isDesktopMode = false;

	public static ConferenceController conferenceController;

	/**
	 * Returns false when there is no context. Otherwise it reads the desktop-mode fields by
	 * reflection: the static constant is compared with the current value of the instance field.
	 * Any reflection failure leaves false.
	 */
	public static boolean isSamsungDesktopMode() {
		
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
			    fwisDex = configValue == extraConfigValue;

			} catch (NoSuchFieldException | IllegalAccessException
					| IllegalArgumentException e) {

			}

			Logger3.logInfo("fwisDex : "+fwisDex);

			// The stored flag and the re-initialised constants follow this result on every call.
			isDesktopMode = fwisDex;

			ContentConstants.initConstants();
			
			return fwisDex;
	}	
	
	public static CallService getCallService() {
		if(callService == null) {
			callService = CallServiceFactory.create();
		}	
		return callService;
	}
	public static ConferenceHandler getConferenceManager() {
		if(conferenceManager == null){
			conferenceManager = ConferenceManager.getInstance();
		}
			
		return conferenceManager;
	}

	public static PhoneCallController getPhoneCallController() {
		if(phoneCallController == null){
			phoneCallController = PhoneCallManager.getInstance();
		}

		return phoneCallController;
	}
	
	public static ContentsHandler getContentsManager() {
		if(contentsManager == null){
			contentsManager = ContentsManager.getInstance();
		}
			
		return contentsManager;
	}
	
	public static ScreenShareCallback getScreenShareCallback() {
		if(screenShareCallback == null){
			screenShareCallback = ScreenShareController.getInstance();
		}
			
		return screenShareCallback;
	}
	
	public static AudioController getAudioController() {
		if(audioController == null){
			audioController = VoipCallController.getInstance();
		}
			
		return audioController;
	}

	public static void handleError(Exception e){
		Logger3.writeLog(e);
		UiEventBus.sendEvent(90001);
	}

	/**
	 * Creates the audio controller if needed, and fails if it is not a VoipCallController.
	 */
	public static boolean isReady() {
		if(((VoipCallController) getAudioController()).isConnected() == false) {
			return false;
		}
		return true;
	}
	
}
