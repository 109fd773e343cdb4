/*
 * Ties the analytics session to an Entry: construction starts it, and pause and resume forward to
 * it.
 */
package com.fennorix.app.entry;

import com.dataeye.b_2;

final class AnalyticsSession {

	private final Entry entry;

	AnalyticsSession(Entry paramActivity) {
		this.entry = paramActivity;
		b_2.start(paramActivity);
	}

	final void pause() {
		b_2.pause(entry);
	}

	final void resume() {
		b_2.resume(entry);
	}
}
