// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class e {

	public static void a(String event) {
		b_2.log("event", event);
	}

	public static void a(String event, String value) {
		b_2.log("event", event, value);
	}
}
