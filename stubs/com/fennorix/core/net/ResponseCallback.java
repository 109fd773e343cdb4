// Stand-in for the maker's core library (com.fennorix.core), which can't be had.
package com.fennorix.core.net;

public interface ResponseCallback {
	// code 1: the server answered with body; 0: the request failed, body says why.
	void onResponse(int code, String body);
}
