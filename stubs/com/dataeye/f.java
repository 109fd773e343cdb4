// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class f {

	public static void a(String item, String type, Integer count, Integer price, String coinType, String account, String reason) {
		b_2.log("itemBuy", item, type, count, price, coinType, account, reason);
	}

	public static void a(String item, String type, Integer count, String reason, String account) {
		b_2.log("itemGet", item, type, count, reason, account);
	}

	public static void b(String item, String type, Integer count, String reason, String account) {
		b_2.log("itemConsume", item, type, count, reason, account);
	}
}
