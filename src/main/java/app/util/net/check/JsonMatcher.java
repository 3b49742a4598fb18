/*
 * Builds a rule set fluently, then tests JSON objects against it: expect and require only record
 * rules, and matches checks every int rule before any path rule, stopping at the first that fails.
 * The three lists only grow; nothing clears them.
 */
package app.util.net.check;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Rules that a JSON answer must hold: keys with an expected int, and key paths that must be present.
 */
public final class JsonMatcher {
	/**
	 * keys and values are parallel: index i of each forms one expect rule.
	 */
	private final List<String> keys = new ArrayList<String>();
	private final List<Integer> values = new ArrayList<Integer>();
	private final List<String[]> paths = new ArrayList<String[]>();

	/**
	 * Adds a rule: the key holds this int.
	 */
	public JsonMatcher expect(int value, String key) {
		keys.add(key);
		values.add(value);
		return this;
	}

	/**
	 * Adds a rule: each key of the path but the last leads to a nested object, and the last key
	 * is present.
	 */
	public JsonMatcher require(String... path) {
		paths.add(path);
		return this;
	}

	/**
	 * True only when every rule holds. A null json matches nothing.
	 */
	public boolean matches(JSONObject json) {
		if (null == json) {
			return false;
		}
		for (int i = 0; i < keys.size(); i++) {
			// equals on the boxed Integer passes only when opt returns an Integer of that value; a
			// missing key gives null and a string such as "200" fails.
			if (!values.get(i).equals(json.opt(keys.get(i)))) {
				return false;
			}
		}
		for (final String[] path : paths) {
			JSONObject node = json;
			// Walks all but the last key; a missing or non-object step makes node null and ends
			// the walk.
			for (int i = 0; i < path.length - 1 && null != node; i++) {
				node = node.optJSONObject(path[i]);
			}
			// has is true even when the last key maps to JSON null.
			if (null == node || !node.has(path[path.length - 1])) {
				return false;
			}
		}
		return true;
	}
}
