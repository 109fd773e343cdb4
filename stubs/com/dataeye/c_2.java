// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class c_2 {

	public static void a(String account, String reason, Long lost, Long left, String coinType) {
		b_2.log("coinLost", account, reason, lost, left, coinType);
	}

	public static void b(String account, String reason, Long gained, Long left, String coinType) {
		b_2.log("coinGain", account, reason, gained, left, coinType);
	}
}
