/*
 * Public aliases for the layout resource ids of the browser dialog and the main screen.
 */
package com.fennorix.app.entry;

import com.fennorix.app.R;

public final class LayoutRes {
	public static final int browser_dialog = R.layout.browser_dialog;
	public static final int entry_main = R.layout.entry_main;
}
