/*
 * Builds a full-screen dialog that holds a web view loading the given home page. It then creates
 * its helper modules by reflection, handing each one the owner entry, this dialog and the web
 * view. onStart starts every module in array order. dispose dismisses the dialog and sends message
 * 3 to the owner's handler, which leads to releaseModules releasing the modules and destroying the
 * web view.
 */
package com.fennorix.app.addin.browser;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.LayoutRes;
import com.fennorix.app.entry.StringRes;
import com.fennorix.app.entry.ViewRes;
import com.fennorix.app.util.AppUtil;
import com.fennorix.core.lifecycle.Disposable;

import java.lang.reflect.Constructor;

public class BrowserDialog extends Dialog implements Disposable {

	private Entry ownerEntry;

	private WebView webView;

	private BrowserModule[] modules;

	private Class[] moduleClasses;

	public BrowserDialog(Entry owner, String homePage) {
		super(owner, android.R.style.Theme);

		// Each listed class needs a public constructor taking exactly Entry, BrowserDialog and
		// WebView, because createModules looks it up by those three types.
		moduleClasses = new Class[] { CloseModule.class,
				NavigationModule.class, LoadingModule.class, NetworkWarningModule.class
		};
		super.setOwnerActivity(owner);
		ownerEntry = owner;
		setContentView(LayoutRes.browser_dialog);
		setTitle(owner.getString(StringRes.app_name));
		LinearLayout localLinearLayout = findViewById(ViewRes.browser_container);

		webView = new BrowserWebView(owner);
		webView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// A failure to load the home page is only logged, so the dialog and the modules are still
		// built.
		try {
			webView.loadUrl(homePage);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		localLinearLayout.addView(webView);

		createModules(owner);
	}

	public static String getWarningPagePath(Context paramContext) {
		return AppUtil.getPageRoot(paramContext)
				+ "/network_warning.htm";
	}

	/**
	 * A class whose constructor is not found or throws is logged, and its index in the array stays
	 * null.
	 */
	private void createModules(Entry owner) {
		this.modules = new BrowserModule[this.moduleClasses.length];
		for (int i = 0; i < this.moduleClasses.length; i++)
			try {
				Constructor localConstructor = this.moduleClasses[i]
						.getConstructor(new Class[] { Entry.class,
								BrowserDialog.class, WebView.class });
				BrowserModule module = (BrowserModule) localConstructor
						.newInstance(new Object[] { owner, this,
								this.webView });
				this.modules[i] = module;
			} catch (Exception localException) {
				localException.printStackTrace();
			}
	}

	public final void releaseModules() {
		for (int i = 0; i < this.modules.length; i++) {
			this.modules[i].release();
			this.modules[i] = null;
		}

		this.webView.destroy();
		this.webView = null;

		this.modules = null;
		this.moduleClasses = null;
	}

	@Override
	public void dispose() {
		dismiss();

		ownerEntry.getHandler().sendEmptyMessage(3);
	}

	@Override
	public void onStart() {
		for (int i = 0; i < this.modules.length; i++) {
			this.modules[i].start();
		}
	}
}
