/*
 * Add-in that resets state to 0 on start and runs a version check on a new thread, whose callback
 * later sets state and payload. dispatchPayload then acts on state: 1 opens the payload as a URL,
 * and 2 asks to confirm a download.
 */
package com.fennorix.app.addin.update;

import com.fennorix.app.addin.BaseAddin;
import com.fennorix.app.entry.Entry;
import com.fennorix.core.observer.BillingObservable;

public class UpdateAddin extends BaseAddin {
	int state;

	String payload;

	@Override
	public void onCreate(Entry paramActivity) {
		super.onCreate(paramActivity);
	}

	@Override
	public void display() {
	}

	@Override
	public void delayLoad() {
	}

	@Override
	public void onStart() {
		state = 0;

		Thread localThread = new Thread(new VersionCheckTask(this));
		localThread.start();
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void onBackPressed() {
	}

	public boolean dispatchPayload() {
		boolean ret = true;

		switch (state) {
			case 1:
				entry.openUrl(payload);
				break;

			case 2: {
				final String[] infos = payload.split("@");
				entry.showConfirmDialog(infos[1], infos[0], new DownloadClickHandler(this, infos));
				break;
			}

			default:
				ret = false;
				break;
		}

		return ret;
	}

	@Override
	public void update(BillingObservable observable, Object data) {
	}
}
