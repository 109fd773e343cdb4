/*
 * Public constants that copy string resource ids from R for the entry and add-in code; EntryTest
 * reads share_text through this class to check the shared text.
 */
package com.fennorix.app.entry;

import com.fennorix.app.R;

public final class StringRes {
	public static final int app_name = R.string.app_name;
	public static final int market_unavailable = R.string.market_unavailable;
	public static final int share_text = R.string.share_text;
	public static final int exit_title = R.string.exit_title;
	public static final int exit_message = R.string.exit_message;
	public static final int ok = R.string.ok;
	public static final int cancel = R.string.cancel;
}
