/*
 * Positive-button handler for a confirm dialog: it answers the request's callback with 0, which
 * EntryTest expects after OK.
 */
package com.fennorix.app.entry;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {

	private final DialogRequest request;

	DialogConfirmListener(Entry entry, DialogRequest request) {
		this.request = request;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		request.callback.onResult(0);
	}
}
