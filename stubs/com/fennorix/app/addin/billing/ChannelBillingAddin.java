// Stand-in for the channel's billing service, which is not rebuilt here: every charge is answered unpaid.
package com.fennorix.app.addin.billing;

import android.util.Log;

import com.fennorix.app.entry.Entry;
import com.fennorix.core.pay.PayCallback;

public class ChannelBillingAddin extends AbstractBillingAddin {

	@Override
	public void showUrl() {
		Log.i("Billing", "the billing service has no page here");
	}

	@Override
	public void doCharge(String itemId, String itemName, String price,
			PayCallback payCallback, int requestCode, Object extra, boolean repeatable) {
		payCallback.onPayResult(false, itemId, requestCode, extra);
	}

	@Override
	public void showExitDialog(Entry entry) {
		entry.showExitDialog();
	}

	@Override
	public boolean soundEnableOnEntry() {
		return true;
	}
}
