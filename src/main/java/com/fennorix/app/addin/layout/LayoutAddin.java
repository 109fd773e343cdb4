package com.fennorix.app.addin.layout;

import android.graphics.Color;
import android.view.View;

import com.fennorix.app.addin.BaseAddin;

public class LayoutAddin extends BaseAddin {

	// A placeholder strip beside the game: the layout addin's own view is not part of this program.
	public View getView() {
		// Call this only after onCreate, which sets entry.
		View strip = new View(entry);
		strip.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
		return strip;
	}
}
