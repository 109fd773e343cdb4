// Stand-in for the maker's core library (com.fennorix.core), which can't be had.
package com.fennorix.core.pay;

public interface PayCallback {
	void onPayResult(boolean paid, String itemId, int requestCode, Object extra);
}
