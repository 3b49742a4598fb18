/*
 * Holds whether a toggle request succeeded. check needs only a code key to be present, and parse
 * stores result as a boolean, which is false when missing. isSuccess exposes that boolean.
 */
package app.launch.config;

import app.util.net.JsonParser;
import app.util.net.check.JsonMatcher;

import org.json.JSONObject;

public final class ToggleResult implements JsonParser {
	public boolean success;
	
	@Override
	public boolean check(int code, JSONObject json) {
		return new JsonMatcher().require("code").matches(json);
	}

	@Override
	public void parse(JSONObject json) {
		this.success = json.optBoolean("result");
	}

	public boolean isSuccess() {
		return success;
	}
}
