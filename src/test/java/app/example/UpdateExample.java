/*
 * Runs the update flow end to end under Robolectric: read the answer file, let UpdateInfo.check
 * judge the whole body, parse only its result object, print the parsed fields, then hand the
 * download url to IntentLauncher and print which intent the activity started.
 */
package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launch.IntentLauncher;
import app.launch.config.UpdateInfo;

/**
 * The caller's part: checks and parses the update answer in the file named by -Danswer, then
 * launches its download url. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateExample {
	@Test
	public void run() throws Exception {
		// Without the answer property, System.getProperty gives null and Paths.get throws.
		final JSONObject body = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("answer")))));
		// optInt gives 0 when code is missing, and check then judges that 0.
		final int code = body.optInt("code");
		final UpdateInfo update = new UpdateInfo();
		if (!update.check(code, body)) {
			System.out.println("answer rejected, code " + code);
			return;
		}
		// check sees the whole body but parse gets only result; with no result object
		// optJSONObject passes null.
		update.parse(body.optJSONObject("result"));
		System.out.println("version " + update.getVersion() + " (" + update.getVersionCode() + ") of "
				+ update.getDate() + ", force " + update.isForceUpdate() + ", patch " + update.isPatch());
		System.out.println("size " + update.getSizeText() + " (" + update.getSize() + " bytes), md5 "
				+ update.getMd5() + ", url " + update.getDownloadUrl());

		// Robolectric's default process state is foreground, so, as IntentLauncherTest shows, the
		// launcher starts the intent itself; getNextStartedActivity prints null when nothing
		// started.
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl()));
		IntentLauncher.create().launch(activity, intent, update.getDownloadUrl());
		System.out.println("started " + shadowOf(activity).getNextStartedActivity());
	}
}
