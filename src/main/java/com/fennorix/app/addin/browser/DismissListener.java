/*
 * Click listener that calls dispose on the dialog it was given; the close-module argument is not
 * stored.
 */
package com.fennorix.app.addin.browser;

import android.view.View;

final class DismissListener implements View.OnClickListener {

	private final BrowserDialog dialog;

	DismissListener(CloseModule closeModule, BrowserDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView) {
		dialog.dispose();
	}
}
