/*
 * Browser module that shows the dialog's loading view while a page loads and hides it once loading
 * is done.
 */
package com.fennorix.app.addin.browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.ViewRes;

public class LoadingModule extends BrowserModule {

	public LoadingModule(Entry entry, BrowserDialog dialog, WebView webView) {
		super(entry, dialog, webView);
	}

	@Override
	public void start() {
		final View loading = dialog.findViewById(ViewRes.browser_loading);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Progress runs from 0 to 100; for example, 40 keeps the view visible and 100
				// makes it GONE, as BrowserTest checks.
				loading.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
			}
		});
	}
}
