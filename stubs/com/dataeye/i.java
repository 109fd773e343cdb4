// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class i {

	public static void a(String account, String order, Double amount, String currency, String item, String channel) {
		b_2.log("pay", account, order, amount, currency, item, channel);
	}
}
