/*
 * Pairs a decoded barcode result with its image; toString gives the decoded text.
 */
package unnamed;

import com.google.zxing.Result;

public class ScanResult {
    public ImageData image;
    public Result result;
    
    public ScanResult(Result result, ImageData image) {
        this.result = result;
        this.image = image;
    }
    
    @Override
    public String toString() {
        return result.getText();
    }
}
