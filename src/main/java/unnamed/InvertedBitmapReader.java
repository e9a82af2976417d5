/*
 * Supplies ZXing binary bitmaps built from the inverted luminance source, so light-on-dark codes
 * binarize the same way as dark-on-light ones.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

public class InvertedBitmapReader extends ZxingReaderCallback {

    public InvertedBitmapReader(Reader reader) {
        super(reader);
    }

    @Override
    public BinaryBitmap createBinaryBitmap(LuminanceSource luminanceSource) {
        return new BinaryBitmap(new HybridBinarizer(luminanceSource.invert()));
    }
}
