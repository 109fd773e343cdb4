/*
 * Holds one confirm dialog's message, its title, and the callback that the button listeners answer
 * with 0 or 1.
 */
package com.fennorix.app.entry;

import com.fennorix.core.callback.ResultCallback;

final class DialogRequest {

	final String message;
	final String title;
	final ResultCallback callback;

	DialogRequest(Entry entry, String message, String title, ResultCallback callback) {
		this.message = message;
		this.title = title;
		this.callback = callback;
	}
}
