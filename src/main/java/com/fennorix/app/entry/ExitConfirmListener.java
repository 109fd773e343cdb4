/*
 * Confirm button of the exit dialog: it calls the Entry's superRequestExit, after which EntryTest
 * expects the activity to be finishing.
 */
package com.fennorix.app.entry;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	private final Entry entry;

	ExitConfirmListener(Entry entry) {
		this.entry = entry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		entry.superRequestExit();
	}
}
