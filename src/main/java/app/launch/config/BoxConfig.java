/*
 * Parses a JSON reply into popup settings and dujia settings: the game box id, a download url and
 * a circle id, then activity, gift and update values, plus lists of gift and activity items. check
 * requires code 200 and two popwindow_config fields nested under result. parse reads
 * popwindow_config at the top level of the object it is given. When sdk_config_dujia or dujia is
 * missing, parse sets valid to false and returns early, leaving the later fields at their
 * defaults.
 */
package app.launch.config;

import app.util.net.JsonParser;
import app.util.net.check.JsonMatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BoxConfig implements JsonParser {
	/**
	 * Starts true. parse sets it to false when sdk_config_dujia is absent, null or an empty array,
	 * or when dujia is absent.
	 */
	public boolean valid = true;
	public boolean hasActivity = true;
	public boolean hasGift = true;
	public int circleId;
	public int giftId;
	public String giftUrl;
	public int activityId;
	public String activityUrl;
	public String url;
	public int modeSwitch;
	public String gamestoreDownloadUrl;
	public String gameBoxId;
	
	public int getActivityId() {
		return activityId;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public int getCircleId() {
		return circleId;
	}

	public String getUrl() {
		return url;
	}

	public String getGameBoxId() {
		return gameBoxId;
	}

	public String getDownloadUrl() {
		return gamestoreDownloadUrl;
	}

	public List<GiftItem> getGifts() {
		return gifts;
	}

	public int getGiftId() {
		return giftId;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public boolean hasActivity() {
		return hasActivity;
	}

	public boolean isValid() {
		return valid;
	}

	public boolean hasGift() {
		return hasGift;
	}

	public int getModeSwitch() {
		return modeSwitch;
	}

	@Override
	public boolean check(int code, JSONObject json) {
		return new JsonMatcher().expect(200, "code")
				.require("result", "popwindow_config", "game_box_id")
				.require("result", "popwindow_config", "gamestore_apk_download_url")
				.matches(json);
	}
	
	/**
	 * Only parse fills these lists, and it appends to them, so parsing twice into one instance
	 * duplicates the entries.
	 */
	public final List<GiftItem> gifts = new ArrayList<GiftItem>();
	public final List<ActivityItem> activities = new ArrayList<ActivityItem>();

	@Override
	public void parse(JSONObject json) {
		final JSONObject popwindowConfig = json.optJSONObject("popwindow_config");
		this.gameBoxId = popwindowConfig.optString("game_box_id");
		this.gamestoreDownloadUrl = popwindowConfig.optString("gamestore_apk_download_url");
		this.circleId = popwindowConfig.optInt("game_circle_id");
		
		final JSONObject commonConfig = json.optJSONObject("common_config");
		// && binds tighter than ||, so the length test applies only when the value is an array.
		// For example, an empty array [] fails the check here.
		if(commonConfig.isNull("sdk_config_dujia") 
				|| commonConfig.optJSONArray("sdk_config_dujia") != null
				&& commonConfig.optJSONArray("sdk_config_dujia").length() <= 0) {
			this.valid = false;
			return;
		}
		
		final JSONObject sdkConfig = commonConfig.optJSONObject("sdk_config_dujia");
		// Falls back to 1 when mode_switch is absent.
		this.modeSwitch = sdkConfig.optInt("mode_switch", 1);
		final JSONObject activityObj = sdkConfig.optJSONObject("activity");
		final JSONObject updateObj = sdkConfig.optJSONObject("update");
		final JSONObject giftObj = sdkConfig.optJSONObject("gift");
		
		this.activityId = activityObj.optInt("activity_id");
		this.activityUrl = activityObj.optString("activity_url");
		// optInt returns 0 for a missing key, so a missing, zero or negative activity_id gives
		// hasActivity false. The same rule applies to gift_id below.
		this.hasActivity = this.activityId > 0;
		
		this.giftId = giftObj.optInt("gift_id");
		this.giftUrl = giftObj.optString("gift_url");
		this.hasGift = this.giftId > 0;
		
		this.url = updateObj.optString("url");
		
		// The scalar fields are already filled at this point, so a missing dujia still leaves them
		// set while valid becomes false.
		final JSONObject dujiaObj = json.optJSONObject("dujia");
		if(null == dujiaObj) {
			this.valid = false;
			return;
		}
		
		final JSONArray giftArr = dujiaObj.optJSONArray("gift");
		if(null != giftArr) {
			for (int i = 0; i < giftArr.length(); i++) {
				final JSONObject giftObject = giftArr.optJSONObject(i);
				final GiftItem item = new GiftItem();
				// Here gift_id is kept as a string, unlike the int giftId field read above.
				item.giftId = giftObject.optString("gift_id");
				item.giftUrl = giftObject.optString("gift_url");
				item.type = giftObject.optInt("type");
				this.gifts.add(item);
			}
		} else {
			// A missing gift array overrides the hasGift value derived from gift_id, even if that
			// id was positive.
			this.hasGift = false;
		}
		
		final JSONArray activityArr = dujiaObj.optJSONArray("activity");
		if(null != activityArr) {
			for (int i = 0; i < activityArr.length(); i++) {
				final JSONObject activityObject = activityArr.optJSONObject(i);
				final ActivityItem item = new ActivityItem();
				item.activityId = activityObject.optString("activity_id");
				item.activityUrl = activityObject.optString("activity_url");
				item.type = activityObject.optInt("type");
				this.activities.add(item);
			}
		} else {
			// As with gifts, a missing activity array forces hasActivity to false whatever
			// activity_id held.
			this.hasActivity = false;
		}
	}

	public List<ActivityItem> getActivities() {
		return activities;
	}
	
}
