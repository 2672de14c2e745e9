/*
 * Drives main's row menu and its player. Clicking a row shows the choice in the label and adds a
 * menu of seven actions as the root layout's last child. Play loads the chosen sound from the
 * app's assets into the MediaPlayer. The buttons and seek bars then resume, pause, seek and set
 * the volume, and the test checks the shadow player's state after each step.
 */
package com.syravan.ringtone9;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MenuPlayerTest {
	/** Clicks row 1 (marimba) and returns the menu it opens. */
	static View openMenu(main a) {
		// Positions are zero-based, so row 1 is the second row, marimba.
		a._lstds.getObject().performItemClick(null, 1, 1);
		// The menu is the view most recently added to the root layout.
		return a.layout.getChildAt(a.layout.getChildCount() - 1);
	}

	@Test
	public void rowClickShowsChoiceAndMenuOfSevenActions() throws Exception {
		main a = App.start();
		View menu = openMenu(a);
		assertEquals("Ringtone: Marimba", a._media_label3.getObject().getText().toString());
		assertEquals(asList("Play", "Set Ringtone", "Set Ringtone Contact", "Set Notification SMS", "Set Alarm",
				"Delete Ringtone", "More app ^^"), App.texts(menu));
		ShadowLog.clear();
		App.find(menu, "More app ^^").performClick();
		// A menu click removes the menu from the layout.
		assertNull(menu.getParent());
		// More app is checked only through the directToMarket log line that main writes under the
		// B4A tag.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("directToMarket")));
	}

	@Test
	public void playLoadsTheChosenAssetAndTheControlsDriveIt() throws Exception {
		// Every source lasts 2000 ms. The transform turns an asset's file descriptor into "offset
		// N", so the loaded source can be compared by its start offset inside the package.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(2000, 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
		main a = App.start();
		App.find(openMenu(a), "Play").performClick();
		ShadowMediaPlayer player = shadowOf(App.player(a));
		long offset = a.getAssets().openFd("marimba.mp3").getStartOffset();
		assertEquals(DataSource.toDataSource("offset " + offset), player.getDataSource());
		assertTrue(a._mediaplayer1.IsPlaying());
		// Advancing the looper clock by 500 ms moves the shadow player's position to 500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Pressing button4 while playing keeps the position. Button5 then pauses, and button4
		// resumes.
		a._media_button4.getObject().performClick();
		assertEquals(500, App.player(a).getCurrentPosition());
		a._media_button5.getObject().performClick();
		assertFalse(a._mediaplayer1.IsPlaying());
		a._media_button4.getObject().performClick();
		assertTrue(a._mediaplayer1.IsPlaying());
		SeekBar bar = a._media_seekbar1.getObject();
		// Progress 50 with fromUser true seeks to half of the 2000 ms duration, giving 1000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		App.idle();
		assertEquals(1000, App.player(a).getCurrentPosition());
		// Progress 25 sets both channels to 0.25.
		a._media_seekbar2.getObject().setProgress(25);
		assertEquals(0.25f, player.getLeftVolume(), 0.001);
		assertEquals(0.25f, player.getRightVolume(), 0.001);
	}
}
