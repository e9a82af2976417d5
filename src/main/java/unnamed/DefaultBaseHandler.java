/*
 * Subclass of CampaignItem that adds nothing and inherits all its behaviour.
 */
package unnamed;

public class DefaultBaseHandler extends CampaignItem {
}
