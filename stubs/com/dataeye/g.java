// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class g {

	public static void a(String task, Integer type) {
		b_2.log("taskBegin", task, type);
	}

	public static void a(String task) {
		b_2.log("taskComplete", task);
	}

	public static void a(String task, String reason) {
		b_2.log("taskFail", task, reason);
	}
}
