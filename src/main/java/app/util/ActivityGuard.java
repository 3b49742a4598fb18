/*
 * Static checks that tell whether an Activity can still be used and whether this process may start
 * a screen right now; the foreground check reads this process's own memory state.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;

public final class ActivityGuard {
	/**
	 * False for null, or an activity that is finishing or destroyed.
	 */
	public static boolean isUsable(Activity activity) {
		return null != activity && !activity.isFinishing() && !activity.isDestroyed();
	}

	/**
	 * Android lets an app start another app's screen from the foreground only, so a direct start
	 * is allowed while this process is in the foreground.
	 */
	public static boolean canStartDirectly() {
		final ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		// getMyMemoryState fills the passed info; any other importance, such as cached, gives
		// false.
		return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	}
}
