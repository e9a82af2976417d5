/*
 * Dialog click handler bound to one list position: any button asks the presenter to enter the
 * conference at itemIndex with the fixed argument 4, ignoring which.
 */
package unnamed;

import android.content.DialogInterface;

public class ItemClickListener implements DialogInterface.OnClickListener {
   public final VmrConfInfoDetailPresenter owner;
   public final int itemIndex;

   public ItemClickListener(VmrConfInfoDetailPresenter presenter, int index) {
      this.owner = presenter;
      this.itemIndex = index;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.requestEnterConference(this.itemIndex, 4);
   }
}
