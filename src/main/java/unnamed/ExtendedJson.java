/*
 * A JSONObject that also carries public fields for an item array, options state, a count, text, a
 * flag and several element lists.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtendedJson extends JSONObject {
    public JSONArray jsonItems;
    public OptionsState info;
    public int count;
    public String text;
    public ArrayList<ElementInfo2> elementInfos;
    public ArrayList items;
    public ArrayList<ElementDescription> elementDescriptions;
    public boolean flag;
}
