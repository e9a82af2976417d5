/*
 * Copies input streams into files under a "lottie_network_cache" folder in the app's cache
 * directory, naming each file from a key and an ExportFormat.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NetworkFileCache
{

    public final Context context;

    public NetworkFileCache(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static String buildCacheName(String key, ExportFormat exportformat, boolean flag)
    {
        // Every run of non-word characters is removed from the key, so "a-b/c.json" becomes
        // "abcjson". With flag set, the suffix combines ".temp" with the format's extension;
        // otherwise it is the extension alone.
        StringBuilder stringbuilder = ViewHelpers.newBuilderOne("lottie_cache_").append(key.replaceAll("\\W+", ""));
        String suffix;
        if(flag)
        {
            suffix = ViewHelpers.newBuilderOne(".temp").append(exportformat.extension).toString();
        } else
        {
            suffix = exportformat.extension;
        }
        return stringbuilder.append(suffix).toString();
    }

    public final File getNetworkCacheDir()
    {
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file at the folder's path is deleted first, because mkdirs cannot create a
        // directory over it.
        if(file.isFile())
            file.delete();
        if(!file.exists())
            file.mkdirs();
        return file;
    }

    public File writeToCache(String key, InputStream inputstream, ExportFormat exportformat)
        throws IOException
    {
        // Always writes to the temporary name, and the returned File points at that temporary
        // file.
        String fileName = buildCacheName(key, exportformat, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try
        {
            OutputStream outputstream = new FileOutputStream(file);
            try
            {
                byte buffer[] = new byte[1024];
                do
                {
                    // Copies in 1024-byte chunks until read reports -1 for the end of the stream.
                    int read = inputstream.read(buffer);
                    if(read == -1)
                        break;
                    outputstream.write(buffer, 0, read);
                } while(true);
                outputstream.flush();
            }
            finally
            {
                outputstream.close();
            }
        }
        finally
        {
            // The input stream is closed even if opening or writing the output fails, so the
            // caller gives up ownership of it.
            inputstream.close();
        }
        return file;
    }
}
