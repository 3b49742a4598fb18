/*
 * Tests IntentLauncher under Robolectric, moving the process between foreground and background to
 * cover both branches: in the foreground launch and launchIntent start the given intent itself; in
 * the background launch opens HtmlActivity with the uri, and launchIntent starts nothing. JUnit
 * makes a new instance per test, so each test gets a fresh activity and intent from the field
 * initialisers.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.m4399.ea.app.HtmlActivity;

@RunWith(RobolectricTestRunner.class)
public class IntentLauncherTest {
	private static final String URI = "http://h/page";
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.game"));

	/**
	 * Registers an entry with this process's pid and cached importance in the shadow
	 * ActivityManager, so a foreground check sees the process in the background.
	 */
	private void toBackground() {
		final ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		info.pid = Process.myPid();
		info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
	}

	@Test
	public void launchStartsIntentInForeground() {
		IntentLauncher.create().launch(activity, intent, URI);
		// assertSame shows the very same Intent object was started, not a copy or wrapper.
		assertSame(intent, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void launchShowsUriInBackground() {
		toBackground();
		IntentLauncher.create().launch(activity, intent, URI);
		final Intent started = shadowOf(activity).getNextStartedActivity();
		// In the background the started intent names HtmlActivity instead of the market intent.
		assertEquals(HtmlActivity.class.getName(), started.getComponent().getClassName());

		// Building HtmlActivity from the started intent runs its onCreate, which loads the url
		// extra; the WebView's last loaded url proves the uri travelled in the intent.
		final HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, started).setup().get();
		final ViewGroup content = page.findViewById(android.R.id.content);
		assertEquals(URI, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void launchStartsNothingInBackgroundWithEmptyUriOrWhenFinishing() {
		toBackground();
		// An empty uri in the background starts nothing, not even the page.
		IntentLauncher.create().launch(activity, intent, "");
		assertNull(shadowOf(activity).getNextStartedActivity());

		final Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
		// finish makes isFinishing true, and launch then starts nothing even with a valid uri.
		finishing.finish();
		IntentLauncher.create().launch(finishing, intent, URI);
		assertNull(shadowOf(finishing).getNextStartedActivity());
	}

	@Test
	public void launchIntentStartsOnlyInForeground() {
		IntentLauncher.create().launchIntent(activity, intent);
		assertSame(intent, shadowOf(activity).getNextStartedActivity());

		// getNextStartedActivity removes what it returns, so the null below concerns only the
		// second, background call.
		toBackground();
		IntentLauncher.create().launchIntent(activity, intent);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
