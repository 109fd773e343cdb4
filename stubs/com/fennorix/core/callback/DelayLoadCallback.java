// Stand-in for the maker's core library (com.fennorix.core), which can't be had.
package com.fennorix.core.callback;

public interface DelayLoadCallback {
	void onDelayLoad();
}
