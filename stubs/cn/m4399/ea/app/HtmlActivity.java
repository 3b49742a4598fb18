package cn.m4399.ea.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.m4399.ea.support.app.HtmlFragment;

/**
 * Stand-in for the outside SDK's web page, which can't be had here: it shows the url from its
 * intent in a WebView.
 */
public class HtmlActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(HtmlFragment.URL));
	}
}
