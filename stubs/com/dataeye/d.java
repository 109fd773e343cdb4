// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class d {

	public static final class a {

		public static void a(String level) {
			b_2.log("levelBegin", level);
		}

		public static void b(String level) {
			b_2.log("levelComplete", level);
		}

		public static void a(String level, String reason) {
			b_2.log("levelFail", level, reason);
		}
	}
}
