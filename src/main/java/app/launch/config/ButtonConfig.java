/*
 * Reads a button dialog description: a tips text, the target fields of the open button and the
 * label of the ok button. check accepts only code 200. parse sets valid to false when it is given
 * null or when result is a JSON array. Otherwise it copies the fields, and missing keys become 0
 * or an empty string.
 */
package app.launch.config;

import app.util.net.JsonParser;
import app.util.net.check.JsonMatcher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ButtonConfig implements JsonParser {
	
	public boolean valid = true;
	public String tips;
	public String name;
	public int openType;
	public int circleId;
	public int forumsId;
	public String url;
	public int tid;
	public int giftId;
	public String giftUrl;
	public int activityId;
	public String activityUrl;
	public String okName;
	
	public int getActivityId() {
		return activityId;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public int getCircleId() {
		return circleId;
	}

	public int getForumsId() {
		return forumsId;
	}

	public int getGiftId() {
		return giftId;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public boolean isValid() {
		return valid;
	}

	public String getName() {
		return name;
	}

	public int getOpenType() {
		return openType;
	}

	public String getOkName() {
		return okName;
	}

	public int getTid() {
		return tid;
	}

	public String getTips() {
		return tips;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean check(int code, JSONObject json) {
		return new JsonMatcher().expect(200, "code").matches(json);
	}

	@Override
	public void parse(JSONObject json) {
		if(null == json) {
			this.valid = false;
			return;
		}
		
		final Object result = json.opt("result");
		// A result given as an array, for example an empty [], marks the config invalid before any
		// button field is read.
		if (result instanceof JSONArray) {
			this.valid = false;
			return;
		}
		
		this.tips = json.optString("tips");
		final JSONObject btnOpen = json.optJSONObject("btn_4399game");
		final JSONObject btnOk = json.optJSONObject("btn_ok");
		
		this.name = btnOpen.optString("name");
		// optInt yields 0 for a missing key, so open_type 0 looks the same as an absent open_type,
		// and the same holds for the ids below.
		this.openType = btnOpen.optInt("open_type");
		this.circleId = btnOpen.optInt("circle_id");
		this.forumsId = btnOpen.optInt("forums_id");
		this.tid = btnOpen.optInt("tid");
		this.giftId = btnOpen.optInt("gift_id");
		this.giftUrl = btnOpen.optString("gift_url");
		this.activityId = btnOpen.optInt("activity_id");
		this.activityUrl = btnOpen.optString("activity_url");
		this.url = btnOpen.optString("url");
		
		// The ok button supplies only its name. Every other target field comes from btn_4399game.
		this.okName = btnOk.optString("name");
	}
}
