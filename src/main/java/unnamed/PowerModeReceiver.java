/*
 * Registers itself on the EventBus for the app-foreground event at construction. When that event
 * arrives with its flag true and the session is active, it reads the stored POWER_MODE_TOKEN JSON
 * and sends its "token" field through a PowerModeTokenRequest. Any failure is logged.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public class PowerModeReceiver implements EventBus.Listener {

	public PowerModeReceiver() {
		EventBus.INSTANCE.register(this, "walkme.sdk.IS_APP_FOREGROUND");
	}

	@Override
	public void onEvent(String eventType, Bundle extras) {
		if ("walkme.sdk.IS_APP_FOREGROUND".equals(eventType)) {
			try {
				if ( extras.getBoolean("walkme.sdk.IS_APP_FOREGROUND") &&
						SessionStateManager.getInstance().isActiveState()){
					JSONObject powerModeToken =
							SecureConfig.getInstance().getJsonFromFile("POWER_MODE_TOKEN");
					if(powerModeToken != null) {
						String token = powerModeToken.optString("token");
						PowerModeTokenRequest request =
								new PowerModeTokenRequest();
						request.send(new PowerModeTokenCallback(this), token);
					}
				}
			} catch (Exception e) {
				Logger2.logError(e.getMessage());
			}
		}

	}
}
