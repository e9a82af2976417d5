/*
 * Forwards each change notification to a subscriber, casting the changed object to RealmModel and
 * skipping delivery once the subscriber has unsubscribed.
 */
package unnamed;

public class ItemCallback implements RealmChangeCallback {

    public final ApiSubscriber target;

    public ItemCallback(ChangeSource source, ApiSubscriber target) {
        this.target = target;
    }

    @Override
    public void onChange(Object changed) {
        RealmModel model = (RealmModel) changed;
        if (!target.isUnsubscribed()) {
            target.onNext(model);
        }
    }
}
