package unnamed;

/**
 * A campaign (promotion) of the guidance SDK copy: its server id, and whether the user finished it.
 */
public class CampaignItem {
    public long id;
    public boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
