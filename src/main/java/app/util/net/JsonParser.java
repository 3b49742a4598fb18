package app.util.net;

import org.json.JSONObject;

/**
 * Checks and reads one kind of JSON answer from the server.
 */
public interface JsonParser {
	/**
	 * Says whether an answer with this code and body passes.
	 */
	boolean check(int code, JSONObject json);

	/**
	 * Reads the answer's fields.
	 */
	void parse(JSONObject json);
}
