package com.fennorix.app.addin.update;

import android.content.Intent;

import com.fennorix.app.addin.download.DownloadService;
import com.fennorix.core.callback.ResultCallback;
import com.fennorix.core.net.HttpHelper;

final class DownloadClickHandler implements ResultCallback {

	private final UpdateAddin owner;
	private final String[] params;

	DownloadClickHandler(UpdateAddin paramUpdateAddin, String[] paramArrayOfString) {
		this.owner = paramUpdateAddin;
		this.params = paramArrayOfString;
	}

	@Override
	public final void onResult(Object paramObject) {
		if (Integer.parseInt(paramObject.toString()) == 0) {
			Intent localIntent = new Intent(owner.entry,
					DownloadService.class);

			String str1 = params[2];
			String str2 = HttpHelper.getFileName(str1);

			localIntent.putExtra("url", str1);
			localIntent.putExtra("filename", str2);

			owner.entry.startService(localIntent);
		}
	}
}
