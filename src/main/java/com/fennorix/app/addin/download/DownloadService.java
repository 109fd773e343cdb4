/*
 * Started service that copies the url extra's content into app storage under the filename extra,
 * then asks the system to install it as an Android package. Each start runs on its own thread and
 * stops only its own start id; START_NOT_STICKY stops the system from restarting the service.
 */
package com.fennorix.app.addin.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(intent.getStringExtra("url"),
						new File(getFilesDir(), intent.getStringExtra("filename")));
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	private void download(String url, File file) {
		try (InputStream in = new URL(url).openStream()) {
			// REPLACE_EXISTING lets a repeat download overwrite an earlier file with the same
			// name.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(install);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, from an HTTP error to the install start, deletes the file; UpdateTest
			// checks that nothing is left behind.
			file.delete();
		}
	}
}
