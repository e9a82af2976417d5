/*
 * Starts the campaign registered under a trigger key once the campaign map in
 * AppConfig2.instance.listener is available. Of the campaigns listed under the key, only the first
 * is used. With a deep link it is wrapped into a URI and passed to ElementFinder; otherwise
 * PromotionManager starts it directly. Both paths tag it TRIGGER_API with 0L and an empty string.
 * Every failure path only logs and returns.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public class CampaignTriggerTask implements Runnable {
    public final String deepLink;
    public final String triggerKey;

    public CampaignTriggerTask(String str, String str2) {
        this.triggerKey = str;
        this.deepLink = str2;
    }

    @Override public void run() {
        TriggerType triggerType = TriggerType.TRIGGER_API;
        StringBuilder sb = new StringBuilder();
        sb.append("ABBI_SDK | Triggered campaign with key: ");
        sb.append(this.triggerKey);
        Logger2.logInfo(sb.toString());
        try {
            // With no listener there is no map to look in, so the call logs at debug level and
            // returns without retrying.
            boolean promotionsLoaded = AppConfig2.instance.listener != null;
            if (!promotionsLoaded) {
                Logger2.logDebug("Downloading Promotions, Can't show promotion yet");
                return;
            }
            GoalMap localStorage = AppConfig2.instance.listener;
            // Also refuses, with the same empty-trigger message, when the session state is active
            // and is not the motion-dialog state.
            if (TextUtils.isEmpty(this.triggerKey) || (SessionStateManager.getInstance().isActiveState() && !SessionStateManager.getInstance().isMotionDialogState())) {
                Logger2.logError("ABBI_SDK | Error | Can't show campaign with empty trigger");
                return;
            }

            if (localStorage == null || !localStorage.campaignsByKey.containsKey(this.triggerKey)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("ABBI_SDK | Error | Can't show campaign with key ");
                sb3.append(this.triggerKey);
                sb3.append(" because key does not exist");
                Logger2.logError(sb3.toString());
                return;
            }
            List list = localStorage.campaignsByKey.get(this.triggerKey);
            // A key mapped to a null or empty list does nothing and logs nothing.
            if (list != null && !list.isEmpty()) {
                if (!TextUtils.isEmpty(this.deepLink)) {
                    Logger2.logInfo("Campaign %s triggered with key %s with deep link %s", ((CampaignItem) list.get(0)).id, this.triggerKey, this.deepLink);
                    StringBuilder sb4 = new StringBuilder();
                    // The URI is a fixed prefix followed by the base64 of an org.json object
                    // holding the first campaign's id as promotion_id and the deep link as url.
                    sb4.append("abbi://safestart/");
                    sb4.append(ElementFinder.base64Encode(new JSONObject().put("promotion_id", ((CampaignItem) list.get(0)).id).put("url", this.deepLink).toString()));
                    ElementFinder.handlePendingPromotion(sb4.toString(), triggerType, 0L, "");
                } else {
                    Logger2.logInfo("Campaign %s triggered with key %s", ((CampaignItem) list.get(0)).id, this.triggerKey);
                    PromotionManager.getInstance().start(((CampaignItem) list.get(0)).id, triggerType, 0L, "", null);
                }
            }
        } catch (Exception exception) {
            // Exceptions, including a JSONException from building the payload, end here and are
            // logged at info level with the key.
            StringBuilder sb5 = new StringBuilder();
            sb5.append("ABBI_SDK | Error | Failed to launch trigger API campaign with key ");
            sb5.append(this.triggerKey);
            Logger2.logInfo(sb5.toString());
        }
    }
}
