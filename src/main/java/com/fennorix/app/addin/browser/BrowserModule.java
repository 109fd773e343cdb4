/*
 * Base for one feature of the in-app browser dialog. Each module gets the activity, dialog and
 * WebView, wires itself in start, and may undo that in release.
 */
package com.fennorix.app.addin.browser;

import android.webkit.WebView;

import com.fennorix.app.entry.Entry;

public abstract class BrowserModule {

	protected final Entry entry;

	protected final BrowserDialog dialog;

	protected final WebView webView;

	public BrowserModule(Entry entry, BrowserDialog dialog, WebView webView) {
		this.entry = entry;
		this.dialog = dialog;
		this.webView = webView;
	}

	public abstract void start();

	public void release() {
	}
}
