// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

public final class d_2 {

	// No online-parameter server here: the default is the answer.
	public static String a(String key, String defaultValue) {
		b_2.log("onlineParam", key, defaultValue);
		return defaultValue;
	}
}
