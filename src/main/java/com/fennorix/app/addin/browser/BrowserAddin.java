package com.fennorix.app.addin.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.StringRes;
import com.fennorix.app.util.AppUtil;
import com.fennorix.core.lifecycle.Disposable;

/**
 * Process-wide singleton. It sends "browser ..." URLs either to a market intent or to a dialog
 * that is built on the handler's looper thread.
 */
public final class BrowserAddin implements Disposable {

	private static BrowserAddin instance;

	private String scheme = "browser";

	private String pendingUrl;

	private BrowserDialog dialog;


	private BrowserAddin() {}

	public static BrowserAddin getInstance() {
		if (instance == null) instance = new BrowserAddin();
		return instance;
	}

	/**
	 * Each call replaces the held dialog, and dispose releases only the latest one.
	 */
	public final void showDialog(Entry paramActivity) {
		this.dialog = new BrowserDialog(paramActivity, this.pendingUrl);
		this.dialog.show();
	}

	public final boolean openUrl(Entry paramActivity, String url)
			throws Exception {
		url = url
				.substring(this.scheme.length() + 1);
		if (url.equalsIgnoreCase("market")) {
			// a bare "market" target is ignored
			;
		} else if (url.startsWith("market://")) {
			if (AppUtil.canOpenMarket(paramActivity)) {
				Uri localUri = Uri.parse(url);
				Intent localIntent = new Intent(
						Intent.ACTION_VIEW, localUri);
				localIntent.setData(localUri);
				paramActivity.startActivity(localIntent);
			} else {
				throw new Exception(
						paramActivity.getString(StringRes.market_unavailable));
			}

		} else {
			// Kept for showDialog. Message 2 makes the handler build the dialog on its looper
			// thread.
			this.pendingUrl = url;

			Message msg = Message.obtain();
			msg.what = 2;
			paramActivity.getHandler().sendMessage(msg);
		}
		// Returns true on every path that does not throw.
		return true;
	}

	@Override
	public final void dispose() {
		this.dialog.releaseModules();
		this.dialog = null;
	}
}
