package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collection;
import java.util.Map;

/**
 * Holds scan options; fields left unset by the shorter constructors stay null, and cameraId stays
 * 0. The scanner makes its decoders through the served DefaultDecoderFactory with the same options.
 */
public class ScanConfig extends DefaultDecoderFactory {

    public ScanConfig(Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> hints, String charset, int id) {
        super(formats, hints, charset, id);
        this.decodeFormats = formats;
        this.decodeHints = hints;
        this.characterSet = charset;
        this.cameraId = id;
    }

    public ScanConfig() {
    }

    public ScanConfig(Collection<BarcodeFormat> client) {
        super(client);
        this.decodeFormats = client;
    }

    public Collection<BarcodeFormat> decodeFormats;
    public Map<DecodeHintType,?> decodeHints;
    public String characterSet;
    public int cameraId;
}
