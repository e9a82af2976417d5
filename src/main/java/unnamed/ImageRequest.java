/*
 * Holds one image download's URL with its label, update time and thumbnail, all unset at first;
 * every instance shares one static OkHttpClient, so connection pooling and timeouts are common to
 * all.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ImageRequest {
    public static final OkHttpClient httpClient;
    public String label = null;
    public long lastUpdated = 0L;
    public Bitmap thumbnail = null;
    public final String url;

    static {
        // Shared client with ten-second timeouts
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
    }

    public ImageRequest(String str) {
        this.url = str;
    }
}
