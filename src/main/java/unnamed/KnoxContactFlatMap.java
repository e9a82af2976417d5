package unnamed;

import java.util.List;
import rx.Observable;

public class KnoxContactFlatMap implements ResponseMapper {
   public final ConferenceState repository;

   public KnoxContactFlatMap(ConferenceState repository) {
      this.repository = repository;
   }

   @Override
   public Object call(Object o) {
      List contacts = (List) o;
      ViewHelpers.logDebugWithString("th0", "  [getKnoxPortalPublicGroupContactFromServer]-3::getKnoxPortalPublicGroupContactFromServer-flatMap");
      Observable result;
      // A null or empty list skips the server and emits FALSE; otherwise the groups' members are
      // requested and the groups stored under "KP_G".
      if (contacts == null || contacts.isEmpty()) {
         result = Observable.just(Boolean.FALSE);
      } else {
         ConferenceState repository = this.repository;
         result = ConferenceState.saveContactGroups(repository, "KP_G", repository.contactStore, contacts);
      }

      return result;
   }
}
