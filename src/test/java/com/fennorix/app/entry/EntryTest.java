/*
 * Robolectric tests for the Entry activity and its add-ins, plus the launch, idle and click
 * helpers that the other test classes import. They cover add-in setup and lifecycle order, the
 * confirm and exit dialogs, screenshot sharing, the unpaid billing answer, and how trackEvent
 * names map to analytics log lines, which analytics() reads back.
 */
package com.fennorix.app.entry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.fennorix.app.addin.layout.LayoutAddin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

	/**
	 * Add-in that appends each hook's name to a static log so the order can be checked after the
	 * activity is destroyed; only dialog id 7 gets a Dialog.
	 */
	public static class Recorder extends LayoutAddin {
		static StringBuilder calls = new StringBuilder();
		@Override public void display() { calls.append("display "); }
		@Override public void delayLoad() { calls.append("delayLoad "); }
		@Override public void onStart() { calls.append("start "); }
		@Override public void onResume() { calls.append("resume "); }
		@Override public void onPause() { calls.append("pause "); }
		@Override public void onStop() { calls.append("stop "); }
		@Override public void dispose() { calls.append("dispose "); }
		@Override public Dialog onCreateDialog(int id) { return id == 7 ? new Dialog(entry) : null; }
	}

	public static Entry launch() {
		// setup runs create, start, resume and visible, and idling then runs any work posted
		// during those steps.
		Entry entry = Robolectric.buildActivity(Launcher.class).setup().get();
		idle();
		return entry;
	}

	public static void idle() {
		// Runs all tasks due on the main looper, which holds posted work until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks a button on the newest alert dialog, then idles so the listener's posted effects run.
	 * It returns the dialog so the caller can check its title or whether it is showing.
	 */
	public static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	/**
	 * Returns messages logged under the analytics tag in the order they were logged; each is an
	 * event name followed by its values as Arrays.toString prints them.
	 */
	private static List<String> analytics() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataEye"))
			lines.add(item.msg);
		return lines;
	}

	@Test
	public void launcherPutsGameAndLayoutAddinSideBySide() {
		Entry entry = launch();
		// Launcher registers three add-in classes, index 2 is the billing add-in, and each
		// container holds one child view.
		assertEquals(3, entry.addins.length);
		assertSame(entry, entry.addins[2].entry);
		assertEquals(1, ((ViewGroup) entry.findViewById(ViewRes.game_container)).getChildCount());
		assertEquals(1, ((ViewGroup) entry.findViewById(ViewRes.addin_container)).getChildCount());
	}

	@Test
	public void lifecycleAndDialogsReachEveryAddin() {
		ActivityController<Entry> controller = Robolectric.buildActivity(Entry.class);
		// Add-in classes are set on the bare activity before setup reaches onCreate, as Launcher
		// does before calling super.onCreate.
		controller.get().setAddinClasses(new Class[] { Recorder.class });
		Entry entry = controller.setup().get();
		idle();
		// The host asks its add-ins for each dialog id: Recorder answers 7, and nothing answers 8,
		// so the result is null.
		assertNotNull(entry.onCreateDialog(7));
		assertNull(entry.onCreateDialog(8));
		controller.pause().stop().destroy();
		// destroy appears here as the add-in's dispose, after pause and stop, and delayLoad comes
		// only after resume.
		assertEquals("display start resume delayLoad pause stop dispose ", Recorder.calls.toString());
	}

	@Test
	public void confirmDialogAnswersOkAndCancel() {
		Entry entry = launch();
		List<Object> answers = new ArrayList<>();
		entry.showConfirmDialog("Update", "A new version is out", answers::add);
		idle();
		AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Update", shadowOf(dialog).getTitle());
		assertEquals("A new version is out", shadowOf(dialog).getMessage());
		entry.showConfirmDialog("Update", "A new version is out", answers::add);
		idle();
		click(AlertDialog.BUTTON_NEGATIVE);
		// OK answers 0 through DialogConfirmListener, and Cancel answers 1 through
		// DialogCancelListener.
		assertEquals(List.of(0, 1), answers);
	}

	@Test
	public void backKeyAsksBeforeExit() {
		Entry entry = launch();
		entry.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		idle();
		// Cancel only dismisses the dialog; requestExit shows the same exit dialog, and OK then
		// finishes the activity and logs a session end with no values.
		assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(entry.isFinishing());
		entry.requestExit();
		idle();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(entry.isFinishing());
		assertTrue(analytics().contains("sessionEnd []"));
	}

	@Test
	public void shareSendsScreenshotWithText() {
		Entry entry = launch();
		entry.share();
		// The started activity carries the send intent in EXTRA_INTENT, as a chooser does.
		Intent send = shadowOf(entry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(entry.getAppName(), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(entry.getString(StringRes.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(new File(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring(7)).length() > 0);
	}

	@Test
	public void chargeIsAnsweredUnpaid() {
		Entry entry = launch();
		List<Object> answer = new ArrayList<>();
		// The billing add-in answers at once with paid false, the item id, request code 3 and the
		// extra; the name and price are not passed back.
		entry.doCharge("gem", "Gem", "6", (paid, item, code, extra) -> answer.addAll(List.of(paid, item, code, extra)),
				3, "order", false);
		assertEquals(List.of(false, "gem", 3, "order"), answer);
		// isSoundEnabled is true here, matching the billing add-in's soundEnableOnEntry.
		assertTrue(entry.isSoundEnabled());
	}

	@Test
	public void trackEventMapsEachNameToItsAnalyticsCall() {
		Entry entry = launch();
		entry.trackEvent("LevelBegin", "1");
		entry.trackEvent("LevelComplete", "1");
		entry.trackEvent("LevelFail", "1", "boss");
		entry.trackEvent("TaskBegin", "t", 2);
		entry.trackEvent("TaskComplete", "t");
		entry.trackEvent("TaskFail", "t", "time");
		// Ints, longs and the double 6.0 print unchanged, so each expected line lists the
		// arguments in the order they were passed.
		entry.trackEvent("ItemBuy", "sword", "weapon", 2, 30, "gold", "me", "shop");
		entry.trackEvent("ItemGet", "sword", "weapon", 2, "quest", "1");
		entry.trackEvent("ItemConsume", "sword", "weapon", 1, "broken", "1");
		entry.trackEvent("CoinGain", "me", "quest", 5L, 15L, "gold");
		entry.trackEvent("CoinLost", "me", "shop", 5L, 10L, "gold");
		entry.trackEvent("Pay", "me", "o1", 6.0, "CNY", "gem", "store");
		entry.trackEvent("Open", "menu");
		entry.trackEvent("Open", "menu", "top");
		// With no online value, the default 'top' is returned.
		assertEquals("top", entry.getOnlineParam("banner", "top"));
		entry.onPause();
		entry.onResume();
		// The first two lines come from launch, and the last two from the direct onPause and
		// onResume calls.
		assertEquals(List.of("sessionStart [com.fennorix.app]", "sessionResume [com.fennorix.app]", "levelBegin [1]", "levelComplete [1]",
				"levelFail [1, boss]", "taskBegin [t, 2]", "taskComplete [t]", "taskFail [t, time]",
				"itemBuy [sword, weapon, 2, 30, gold, me, shop]", "itemGet [sword, weapon, 2, quest, 1]",
				"itemConsume [sword, weapon, 1, broken, 1]", "coinGain [me, quest, 5, 15, gold]",
				"coinLost [me, shop, 5, 10, gold]", "pay [me, o1, 6.0, CNY, gem, store]", "event [menu]",
				"event [menu, top]", "onlineParam [banner, top]", "sessionPause [com.fennorix.app]",
				"sessionResume [com.fennorix.app]"), analytics());
	}

	/**
	 * The same launcher under the package name com.fennorix.hsplay.
	 */
	public static class HsplayBuild extends Launcher {
		@Override public String getPackageName() { return "com.fennorix.hsplay"; }
	}

	@Test
	public void hsplayBuildMakesNoAnalyticsCall() {
		Entry entry = Robolectric.buildActivity(HsplayBuild.class).setup().get();
		entry.trackEvent("LevelBegin", "1");
		assertEquals("top", entry.getOnlineParam("banner", "top"));
		entry.shutdown();
		// For this package not even the session start is logged, yet getOnlineParam still returns
		// its default.
		assertEquals(List.of(), analytics());
	}
}
