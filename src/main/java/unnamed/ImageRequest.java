package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.TimeUnit;

public class ImageRequest {
    /**
     * One client is shared by all instances, with three timeouts each set to 10 seconds.
     */
    public static final u91 httpClient;
    public String label = null;
    public long lastUpdated = 0L;
    public Bitmap thumbnail = null;
    public final String url;

    static {
        // Shared client with ten-second timeouts
        u91.b builder = new u91.b();
        builder.u = ((u91.b) null).a("timeout", 10L, TimeUnit.SECONDS);
        builder.w = ((u91.b) null).a("timeout", 10L, TimeUnit.SECONDS);
        builder.v = ((u91.b) null).a("timeout", 10L, TimeUnit.SECONDS);
        httpClient = new u91(builder);
    }

    public ImageRequest(String str) {
        // The label, bitmap and timestamp start empty until filled in elsewhere.
        this.url = str;
    }
}
