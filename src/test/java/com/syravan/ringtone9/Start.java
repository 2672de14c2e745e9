/*
 * Starts the app the way the tests do, then prints the app name and the list rows. It draws main's
 * whole window into a bitmap and writes that bitmap as a PNG, checking nothing.
 */
package com.syravan.ringtone9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.ContactsContract;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host (mvn test -Dtest=Start), prints what the main screen
 * shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Robolectric.setupContentProvider(standin.ContactsProvider.class, ContactsContract.AUTHORITY);
		main activity = App.start();
		System.out.println("App name: " + activity._lbltenapp.getObject().getText());
		System.out.println("Rows: " + App.texts(activity._lstds.getObject()));
		View screen = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's size after layout. It is drawn with the native
		// graphics mode set on the class, so the pixels are real.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, which under Maven is the
		// project folder.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			// PNG is lossless, so Android ignores the quality value of 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/main-screen.png");
	}
}
