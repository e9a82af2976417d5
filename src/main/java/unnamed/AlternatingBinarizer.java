/*
 * Builds each ZXing binary bitmap through HybridBinarizer, and successive calls switch between the
 * inverted and the plain luminance source.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

public class AlternatingBinarizer extends ZxingReaderCallback {
    public boolean invertNext = true;

    public AlternatingBinarizer(Reader reader) {
        super(reader);
    }

    @Override
    public BinaryBitmap createBinaryBitmap(LuminanceSource source) {
        // The flag is read and then flipped, so the first call inverts and later calls alternate:
        // inverted, plain, inverted.
        boolean invert = this.invertNext;
        this.invertNext = !this.invertNext;
        return new BinaryBitmap(invert ? new HybridBinarizer(source.invert()) : new HybridBinarizer(source));
    }
}
