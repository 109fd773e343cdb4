/*
 * Entry subclass that sets the app's three add-in classes before the base onCreate runs.
 */
package com.fennorix.app.entry;

import android.os.Bundle;

import com.fennorix.app.addin.billing.ChannelBillingAddin;
import com.fennorix.app.addin.layout.LayoutAddin;
import com.fennorix.app.addin.update.UpdateAddin;

public class Launcher extends Entry {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before super.onCreate, and the array order sets the indexes, so addins[2]
		// is the billing add-in.
		setAddinClasses(new Class[] { UpdateAddin.class, LayoutAddin.class, ChannelBillingAddin.class });
		super.onCreate(savedInstanceState);
	}
}
