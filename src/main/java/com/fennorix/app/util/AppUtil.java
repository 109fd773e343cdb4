/*
 * Static helpers: canOpenMarket reports whether any activity resolves a market details link for
 * this package, and getPageRoot returns the file URL of the assets folder for any context.
 */
package com.fennorix.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUtil {

	public static boolean canOpenMarket(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		return intent.resolveActivity(context.getPackageManager()) != null;
	}

	public static String getPageRoot(Context context) {
		return "file:///android_asset";
	}
}
