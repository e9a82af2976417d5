package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

/**
 * A {@link Paint} that can be created with a {@link PorterDuff.Mode} transfer mode.
 */
public class XferPaint extends Paint {
  public XferPaint() {
    super();
  }

  public XferPaint(int flags) {
    super(flags);
  }

  public XferPaint(PorterDuff.Mode xferMode) {
    setXfermode(new PorterDuffXfermode(xferMode));
  }

  public XferPaint(int flags, PorterDuff.Mode xferMode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(xferMode));
  }

  /** Text locales are ignored. */
  @Override public void setTextLocales(LocaleList locales) {}

}
