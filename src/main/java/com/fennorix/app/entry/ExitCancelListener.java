/*
 * Cancel button of the exit dialog: it only dismisses the dialog, so the app keeps running.
 */
package com.fennorix.app.entry;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(Entry entry) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
