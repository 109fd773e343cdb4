/*
 * Robolectric tests for the update add-in, run against a local HTTP server that serves a version
 * answer and a small package. They drive VersionCheckTask and VersionCallback directly, then
 * follow dispatchPayload through the confirm dialog to the download service and install intent, or
 * to the in-app browser. DownloadService is run by hand because the activity only records that the
 * service was started.
 */
package com.fennorix.app.addin.update;

import static com.fennorix.app.entry.EntryTest.click;
import static com.fennorix.app.entry.EntryTest.idle;
import static com.fennorix.app.entry.EntryTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.fennorix.app.addin.browser.BrowserDialog;
import com.fennorix.app.addin.download.DownloadService;
import com.fennorix.core.net.HttpHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	private HttpServer server;

	private String base;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the bound port so every
		// URL points at this server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// The body is state 2, then '#', then '@'-separated text holding the title 'Update' and
		// the game.apk link that the download test checks.
		answer("/version", "2#A new version is out@Update@" + base + "/game.apk");
		answer("/game.apk", "APK");
		server.start();
	}

	private void answer(String path, String body) {
		server.createContext(path, exchange -> {
			// body.length() counts chars, which equals the byte count only because every body here
			// is ASCII; paths with no context, such as /missing.apk, get the server's 404.
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static UpdateAddin addin() {
		UpdateAddin addin = new UpdateAddin();
		addin.onCreate(launch());
		return addin;
	}

	private static File download(String url, String name) throws Exception {
		Intent intent = new Intent().putExtra("url", url).putExtra("filename", name);
		DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
		service.onStartCommand(intent, 0, 1);
		// onStartCommand downloads on its own thread, so this waits up to 100 × 50 ms, five
		// seconds in all, for stopSelf, which runs after success and after failure.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++)
			Thread.sleep(50);
		assertTrue(shadowOf(service).isStoppedBySelf());
		return new File(service.getFilesDir(), name);
	}

	@Test
	public void checkWithoutServerLeavesNothingToDispatch() {
		UpdateAddin addin = addin();
		// State is primed to 1 so the assertion proves the task resets it to 0.
		addin.state = 1;
		new VersionCheckTask(addin).run();
		assertEquals(0, addin.state);
		assertFalse(addin.dispatchPayload());
	}

	@Test
	public void newVersionIsDownloadedOnOkAndHandedToInstaller() throws Exception {
		UpdateAddin addin = addin();
		// post is true and the params are empty, so the URL is used unchanged, and the callback
		// sets state 2 on this thread before request returns.
		HttpHelper.request(base + "/version", new HashMap<>(), new VersionCallback(addin), true);
		assertEquals(2, addin.state);
		assertTrue(addin.dispatchPayload());
		idle();
		// Declining starts no download, and dispatching again shows the dialog once more.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(addin.entry).getNextStartedService());
		addin.dispatchPayload();
		idle();
		assertEquals("Update", shadowOf(click(AlertDialog.BUTTON_POSITIVE)).getTitle());
		Intent intent = shadowOf(addin.entry).getNextStartedService();
		File apk = download(intent.getStringExtra("url"), intent.getStringExtra("filename"));
		assertEquals("APK", new String(Files.readAllBytes(apk.toPath())));
		// The service's startActivity is recorded on the application, not on the Entry.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void failedDownloadLeavesNoFile() throws Exception {
		// The server has no /missing.apk, so openStream fails and the catch deletes the file.
		assertFalse(download(base + "/missing.apk", "missing.apk").exists());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void stateOneOpensPayloadInBrowser() {
		UpdateAddin addin = addin();
		// Response code 1 is success, and a body whose state is 1 makes the payload a link that
		// opens in the in-app browser.
		new VersionCallback(addin).onResponse(1, "1\r\n#" + base + "/news");
		assertTrue(addin.dispatchPayload());
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof BrowserDialog);
	}
}
