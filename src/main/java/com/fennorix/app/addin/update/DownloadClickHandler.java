/*
 * Handles the result of the update confirm dialog. A result whose text parses to 0 starts the
 * download service with the URL from the third payload field and the file name that HttpHelper
 * derives from it.
 */
package com.fennorix.app.addin.update;

import android.content.Intent;

import com.fennorix.app.addin.download.DownloadService;
import com.fennorix.core.callback.ResultCallback;
import com.fennorix.core.net.HttpHelper;

final class DownloadClickHandler implements ResultCallback {

	private final UpdateAddin owner;
	private final String[] params;

	DownloadClickHandler(UpdateAddin paramUpdateAddin, String[] params) {
		this.owner = paramUpdateAddin;
		this.params = params;
	}

	@Override
	public final void onResult(Object result) {
		// Any other integer does nothing, and text that is not an integer throws
		// NumberFormatException.
		if (Integer.parseInt(result.toString()) == 0) {
			Intent localIntent = new Intent(owner.entry,
					DownloadService.class);

			String url = params[2];
			String fileName = HttpHelper.getFileName(url);

			localIntent.putExtra("url", url);
			localIntent.putExtra("filename", fileName);

			owner.entry.startService(localIntent);
		}
	}
}
