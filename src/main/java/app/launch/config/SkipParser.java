/*
 * Passes every response through check and reads nothing in parse, so the object holds no data
 * afterwards.
 */
package app.launch.config;

import app.util.net.JsonParser;

import org.json.JSONObject;

public final class SkipParser implements JsonParser {
    @Override
    public boolean check(int code, JSONObject json) {
        return true;
    }
    @Override
    public void parse(JSONObject json) {
    }
}
