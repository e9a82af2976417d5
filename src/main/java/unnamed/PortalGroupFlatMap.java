package unnamed;

import java.util.List;
import rx.Observable;

public class PortalGroupFlatMap implements ResponseMapper {

    public final ConferenceState portalRepository;

    public PortalGroupFlatMap(ConferenceState repository) {
        this.portalRepository = repository;
    }

    @Override
    public Object call(Object object) {
        List portalGroupList = (List) object;
        ViewHelpers.logDebugWithString("th0", "  [loadKnoxPortalContact]-3::getPortalGroupFromServer-flatMap");
        Observable observable;
        // A null or empty group list skips saving and returns Observable.just(Boolean.FALSE).
        // Otherwise the groups are saved under type "P".
        if (!(portalGroupList == null || portalGroupList.isEmpty())) {
            observable = ConferenceState.saveContactGroups(this.portalRepository, "P", this.portalRepository.contactStore, portalGroupList);
        } else {
            observable = Observable.just(Boolean.FALSE);
        }

        return observable;
    }
}
