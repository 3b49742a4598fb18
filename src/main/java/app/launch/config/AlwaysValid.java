/*
 * Accepts every response in check and reads nothing from it in parse.
 */
package app.launch.config;

import app.util.net.JsonParser;

import org.json.JSONObject;

/**
 * 免验证通过
 */
public final class AlwaysValid implements JsonParser {
	@Override
	public boolean check(int code, JSONObject json) {
		return true;
	}
	@Override
	public void parse(JSONObject json) {

	}
}
