/*
 * Checks the contact screen end to end against a content provider registered for the contacts
 * authority and seeded with Ann and Bob. main opens the screen either from the menu item or from
 * button1. pick builds frmchondanhba from the intent main started, waits for both rows and clicks
 * one. The test then reads CUSTOM_RINGTONE back from every contact.
 */
package com.syravan.ringtone9;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	ContentResolver resolver;

	@Before
	public void twoContacts() {
		// standin.ContactsProvider is registered under ContactsContract.AUTHORITY, so
		// frmchondanhba's query and update calls reach it.
		Robolectric.setupContentProvider(standin.ContactsProvider.class, android.provider.ContactsContract.AUTHORITY);
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
		for (String name : new String[] { "Ann", "Bob" }) {
			ContentValues values = new ContentValues();
			values.put(Contacts.DISPLAY_NAME, name);
			resolver.insert(Contacts.CONTENT_URI, values);
		}
	}
	List<String> ringtones() {
		List<String> ringtones = new ArrayList<String>();
		// Rows come in provider order; a contact with no custom ringtone gives null.
		try (Cursor c = resolver.query(Contacts.CONTENT_URI, new String[] { Contacts.CUSTOM_RINGTONE }, null, null, null)) {
			while (c.moveToNext())
				ringtones.add(c.getString(0));
		}
		return ringtones;
	}
	/** Opens the contact screen that main started, picks the contact at the position, and returns the screen. */
	static frmchondanhba pick(Intent started, int position) throws Exception {
		// This fails early if main started some other screen.
		assertEquals(frmchondanhba.class.getName(), started.getComponent().getClassName());
		frmchondanhba screen = Robolectric.buildActivity(frmchondanhba.class, started).setup().get();
		// The list is filled in activity_create, so the test waits for both rows before it reads
		// them.
		App.idleUntil(() -> screen._lstdanhba.getObject().getChildCount() == 2);
		assertEquals(asList("Ann", "Bob"), App.texts(screen._lstdanhba.getObject()));
		// performItemClick needs no view here. Position and id are the same, so position 1 is Bob.
		screen._lstdanhba.getObject().performItemClick(null, position, position);
		return screen;
	}

	@Test
	public void contactItemOpensTheScreenAndThePickedContactGetsTheTone() throws Exception {
		main a = App.start();
		RingtoneTest.choose(a, "Set Ringtone Contact");
		frmchondanhba screen = pick(shadowOf(a).getNextStartedActivity(), 1);
		// The menu item stored the media store entry under the marimba key that RingtoneTest
		// builds.
		String entry = statemanager._getsetting(null, new RingtoneTest().key);
		assertTrue(entry.startsWith("content://media/"));
		// Only Bob, picked at position 1, gets the entry; Ann keeps null.
		assertEquals(asList(null, entry), ringtones());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void button1OpensTheScreenWhereAPickWithoutAToneChangesNothing() throws Exception {
		main a = App.start();
		a._button1.getObject().performClick();
		frmchondanhba screen = pick(shadowOf(a).getNextStartedActivity(), 0);
		// No entry was saved for the key, so the click returns before the update and the screen
		// stays open.
		assertEquals(asList(null, null), ringtones());
		assertFalse(screen.isFinishing());
	}
}
