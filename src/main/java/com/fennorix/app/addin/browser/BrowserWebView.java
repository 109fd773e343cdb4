/*
 * WebView for the browser dialog with JavaScript on and a plain WebViewClient, so links load
 * inside this view.
 */
package com.fennorix.app.addin.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennorix.app.entry.Entry;

public class BrowserWebView extends WebView {

	public BrowserWebView(Entry entry) {
		super(entry);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
	}
}
