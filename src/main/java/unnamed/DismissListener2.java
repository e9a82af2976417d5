/*
 * Stateless dialog button handler, shared through one INSTANCE, that dismisses its dialog; the
 * private constructor blocks other instances.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnClickListener {
  public static final DismissListener2 INSTANCE = new DismissListener2();
  @Override public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
  private DismissListener2() {
  }
}
