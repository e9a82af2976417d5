package unnamed;

/**
 * A campaign (promotion) of the guidance SDK copy: its server id, and whether the user finished it.
 */
public class CampaignItem {
    public long id;
    public boolean completed;
    /** True while the campaign is shown as a preview from the editor, not to a user. */
    public boolean preview;
    public String revisionId;
    public PromotionType contentType;
    /** How the campaign was started. */
    public Trigger trigger = new Trigger();

    public boolean isCompleted() {
        return completed;
    }

    public boolean isPreview() {
        return preview;
    }

    /**
     * What started a campaign: an API call, another campaign (sourceCampaignId) or the static
     * rules.
     */
    public static class Trigger {
        public TriggerType triggerType;
        public String triggerId;
        public long sourceCampaignId;
        public String sourceCampaignType;
        public String sequenceId;

        public boolean isFromApi() {
            return triggerType == TriggerType.TRIGGER_API;
        }

        public boolean isFromCampaign() {
            return sourceCampaignId > 0;
        }
    }
}
