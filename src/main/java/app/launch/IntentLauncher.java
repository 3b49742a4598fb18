/*
 * Starts an activity for a given intent, or, when ActivityGuard refuses a direct start, opens the
 * given uri in HtmlActivity instead. Both launch methods first drop the request if the activity is
 * not usable, and they report the outcome through setLaunching, which has an empty body here.
 */
package app.launch;

import app.util.ActivityGuard;
import app.util.StringChecks;

import android.app.Activity;
import android.content.Intent;

import cn.m4399.ea.app.HtmlActivity;
import cn.m4399.ea.support.app.HtmlFragment;

public class IntentLauncher {
	public static IntentLauncher create() {
		return new IntentLauncher();
	}
	
	public void launch(Activity context, Intent intent, String uri) {
		if (!ActivityGuard.isUsable(context)) { 
			return;
		}
		
		try {
			// Start the intent directly when allowed, otherwise show the uri in an HTML page.
			if (ActivityGuard.canStartDirectly()) {
				context.startActivity(intent);
				setLaunching(false);
				return;
			}
			
			// With no direct start and no uri there is nothing to open, so the method returns
			// without calling setLaunching.
			if (!StringChecks.notEmpty(uri)) {
				return;
			}
	        HtmlFragment.j().a(uri).a(context, HtmlActivity.class);
			setLaunching(true);
		} catch (Exception e) {
			// Launch failures are ignored.
		}
	}
	
	public void launchIntent(Activity context, Intent intent) {
		if (!ActivityGuard.isUsable(context)) { 
			return;
		}
		
		try {
			if (ActivityGuard.canStartDirectly()) {
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs even when the direct start is refused or throws, so every call that gets
			// past the activity check ends with setLaunching(false).
			setLaunching(false);
		}
	}
	
	public void setLaunching(boolean launching) {
	}
}
