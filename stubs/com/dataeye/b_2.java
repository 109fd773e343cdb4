// Stand-in for the DataEye analytics SDK, which can't be had: each call writes one log line, and no server is reached.
package com.dataeye;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class b_2 {

	static void log(String event, Object... values) {
		Log.i("DataEye", event + " " + Arrays.toString(values));
	}

	public static void start(Context context) {
		log("sessionStart", context.getPackageName());
	}

	public static void pause(Context context) {
		log("sessionPause", context.getPackageName());
	}

	public static void resume(Context context) {
		log("sessionResume", context.getPackageName());
	}

	public static void b() {
		log("sessionEnd");
	}
}
