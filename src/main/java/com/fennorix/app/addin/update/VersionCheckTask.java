/*
 * Runs on the background thread started by the update add-in. It reads the app's own package name
 * and version code and builds the request URL from a byte array through Decoder. It sends both
 * values as string parameters through HttpHelper. The VersionCallback it passes fills the add-in's
 * state and payload when the response arrives.
 */
package com.fennorix.app.addin.update;

import android.content.pm.PackageInfo;

import com.fennorix.core.codec.Decoder;
import com.fennorix.core.net.HttpHelper;

import java.util.HashMap;

final class VersionCheckTask implements Runnable {

	private final UpdateAddin owner;

	VersionCheckTask(UpdateAddin owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Any failure, in the package lookup, decoding or sending, is only logged; state keeps the
		// 0 that onStart set.
		try {
			PackageInfo localPackageInfo = owner.entry
					.getPackageManager().getPackageInfo(
							owner.entry.getPackageName(), 0);

			String packageName = localPackageInfo.packageName;
			int versionCode = localPackageInfo.versionCode;
			// init is called on every run, right before decode. new String reads the decoded bytes
			// with the platform default charset.
			Decoder.init();
			String url = new String(Decoder.decode(new byte[]{(byte) 0xAD, (byte) 0x67, (byte) 0xEA, (byte) 0x2F, (byte) 0x3B, (byte) 0xE6, (byte) 0xE5, (byte) 0xAD, (byte) 0xC5, (byte) 0x13, (byte) 0x9E, (byte) 0x5F, (byte) 0x01, (byte) 0xC9, (byte) 0xCA, (byte) 0x98, (byte) 0x95, (byte) 0x49, (byte) 0x9D, (byte) 0x4A, (byte) 0x59, (byte) 0x85, (byte) 0xD7, (byte) 0xCE, (byte) 0x83, (byte) 0x04, (byte) 0x85, (byte) 0x42, (byte) 0x14, (byte) 0x89, (byte) 0x83, (byte) 0xCB, (byte) 0xC1, (byte) 0x0E, (byte) 0x84, (byte) 0x4A, (byte) 0x5C, (byte) 0x87, (byte) 0x88, (byte) 0xC8, (byte) 0xF2, (byte) 0x10, (byte) 0x8F, (byte) 0x4D, (byte) 0x14, (byte) 0x96, (byte) 0x90, (byte) 0xDE, (byte) 0xC5, (byte) 0x26, (byte) 0x8E, (byte) 0x5C, (byte) 0x14, (byte) 0x85, (byte) 0x8A, (byte) 0xC3, (byte) 0xD9, (byte) 0x15, (byte) 0x85, (byte) 0x43, (byte) 0x57, (byte) 0x83, (byte) 0x97, (byte) 0x82, (byte) 0xC9, (byte) 0x06, (byte) 0x9E, (byte) 0x4E, (byte) 0x78, (byte) 0x89, (byte) 0x8B, (byte) 0xD9, (byte) 0xDF, (byte) 0x08, (byte) 0x86, (byte) 0x43, (byte) 0x5E, (byte) 0x94, (byte) 0xCB, (byte) 0xDD, (byte) 0xC5, (byte) 0x17}));
			HashMap localHashMap = new HashMap();
			localHashMap.put("packageName", packageName);
			localHashMap.put("versionCode", String.valueOf(versionCode));

			HttpHelper.request(url, localHashMap, new VersionCallback(
					owner), true);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
