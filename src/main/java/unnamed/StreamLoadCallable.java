/*
 * Wraps LottieFileLoader.loadFromStream in a Callable, so loading happens only when call() runs on
 * whatever thread invokes it; loader exceptions propagate out.
 */
package unnamed;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamLoadCallable implements Callable<LottieResult<LottieComposition>>
{

    public final InputStream stream;
    public final String fileName;

    public StreamLoadCallable(InputStream stream, String fileName) {
        this.stream = stream;
        this.fileName = fileName;
    }

    @Override
    public LottieResult<LottieComposition> call()
            throws Exception
    {
        return LottieFileLoader.loadFromStream(stream, fileName);
    }
}
