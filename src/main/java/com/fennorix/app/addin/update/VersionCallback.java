/*
 * Parses the version-check response into the owner add-in's state and payload fields.
 */
package com.fennorix.app.addin.update;

import com.fennorix.core.net.ResponseCallback;

final class VersionCallback implements ResponseCallback {

	private final UpdateAddin owner;

	private final ResponseCallback next;

	VersionCallback(UpdateAddin paramUpdateAddin) {
		owner = paramUpdateAddin;
		next = null;
	}

	@Override
	public final void onResponse(int code, String body) {
		// For code 1 the body is split on '#'. Every non-digit is removed from the first part to
		// give state, and the second part becomes payload, so "v2#text" sets state 2 and payload
		// "text". Any other code resets state to 0.
		if (code == 1)
			try {
				String[] parts = body.split("#");

				String str = parts[0].replaceAll(
						"\\D+", "");
				str = str.replaceAll("\r", "");
				str = str.replaceAll("\n", "");
				str = str.trim();

				owner.state = Integer
						.parseInt(str, 10);

				owner.payload = parts[1];
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		else {
			owner.state = 0;
			if (next != null)
				next.onResponse(code, body);
		}
	}
}
