/*
 * Game activity that hosts a set of add-ins. setCurrentDisplay creates them from the configured
 * classes and lays out the view. After that, each lifecycle callback is forwarded to every add-in
 * in array order. Exit requests, confirm dialogs and the browser dialog are posted as numbered
 * messages to one Handler, and MessageHandlerCallback does that work. Billing, layout and update
 * add-ins are found by type on first use and cached. setAddinClasses must run before
 * setCurrentDisplay, and setCurrentDisplay before the callbacks that loop over the add-ins.
 */
package com.fennorix.app.entry;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fennorix.app.addin.BaseAddin;
import com.fennorix.app.addin.billing.AbstractBillingAddin;
import com.fennorix.app.addin.browser.BrowserAddin;
import com.fennorix.app.addin.layout.LayoutAddin;
import com.fennorix.app.addin.update.UpdateAddin;
import com.fennorix.core.callback.ResultCallback;
import com.fennorix.core.pay.PayCallback;
import com.fennorix.engine.game.Game;
import com.dataeye.b_2;
import com.dataeye.c_2;
import com.dataeye.d_2;

import java.io.File;

public class Entry extends Game {

	/**
	 * Filled by setCurrentDisplay in addinClasses order and cleared by onDestroy;
	 * DelayLoadListener also reads it.
	 */
	BaseAddin[] addins;

	/**
	 * Null when onCreate skips creation, and every analytics call, online parameter lookup and
	 * shutdown step checks it first.
	 */
	private AnalyticsSession session;

	private UpdateAddin updateAddin;

	/**
	 * Package-private so MessageHandlerCallback can fill and read it; it stays null until
	 * findBillingAddin finds a match.
	 */
	AbstractBillingAddin billingAddin;

	private LayoutAddin layoutAddin;

	private ActivityResultListener resultListener;

	private Class[] addinClasses;

	private boolean enabled;

	private boolean hsplayBuild;

	/**
	 * The Handler is bound to the looper of the thread constructing the activity, so all four
	 * message codes are handled on that thread.
	 */
	private Handler handler = new Handler(new MessageHandlerCallback(this));

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The engine's result handling runs only while resultListener is null.
		if (resultListener == null)
			super.onActivityResult(requestCode, resultCode, data);
	}

	private LayoutAddin findLayoutAddin() {
		// Caches the first LayoutAddin in array order; while none is found, each call searches
		// again and returns null.
		if (layoutAddin == null) {
			for (BaseAddin addin : addins) {
				if (!(addin instanceof LayoutAddin))
					continue;
				layoutAddin = ((LayoutAddin) addin);
				break;
			}
		}
		return layoutAddin;
	}

	final AbstractBillingAddin findBillingAddin() {
		// Same first-match caching as findLayoutAddin, applied to the billing add-in type.
		if (billingAddin == null) {
			for (BaseAddin addin : addins) {
				if (!(addin instanceof AbstractBillingAddin))
					continue;
				billingAddin = ((AbstractBillingAddin) addin);
				break;
			}
		}
		return billingAddin;
	}

	@Override
	public final Object getOnlineParam(Object key, Object defaultValue) {
		// Without a session the default is returned unchanged. Otherwise the key and default are
		// passed as strings to d_2.a, and its return value is used instead.
		if (session != null)
			defaultValue = d_2.a(key.toString(), defaultValue.toString());
		return defaultValue;
	}

	@Override
	public final void refreshLayoutAddin() {
		layoutAddin = findLayoutAddin();
	}

	@Override
	public final void openUrl(String url) {
		// The marker's length is cut from the front, so "[systemBrowser]page" opens "page" through
		// the engine's own openUrl.
		if (url.contains("[systemBrowser]"))
			super.openUrl(url
					.substring("[systemBrowser]".length()));
		else if (url.equalsIgnoreCase("[billingBrowser]")) {
			billingAddin = findBillingAddin();
			if (billingAddin != null)
				billingAddin.showUrl();
		} else
			try {
				// "[rate]" becomes a market details link for this package. That link and every
				// other URL get the "browser " prefix, because BrowserAddin strips its scheme plus
				// one character.
				if (url.equalsIgnoreCase("[rate]"))
					url = "market://details?id="
							+ getPackageName();
				BrowserAddin.getInstance().openUrl(
						this, "browser " + url);
			} catch (Exception localException) {
				// Exceptions from BrowserAddin, such as an unavailable store, are only logged.
				localException.printStackTrace();
			}
	}

	@Override
	public final void showConfirmDialog(String title, String message,
			ResultCallback callback) {
		// Posted as message 1 instead of being shown here, so the dialog is built on the handler's
		// thread.
		Message localMessage = new Message();
		localMessage.what = 1;
		localMessage.obj = new DialogRequest(this, message,
				title, callback);
		this.handler.sendMessage(localMessage);
	}

	@Override
	public final void doCharge(String itemId, String itemName,
			 String price,
			 PayCallback payCallback, int requestCode, Object extra,
			boolean repeatable) {
		// Does nothing when no billing add-in exists.
		billingAddin = findBillingAddin();
		if (billingAddin != null)
			billingAddin.doCharge(itemId, itemName, price, payCallback, requestCode, extra, repeatable);
	}

	@Override
	public final void trackEvent(String paramString, Object... paramArrayOfObject) {
		// Event names match ignoring case, and each event reads its arguments by position with
		// fixed casts. For example, "LevelFail" needs two arguments, and "ItemBuy" needs seven
		// with Integers at 2 and 3. A wrong type throws ClassCastException, and too few arguments
		// throw ArrayIndexOutOfBoundsException. An unknown name with one or two arguments goes to
		// e.a, and other counts are dropped.
		if (session != null)
			if (paramString.equalsIgnoreCase("LevelBegin")) {
				com.dataeye.d.a
						.a(paramArrayOfObject[0].toString());
			} else if (paramString.equalsIgnoreCase("LevelComplete")) {
				com.dataeye.d.a
						.b(paramArrayOfObject[0].toString());
			} else if (paramString.equalsIgnoreCase("LevelFail")) {
				com.dataeye.d.a.a(
						paramArrayOfObject[0].toString(),
						paramArrayOfObject[1].toString());
			} else if (paramString.equalsIgnoreCase("TaskBegin")) {
				com.dataeye.g.a(paramArrayOfObject[0]
						.toString(),
						(Integer) paramArrayOfObject[1]);
			} else if (paramString.equalsIgnoreCase("TaskComplete")) {
				com.dataeye.g
						.a(paramArrayOfObject[0].toString());
			} else if (paramString.equalsIgnoreCase("TaskFail")) {
				com.dataeye.g.a(paramArrayOfObject[0]
						.toString(),
						paramArrayOfObject[1].toString());
			} else if (paramString.equalsIgnoreCase("ItemBuy")) {
				com.dataeye.f.a(
						paramArrayOfObject[0].toString(),
						paramArrayOfObject[1].toString(),
						(Integer) paramArrayOfObject[2],
						(Integer) paramArrayOfObject[3],
						paramArrayOfObject[4].toString(),
						paramArrayOfObject[5].toString(),
						paramArrayOfObject[6].toString());
			} else if (paramString.equalsIgnoreCase("ItemGet")) {
				com.dataeye.f.a(
						paramArrayOfObject[0].toString(),
						paramArrayOfObject[1].toString(),
						(Integer) paramArrayOfObject[2],
						paramArrayOfObject[3].toString(),
						paramArrayOfObject[4].toString());
			} else if (paramString.equalsIgnoreCase("ItemConsume")) {
				com.dataeye.f.b(
						paramArrayOfObject[0].toString(),
						paramArrayOfObject[1].toString(),
						(Integer) paramArrayOfObject[2],
						paramArrayOfObject[3].toString(),
						paramArrayOfObject[4].toString());
			} else if (paramString.equalsIgnoreCase("CoinGain")) {
				c_2.b(paramArrayOfObject[0]
						.toString(), paramArrayOfObject[1]
						.toString(),
						(Long) paramArrayOfObject[2],
						(Long) paramArrayOfObject[3],
						paramArrayOfObject[4].toString());
			} else if (paramString.equalsIgnoreCase("CoinLost")) {
				c_2.a(paramArrayOfObject[0]
						.toString(), paramArrayOfObject[1]
						.toString(),
						(Long) paramArrayOfObject[2],
						(Long) paramArrayOfObject[3],
						paramArrayOfObject[4].toString());
			} else if (paramString.equalsIgnoreCase("Pay")) {
				com.dataeye.i.a(paramArrayOfObject[0]
						.toString(), paramArrayOfObject[1]
						.toString(),
						(Double) paramArrayOfObject[2],
						paramArrayOfObject[3].toString(),
						paramArrayOfObject[4].toString(),
						paramArrayOfObject[5].toString());
			} else if (paramArrayOfObject.length == 1) {
				com.dataeye.e.a(paramArrayOfObject[0]
						.toString());
			} else if (paramArrayOfObject.length == 2) {
				com.dataeye.e.a(paramArrayOfObject[0]
						.toString(), paramArrayOfObject[1]
						.toString());
			}
	}

	@Override
	public final void share() {
		try {
			File localFile = getScreenshotFile();

			Uri localUri = null;
			// With no screenshot file, the intent still carries subject and text but no
			// EXTRA_STREAM.
			if (localFile != null) {
				localUri = Uri.fromFile(localFile);
			}
			Intent localIntent = new Intent(Intent.ACTION_SEND);
			localIntent.setType("image/*");
			localIntent.putExtra(Intent.EXTRA_SUBJECT,
					getString(StringRes.app_name));
			localIntent.putExtra(Intent.EXTRA_TEXT,
					getString(StringRes.share_text));
			if (localUri != null) {
				localIntent.putExtra(Intent.EXTRA_STREAM,
						localUri);
			}
			// The chooser is titled with the activity title, and any failure while sharing is only
			// logged.
			startActivity(Intent.createChooser(localIntent,
					getTitle()));
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public final String getAppName() {
		return getString(StringRes.app_name);
	}

	@Override
	public final void requestExit() {
		// A registered back handler takes the exit request. Otherwise message 0 lets the handler
		// callback show the billing add-in's exit dialog or this class's own.
		if (this.getBackHandler() != null)
			this.getBackHandler().handle(null);
		else
			handler.sendEmptyMessage(0);
	}

	// Calls the engine's own exit, bypassing this class's override.
	final void superRequestExit() {
		super.requestExit();
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setAddinClasses(Class[] paramArrayOfClass) {
		this.addinClasses = paramArrayOfClass;
	}

	public final void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this);
		builder.setTitle(getString(StringRes.exit_title));
		builder.setMessage(StringRes.exit_message);
		builder.setCancelable(false);
		builder.setPositiveButton(StringRes.ok, new ExitConfirmListener(
				this));
		builder.setNegativeButton(StringRes.cancel, new ExitCancelListener(
				this));

		builder.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// For package "com.fennorix.hsplay" no session is created, so every session-guarded call
		// is skipped.
		hsplayBuild = getPackageName().equals("com.fennorix.hsplay");
		if (hsplayBuild)
			return;

		session = new AnalyticsSession(this);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Asks each add-in in order and returns the first non-null dialog; the engine creates the
		// dialog only when none does.
		int i = this.addins.length;
		for (int j = 0;; j++) {
			if (j >= i)
				return super.onCreateDialog(id);
			BaseAddin addin = this.addins[j];
			Dialog localDialog = addin.onCreateDialog(id);
			if (localDialog != null)
				return localDialog;
		}
	}

	@Override
	public void onDestroy() {
		// Each add-in is disposed and its slot cleared before the engine's own onDestroy runs.
		int i = 0;
		while (i < this.addins.length) {
			this.addins[i].dispose();
			this.addins[i] = null;

			i++;
		}
		this.addins = null;

		super.onDestroy();
	}

	/**
	 * Left empty, so the default back behaviour never runs; the back key instead reaches
	 * onKeyDown, which turns it into requestExit.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
		boolean flag = false;
		switch (keyCode) {
			// The back key is consumed here, and true stops further handling.
			case KeyEvent.KEYCODE_BACK:
				requestExit();
				flag = true;
				break;
			default:
				flag = super.onKeyDown(keyCode, paramKeyEvent);
				break;
		}
		return flag;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The session is paused before the add-ins, and onResume resumes it in the same order.
		if (session != null) {
			session.pause();
		}

		for (BaseAddin addin : addins) {
			addin.onPause();
		}
	}

	@Override
	public void onPrepareDialog(int id, Dialog paramDialog) {
		super.onPrepareDialog(id, paramDialog);
		for (BaseAddin addin : addins)
			addin.onPrepareDialog(id, paramDialog);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.session != null) {
			this.session.resume();
		}
		for ( BaseAddin addin : addins) {
			addin.onResume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		for (BaseAddin addin: addins) {
			addin.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		for ( BaseAddin addin :addins) {
			addin.onStop();
		}
	}

	public final Handler getHandler() {
		return handler;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setCurrentDisplay(View paramView) {
		try {
			// Add-ins are created and given onCreate one at a time, so an earlier add-in's
			// onCreate runs before later ones exist; any exception is only logged.
			this.addins = new BaseAddin[this.addinClasses.length];
			for (int i = 0; i < this.addinClasses.length; i++) {
				Class localClass = this.addinClasses[i];
				BaseAddin addin = (BaseAddin) localClass.newInstance();
				this.addins[i] = addin;
				this.addins[i].onCreate(this);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		// addinClasses is cleared after use, so another call needs setAddinClasses first.
		this.addinClasses = null;

		this.layoutAddin = findLayoutAddin();
		// With a layout add-in, the game view goes into game_container and the add-in's view, when
		// not null, into addin_container. Without one, the engine places the game view itself.
		if (this.layoutAddin != null) {
			setContentView(LayoutRes.entry_main);
			((LinearLayout) findViewById(ViewRes.game_container))
					.addView(paramView);
			LinearLayout localLinearLayout = findViewById(ViewRes.addin_container);

			View localView = this.layoutAddin.getView();
			if (localView != null) {
				localLinearLayout.addView(localView);
			}
		} else {
			super.setCurrentDisplay(paramView);
		}

		// display runs only after the layout is set, and the delay-load callback is registered
		// last.
		for (BaseAddin addin : addins) {
			addin.display();
		}

		setDelayLoadCallback(new DelayLoadListener(this));
	}

	@Override
	public final void shutdown() {
		if (session != null) {
			// b_2.b runs only with a session, and always before the engine's shutdown.
			b_2.b();
		}
		super.shutdown();
	}

	@Override
	public final boolean isSoundEnabled() {
		boolean flag = true;
		// Sound stays on unless a billing add-in exists and returns false.
		this.billingAddin = findBillingAddin();
		if (this.billingAddin != null) {
			flag = billingAddin.soundEnableOnEntry();
		}

		return flag;
	}

	@Override
	public boolean dispatchUpdate() {
		boolean bool = false;

		// Uses the same first-match caching for UpdateAddin. The result is false when there is no
		// such add-in or its state is neither 1 nor 2.
		if (updateAddin == null) {
			for (BaseAddin addin : addins) {
				if (!(addin instanceof UpdateAddin))
					continue;
				updateAddin = ((UpdateAddin) addin);
				break;
			}
		}
		if (updateAddin != null) {
			bool = updateAddin.dispatchPayload();
		}
		return bool;
	}
}
