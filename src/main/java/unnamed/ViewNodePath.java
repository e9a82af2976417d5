/*
 * Describes a view's location as a list of ClassRef nodes plus an integer index path, and converts
 * it to and from JSON under the keys nodes and indexPath.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewNodePath {

	public List<ClassRef> nodes = new ArrayList<ClassRef>();
	public List<Integer> indexPath = new ArrayList<Integer>();
	public boolean strict;

	@Override
	public boolean equals(Object o) {
		if (o instanceof ViewNodePath == false) {
			return false;
		}
		List<ClassRef> list = ((ViewNodePath)o).nodes;
		if (list.size() != this.nodes.size()) {
			return false;
		}
		for (int i=0; i<list.size(); i++) {
			// With strict off, each pair of nodes must be equal by ClassRef.equals.
			if ((!strict || this.nodes.get(i).index != list.get(i).index) &&
					!list.get(i).equals(this.nodes.get(i))) {
				return false;
			}
		}
		return true;
	}
	/**
	 * The lists are stored as given, so later changes by the caller change this path.
	 */
	public ViewNodePath(List<ClassRef> nodes, List<Integer> indexPath) {
		super();
		this.nodes = nodes;
		this.indexPath = indexPath;
	}

	public ViewNodePath(JSONObject json) {
		super();
		try {
			JSONArray ary = json.optJSONArray("nodes");
			if (ary != null) {
				for (int i=0; i<ary.length(); i++) {
					JSONObject item = ary.optJSONObject(i);
					if (item != null) {
						// Entries that are not JSON objects are skipped; a missing array leaves
						// the list empty.
						this.nodes.add(new ClassRef(item));
					}
				}
			}
			ary = json.optJSONArray("indexPath");
			if (ary != null) {
				for (int i=0; i<ary.length(); i++) {
					// optInt yields 0 for an entry that is not a number, so such entries still add
					// an index.
					Integer idx = Integer.valueOf(ary.optInt(i));
					this.indexPath.add(idx);
				}
			}
		} catch (Exception e) {
			Logger2.logError(e.getMessage());
		}
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			JSONArray ary;
			// Empty lists are left out of the JSON, which the JSON constructor reads back as empty
			// lists.
			if (!this.nodes.isEmpty()) {
				ary = new JSONArray();
				for (ClassRef cRef : this.nodes) {
					ary.put(cRef.toJson());
				}
				json.put("nodes", ary);
			}
			if (!indexPath.isEmpty()) {
				ary = new JSONArray();
				for (Integer idx : this.indexPath) {
					ary.put(idx);
				}
				json.put("indexPath", ary);
			}
		} catch (Exception e) {
			Logger2.logError(e.getMessage());
		}
		return json;
	}

	@SuppressLint("DefaultLocale")
	public String indexPathString() {
		StringBuilder sb = new StringBuilder();
		for (Integer idx : this.indexPath) {
			// E.g. an index path of 0, 3, 1 gives "/0/3/1"; an empty path gives an empty string.
			sb.append(String.format("/%d", idx));
		}
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Uses only the node count, which equals always compares.
		return this.nodes.size();
	}
}
