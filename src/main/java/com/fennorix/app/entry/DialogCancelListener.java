/*
 * Negative-button handler for a confirm dialog: it answers the request's callback with 1, which
 * EntryTest expects after Cancel.
 */
package com.fennorix.app.entry;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

	private final DialogRequest request;

	DialogCancelListener(Entry entry, DialogRequest request) {
		this.request = request;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		request.callback.onResult(1);
	}
}
