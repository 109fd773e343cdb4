/*
 * Runs the entry's posted work on the handler's thread, chosen by message.what. Code 0 shows an
 * exit dialog, 1 a confirm dialog from a DialogRequest, 2 the browser dialog, and 3 tears the
 * browser down. Other codes are ignored, and every path returns false.
 */
package com.fennorix.app.entry;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fennorix.app.addin.browser.BrowserAddin;

final class MessageHandlerCallback implements Handler.Callback {

	final Entry entry;

	MessageHandlerCallback(Entry entry) {
		this.entry = entry;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
			case 0: {
				// Prefers the billing add-in's own exit dialog over the entry's default one.
				this.entry.billingAddin = this.entry.findBillingAddin();
				if (this.entry.billingAddin != null)
					this.entry.billingAddin.showExitDialog(this.entry);
				else
					this.entry.showExitDialog();
				break;
			}

			case 1: {
				final DialogRequest request = (DialogRequest) message.obj;
				// Any failure while building or showing the confirm dialog is only logged.
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							this.entry);
					builder.setTitle(request.title);
					builder.setMessage(request.message);
					builder.setCancelable(false);
					builder.setPositiveButton(StringRes.ok,
							new DialogConfirmListener(this.entry,
									request));
					builder.setNegativeButton(
							StringRes.cancel,
							new DialogCancelListener(this.entry,
									request));

					builder.show();
				} catch (Exception localException) {
					localException.printStackTrace();
				}

				break;
			}

			case 2:
				// Message 2 comes from BrowserAddin.openUrl after it stores the URL, and message 3
				// from BrowserDialog.dispose after dismissal.
				BrowserAddin.getInstance().showDialog(this.entry);
				break;

			case 3:
				BrowserAddin.getInstance().dispose();
				break;
			default:
		}

		return false;
	}
}
