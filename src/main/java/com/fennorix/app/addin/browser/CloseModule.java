/*
 * Browser module for the close button. start binds the button to a DismissListener for the dialog,
 * and release clears it so the button no longer refers to this module.
 */
package com.fennorix.app.addin.browser;

import android.webkit.WebView;

import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.ViewRes;

public class CloseModule extends BrowserModule {

	public CloseModule(Entry entry, BrowserDialog dialog, WebView webView) {
		super(entry, dialog, webView);
	}

	@Override
	public void start() {
		dialog.findViewById(ViewRes.browser_close).setOnClickListener(new DismissListener(this, dialog));
	}

	@Override
	public void release() {
		dialog.findViewById(ViewRes.browser_close).setOnClickListener(null);
	}
}
