/*
 * Runs one Robolectric test that builds the launcher activity through create, start and resume,
 * makes it visible, then sizes and draws its whole window into a bitmap saved as a PNG file.
 */
package com.obrovex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Plays Android for the README's start command: the Application, then the launcher activity to
// resumed; writes a picture of the screen to target/start.png. Not part of the test run.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHost {
	@Test
	public void start() throws Exception {
		TMainActivity a = Robolectric.buildActivity(TMainActivity.class).setup().visible().get();
		View root = a.getWindow().getDecorView();
		// Measuring and laying out by hand at 720 by 1280 pixels gives the tree a fixed size
		// before drawing; that is the qualifiers' 360dp by 640dp at xhdpi's factor of 2.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
