/*
 * Robolectric tests for Entry.openUrl and the browser dialog's modules. The page loads in a
 * WebView inside browser_container and close destroys it. The loading view and the back and
 * forward buttons follow the WebView, offline shows the bundled warning page, and the [rate] and
 * [systemBrowser] prefixes start outside activities.
 */
package com.fennorix.app.entry;

import static com.fennorix.app.entry.EntryTest.idle;
import static com.fennorix.app.entry.EntryTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	/**
	 * openUrl shows the dialog through posted work, so the looper is idled before the latest
	 * dialog is read. The WebView is the container's first child.
	 */
	private static WebView open(Entry entry, String url) {
		entry.openUrl(url);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (WebView) ((ViewGroup) dialog.findViewById(ViewRes.browser_container)).getChildAt(0);
	}

	@Test
	public void openUrlShowsPageAndCloseReleasesIt() {
		Entry entry = launch();
		WebView one = open(entry, "http://127.0.0.1/one");
		assertEquals("http://127.0.0.1/one", shadowOf(one).getLastLoadedUrl());
		ShadowDialog.getLatestDialog().findViewById(ViewRes.browser_close).performClick();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Close destroys the WebView, and a later openUrl still shows and loads a new page.
		assertTrue(shadowOf(one).wasDestroyCalled());
		assertEquals("http://127.0.0.1/two", shadowOf(open(entry, "http://127.0.0.1/two")).getLastLoadedUrl());
	}

	@Test
	public void modulesFollowLoadingAndHistory() {
		WebView web = open(launch(), "http://127.0.0.1/one");
		Dialog dialog = ShadowDialog.getLatestDialog();
		View loading = dialog.findViewById(ViewRes.browser_loading);
		// 40 is below 100, so the loading view shows; a later 100 hides it.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, loading.getVisibility());
		// Two history entries give the WebView something to step through; the counters prove each
		// button calls only its own method.
		shadowOf(web).pushEntryToHistory("http://127.0.0.1/one");
		shadowOf(web).pushEntryToHistory("http://127.0.0.1/two");
		dialog.findViewById(ViewRes.browser_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(0, shadowOf(web).getGoForwardInvocations());
		dialog.findViewById(ViewRes.browser_forward).performClick();
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
	}

	@Test
	public void offlineShowsWarningPage() throws Exception {
		Entry entry = launch();
		// A null active network is the offline case that NetworkWarningModule checks.
		shadowOf((ConnectivityManager) entry.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String page = shadowOf(open(entry, "http://127.0.0.1/one")).getLastLoadedUrl();
		assertEquals("file:///android_asset/network_warning.htm", page);
		assertTrue(entry.getAssets().open(page.substring(22)).read() > 0);
	}

	@Test
	public void rateNeedsStoreAndSystemBrowserLeavesApp() {
		Entry entry = launch();
		// With no activity able to resolve the market link, [rate] starts nothing.
		entry.openUrl("[rate]");
		assertNull(shadowOf(entry).getNextStartedActivity());
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fennorix.app"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = store.activityInfo.name = "store";
		// Registering an activity for this exact market intent makes the link resolvable, so
		// [rate] now starts it.
		shadowOf(entry.getPackageManager()).addResolveInfoForIntent(market, store);
		entry.openUrl("[rate]");
		assertEquals(market.getData(), shadowOf(entry).getNextStartedActivity().getData());
		// The text after [systemBrowser] becomes the data of a started activity intent, not a
		// dialog page.
		entry.openUrl("[systemBrowser]http://127.0.0.1/news");
		assertEquals("http://127.0.0.1/news", shadowOf(entry).getNextStartedActivity().getDataString());
	}
}
