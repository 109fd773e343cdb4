/*
 * Delay-load callback that, when fired, calls delayLoad on every add-in in the entry's array, in
 * array order.
 */
package com.fennorix.app.entry;

import com.fennorix.app.addin.BaseAddin;
import com.fennorix.core.callback.DelayLoadCallback;

final class DelayLoadListener implements DelayLoadCallback {

	private final Entry entry;

	DelayLoadListener(Entry paramActivity) {
		this.entry = paramActivity;
	}

	@Override
	public final void onDelayLoad() {
		for (BaseAddin addin : entry.addins) {
			addin.delayLoad();
		}
	}
}
