package cn.m4399.ea.support.app;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the outside SDK's web page builder, which can't be had here: it keeps a url and
 * starts the given activity with that url in its intent.
 */
public final class HtmlFragment {
	/** The intent extra that holds the url. */
	public static final String URL = "url";

	private String url;

	/**
	 * Returns a new builder.
	 */
	public static HtmlFragment j() {
		return new HtmlFragment();
	}

	/**
	 * Keeps the url.
	 */
	public HtmlFragment a(String url) {
		this.url = url;
		return this;
	}

	/**
	 * Starts the activity with the url in its intent.
	 */
	public void a(Context context, Class<?> activity) {
		context.startActivity(new Intent(context, activity).putExtra(URL, url));
	}
}
