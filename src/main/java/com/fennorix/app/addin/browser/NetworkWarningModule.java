/*
 * Browser module that checks connectivity when it starts and loads a local warning page if the
 * device is offline.
 */
package com.fennorix.app.addin.browser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.fennorix.app.entry.Entry;

public class NetworkWarningModule extends BrowserModule {

	public NetworkWarningModule(Entry entry, BrowserDialog dialog, WebView webView) {
		super(entry, dialog, webView);
	}

	@Override
	public void start() {
		NetworkInfo network = ((ConnectivityManager) entry.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Null means there is no active network; BrowserTest shows the warning page then becomes
		// the last loaded URL.
		if (network == null || !network.isConnected())
			webView.loadUrl(BrowserDialog.getWarningPagePath(entry));
	}
}
