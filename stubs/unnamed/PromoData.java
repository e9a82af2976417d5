/*
 * Stand-in for the guidance SDK's (abbi) stored campaign status, missing from the copy: the last
 * answer the user gave to a campaign (for example "abbi://maybe") and when it is archived, kept by
 * PromoStore as one JSON string per campaign.
 */
package unnamed;

import org.json.JSONObject;

public class PromoData {
    public String status;
    /** Archive time in milliseconds since the epoch. */
    public Long archiveTime;

    public void fromJson(JSONObject json) {
        status = json.optString("status", null);
        archiveTime = json.has("archive_time") ? json.optLong("archive_time") : null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("archive_time", archiveTime);
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        return "PromoData{status=" + status + ", archiveTime=" + archiveTime + "}";
    }
}
