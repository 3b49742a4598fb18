/*
 * Describes an available update: its id, package, version, date, forced flag, notes and where to
 * download it. check accepts code 200 or 10501. parse chooses between a patch and the full
 * package. When patch is non-empty, the download url, size text, byte size and md5 all come from
 * the patch keys, and otherwise from the full package keys.
 */
package app.launch.config;

import app.util.DateFormatter;
import app.util.net.JsonParser;
import app.util.net.check.JsonMatcher;

import android.text.TextUtils;

import org.json.JSONObject;

public final class UpdateInfo implements JsonParser {
	public String id;
	public String packageName;
	public String version;
	public int versionCode;
	public String date;
	public boolean forceUpdate;
	public String updateInfo;
	public String sizeText; 
	public long size; 
	public String downloadUrl;
	// Indicate whether to use the patch to update.
	public boolean usePatch = false; 
	public String md5;
	
	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getId() {
		return id;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public boolean isPatch() {
		return usePatch;
	}

	public String getMd5() {
		return md5;
	}

	public String getPackageName() {
		return packageName;
	}

	public long getSize() {
		return size;
	}

	public String getSizeText() {
		return sizeText;
	}

	public String getUpdateInfo() {
		return updateInfo;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	@Override
	public boolean check(int code, JSONObject data) {
		return new JsonMatcher().expect(200, "code").matches(data)
				|| new JsonMatcher().expect(10501, "code").matches(data);
	}

	@Override
	public void parse(JSONObject data) {
		this.id = data.optString("id");
		this.packageName = data.optString("packag");
		this.version = data.optString("version");
		this.versionCode = data.optInt("versioncode");
		// dateline is read with optInt, so a missing key is formatted from 0.
		this.date = DateFormatter.format(data.optInt("dateline"), "yyyy-MM-dd");
		// Only is_compel equal to 1 forces the update. A value of 0 or 2, or a missing key, does
		// not.
		this.forceUpdate = data.optInt("is_compel") == 1;
		this.updateInfo = data.optString("update_info");

		String patch = data.optString("patch");
		// For example, a missing patch key gives an empty string, so usePatch is false and the
		// url, size and md5 are taken from downurl, size, size_byte and md5_file.
		usePatch = !TextUtils.isEmpty(patch);
		downloadUrl = usePatch ? patch : data.optString("downurl");
		sizeText = data.optString(usePatch ? "patchSize" : "size");
		size = data.optLong(usePatch ? "patchSizeByte" : "size_byte");

		// The md5 follows the same choice, so it always matches the file that downloadUrl points
		// to.
		md5 = data.optString(usePatch ? "patchMd5" : "md5_file");
	}

	public String getDate() {
		return date;
	}
}
