/*
 * Checks the menu actions that install marimba as a system sound. The first action copies the
 * asset to external storage and adds one media store entry. It saves that entry's URI under the
 * key below and writes it to the system setting for ringtone, notification or alarm. Later actions
 * reuse the saved entry. Delete removes the entry and the file, so the next action registers both
 * again.
 */
package com.syravan.ringtone9;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
	final File file = new File(Environment.getExternalStorageDirectory(), "os9ring/marimba.mp3");
	/**
	 * The key is the folder with a trailing slash, the file name and the display name, joined by
	 * hyphens. With parent "/x/os9ring" it is "/x/os9ring/-marimba.mp3-Marimba".
	 */
	final String key = file.getParent() + "/-marimba.mp3-Marimba";

	/** Chooses marimba, then the menu item. */
	static void choose(main a, String item) {
		App.find(MenuPlayerTest.openMenu(a), item).performClick();
	}
	static int entries(ContentResolver resolver) {
		// This counts every audio entry in external storage, not only marimba's.
		try (Cursor c = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
			return c.getCount();
		}
	}

	@Test
	public void setRingtoneCopiesAndRegistersOnceThenReusesTheSavedEntry() throws Exception {
		main a = App.start();
		ContentResolver resolver = a.getContentResolver();
		choose(a, "Set Ringtone");
		assertEquals(a.getAssets().openFd("marimba.mp3").getLength(), file.length());
		String entry = Settings.System.getString(resolver, Settings.System.RINGTONE);
		assertTrue(entry.startsWith("content://media/"));
		assertEquals("Successfull Set As Phone Ringtone!", ShadowToast.getTextOfLatestToast());
		// The copy is replaced by one byte and the in-memory settings are dropped. The second Set
		// Ringtone must find the saved entry in the settings file, and it neither copies again
		// (length stays 1) nor adds a second entry.
		Files.write(file.toPath(), new byte[] { 1 });
		statemanager._process_globals();
		choose(a, "Set Ringtone");
		assertEquals(1, file.length());
		assertEquals(1, entries(resolver));
		assertEquals(entry, statemanager._getsetting(null, key));
	}

	@Test
	public void notificationAndAlarmBecomeTheDefaults() throws Exception {
		main a = App.start();
		ContentResolver resolver = a.getContentResolver();
		choose(a, "Set Notification SMS");
		String entry = statemanager._getsetting(null, key);
		assertEquals(entry, Settings.System.getString(resolver, Settings.System.NOTIFICATION_SOUND));
		assertEquals("Successfull Set As Message Ringtone!", ShadowToast.getTextOfLatestToast());
		choose(a, "Set Alarm");
		assertEquals(entry, Settings.System.getString(resolver, Settings.System.ALARM_ALERT));
		assertEquals("Successfull Set As Alarm Ringtone!", ShadowToast.getTextOfLatestToast());
		// Setting notification and alarm leaves the phone ringtone untouched.
		assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
	}

	@Test
	public void deleteRemovesTheEntryAndTheFileAndSettingItAgainRegistersItAnew() throws Exception {
		main a = App.start();
		choose(a, "Set Ringtone");
		choose(a, "Delete Ringtone");
		assertEquals(0, entries(a.getContentResolver()));
		assertFalse(file.exists());
		assertEquals("Deleted Ringtone From SD Card!May be restart to see!", ShadowToast.getTextOfLatestToast());
		// After a delete, no file and no entry exist. A new entry is registered, and the saved key
		// now points at it.
		choose(a, "Set Ringtone");
		assertEquals(1, entries(a.getContentResolver()));
		assertEquals(statemanager._getsetting(null, key), Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
	}

	@Test
	public void savedSettingsAreReadBackInANewProcessAndUnsetOnesAreEmpty() throws Exception {
		App.start();
		// These subs do not read their BA argument, so null is accepted.
		statemanager._setsetting(null, "a-b-c", "content://x");
		statemanager._savesettings(null);
		// Dropping the map makes _getsetting read back what _savesettings wrote. "d-e-f" was never
		// set and gives "".
		statemanager._process_globals();
		assertEquals("content://x", statemanager._getsetting(null, "a-b-c"));
		assertEquals("", statemanager._getsetting(null, "d-e-f"));
	}
}
