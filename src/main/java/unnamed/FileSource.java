/*
 * Every method body throws null, so any call ends in a NullPointerException.
 */
package unnamed;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileSource
{
    public void load(JSONObject input)
    {
        throw null;
    }

    public final File[] getFiles()
    {
        throw null;
    }

    public JSONArray getEntries()
    {
        throw null;
    }

    public void clear()
    {
        throw null;
    }
}
