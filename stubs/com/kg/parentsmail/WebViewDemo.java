package com.kg.parentsmail;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's parents' mail screen, which can't be had: a WebView at the "size"
 * extra's fraction of the screen, showing a plain local placeholder page.
 */
public class WebViewDemo extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		double size = getIntent().getDoubleExtra("size", 1d);
		DisplayMetrics dis = getResources().getDisplayMetrics();
		WebView webView = new WebView(this);
		webView.loadData("<html><body><h1>Parents' mail</h1></body></html>", "text/html", "UTF-8");
		setContentView(webView, new FrameLayout.LayoutParams((int) (dis.widthPixels * size),
				(int) (dis.heightPixels * size), Gravity.CENTER));
	}
}
