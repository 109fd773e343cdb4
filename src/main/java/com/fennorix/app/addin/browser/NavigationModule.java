/*
 * Browser module that wires the dialog's back and forward buttons to the WebView's history.
 */
package com.fennorix.app.addin.browser;

import android.view.View;
import android.webkit.WebView;

import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.ViewRes;

public class NavigationModule extends BrowserModule implements View.OnClickListener {

	public NavigationModule(Entry entry, BrowserDialog dialog, WebView webView) {
		super(entry, dialog, webView);
	}

	@Override
	public void start() {
		dialog.findViewById(ViewRes.browser_back).setOnClickListener(this);
		dialog.findViewById(ViewRes.browser_forward).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the back and forward buttons get this listener, so any id other than browser_back
		// counts as forward.
		if (view.getId() == ViewRes.browser_back)
			webView.goBack();
		else
			webView.goForward();
	}
}
