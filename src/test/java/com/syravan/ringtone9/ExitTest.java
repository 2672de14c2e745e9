/*
 * Checks the exit dialog and its three buttons. The dialog is reached through the back key or the
 * Exit text on main's screen. Msgbox.showModal spins a nested message loop while the dialog shows,
 * so a test cannot press a button after opening it. Instead, answer queues the press behind the
 * message that opens the dialog, and App.idle runs both. Each answer must end the process and may
 * start a viewing intent.
 */
package com.syravan.ringtone9;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/** Runs what posts the opening of the dialog, posts a press of the button, checks the process ended and returns the intent started. */
	static Intent answer(main a, Runnable open, int button) {
		// The killed-process record is cleared so wasKilled below reflects only this answer.
		ShadowProcess.clearKilledProcesses();
		open.run();
		// The press is posted after the opening, so the nested loop inside showModal dispatches it
		// once the dialog is up.
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
		App.idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// The result is null when the chosen button starts nothing, as Cancel does.
		return shadowOf(a).getNextStartedActivity();
	}
	static Intent exitButton(main a, int button) {
		// The Exit click is posted rather than run at once, so it opens the dialog inside
		// App.idle, ahead of the queued press.
		return answer(a, () -> a.layout.post(() -> App.find(a.layout, "Exit").performClick()), button);
	}

	@Test
	public void backAsksTheQuestionAndCancelOpensNothing() throws Exception {
		main a = App.start();
		// Cancel starts nothing, but the process is still killed, as answer asserts.
		assertNull(answer(a, () -> a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)),
				AlertDialog.BUTTON_NEGATIVE));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("More apps^^", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Rate it", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void moreAppsOpensThePromoTextOrElseTheSearchLink() throws Exception {
		main a = App.start();
		Intent search = exitButton(a, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		// _chuoiquangba is empty after start, so More apps falls back to the publisher search
		// link.
		assertEquals("market://search?q=pub:SamplePublisher", search.getDataString());
		// A non-empty _chuoiquangba is opened as the link.
		a._chuoiquangba = "https://promo.example/apps";
		assertEquals("https://promo.example/apps", exitButton(a, AlertDialog.BUTTON_POSITIVE).getDataString());
		// More apps leaves main running; Rate it, in the next test, finishes it.
		assertFalse(a.isFinishing());
	}

	@Test
	public void rateItOpensTheMarketPageAndFinishes() throws Exception {
		main a = App.start();
		assertEquals("market://details?id=com.syravan.ringtone9", exitButton(a, AlertDialog.BUTTON_NEUTRAL).getDataString());
		assertTrue(a.isFinishing());
	}
}
