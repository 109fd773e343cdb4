// Stand-in for the game engine's activity (the engine is not rebuilt here): a plain game view
// of one colour and the calls that Entry overrides or makes, with plain defaults.
package com.fennorix.engine.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fennorix.core.callback.DelayLoadCallback;
import com.fennorix.core.callback.ResultCallback;
import com.fennorix.core.pay.PayCallback;

import java.io.File;
import java.io.FileOutputStream;

public class Game extends Activity {

	public interface BackHandler {
		void handle(Object param);
	}

	private View gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = new View(this);
		gameView.setBackgroundColor(Color.rgb(0x20, 0x70, 0x30));
		setCurrentDisplay(gameView);
	}

	public void setCurrentDisplay(View view) {
		setContentView(view);
	}

	public void setDelayLoadCallback(final DelayLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onDelayLoad();
			}
		});
	}

	public File getScreenshotFile() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(gameView.getWidth(), gameView.getHeight(), Bitmap.Config.ARGB_8888);
		gameView.draw(new Canvas(bitmap));
		File file = new File(getCacheDir(), "screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	public BackHandler getBackHandler() {
		return null;
	}

	public Object getOnlineParam(Object key, Object defaultValue) {
		return defaultValue;
	}

	public void refreshLayoutAddin() {
	}

	public void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void showConfirmDialog(String title, String message, ResultCallback callback) {
	}

	public void doCharge(String itemId, String itemName, String price, PayCallback payCallback,
			int requestCode, Object extra, boolean repeatable) {
	}

	public void trackEvent(String name, Object... values) {
	}

	public void share() {
	}

	public String getAppName() {
		return null;
	}

	public void requestExit() {
		shutdown();
	}

	public boolean isSoundEnabled() {
		return true;
	}

	public boolean dispatchUpdate() {
		return false;
	}

	public void shutdown() {
		finish();
	}
}
