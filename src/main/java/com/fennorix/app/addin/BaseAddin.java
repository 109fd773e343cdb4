/*
 * Base class for add-ins hosted by an Entry activity: onCreate keeps the host in the public entry
 * field. Every other hook does nothing until a subclass overrides it, including lifecycle, back
 * key, billing updates and dialogs.
 */
package com.fennorix.app.addin;

import android.app.Dialog;

import com.fennorix.app.entry.Entry;
import com.fennorix.core.lifecycle.Disposable;
import com.fennorix.core.observer.BillingObservable;

public abstract class BaseAddin implements Disposable {

	public Entry entry;

	public void onCreate(Entry paramActivity) {
		this.entry = paramActivity;
	}

	public void display() {
	}

	public void delayLoad() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	@Override
	public void dispose() {
	}

	public void onBackPressed() {
	}

	public void update(BillingObservable observable, Object data) {
	}

	/**
	 * Null means this add-in supplies no dialog for the given id.
	 */
	public Dialog onCreateDialog(int id) {
		return null;
	}

	public void onPrepareDialog(int id, Dialog dialog) {
	}
}
