/*
 * Public constants that copy view ids from R: the browser dialog's container, back, forward,
 * loading and close views, and the game and add-in containers found in the activity's content.
 */
package com.fennorix.app.entry;

import com.fennorix.app.R;

public final class ViewRes {
	public static final int browser_container = R.id.browser_container;
	public static final int game_container = R.id.game_container;
	public static final int addin_container = R.id.addin_container;
	public static final int browser_back = R.id.browser_back;
	public static final int browser_forward = R.id.browser_forward;
	public static final int browser_loading = R.id.browser_loading;
	public static final int browser_close = R.id.browser_close;
}
