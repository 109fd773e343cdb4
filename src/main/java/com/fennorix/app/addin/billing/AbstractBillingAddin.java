/*
 * Contract for billing add-ins: show their page, charge an item and answer a PayCallback, show the
 * exit dialog, and report whether sound starts enabled.
 */
package com.fennorix.app.addin.billing;

import com.fennorix.app.addin.BaseAddin;
import com.fennorix.app.entry.Entry;
import com.fennorix.core.pay.PayCallback;

public abstract class AbstractBillingAddin extends BaseAddin {

	public abstract void showUrl();

	public abstract void doCharge(String itemId, String itemName, String price,
			PayCallback payCallback, int requestCode, Object extra, boolean repeatable);

	public abstract void showExitDialog(Entry entry);

	public abstract boolean soundEnableOnEntry();
}
