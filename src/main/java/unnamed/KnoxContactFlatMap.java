package unnamed;

import java.util.List;
import rx.Observable;

public class KnoxContactFlatMap implements ResponseMapper {
   public final ContactRepository repository;

   public KnoxContactFlatMap(ContactRepository repository) {
      this.repository = repository;
   }

   @Override
   public Object call(Object o) {
      List contacts = (List) o;
      ViewHelpers.logDebugWithString("th0", "  [getKnoxPortalPublicGroupContactFromServer]-3::getKnoxPortalPublicGroupContactFromServer-flatMap");
      Observable result;
      // A null or empty list skips the server and emits FALSE; otherwise contacts are requested
      // under "KP_G" for the owner.
      if (contacts == null || contacts.isEmpty()) {
         result = Observable.just(Boolean.FALSE);
      } else {
         ContactRepository repository = this.repository;
         result = ContactRepository.requestGroupContacts(repository, "KP_G", repository.ownerId, contacts);
      }

      return result;
   }
}
