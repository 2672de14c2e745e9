/*
 * Checks main's screen after start: the app name, the list rows, and the banner placed just below
 * the list. It also checks how the promo text is filled from HTTP downloads. Other tests cover how
 * pause and resume gate events, how a new instance replaces a paused one, and main's public subs
 * for time format and the seek bar.
 */
package com.syravan.ringtone9;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainScreenTest {
	@Test
	public void startShowsNameRowsAndBannerBelowList() throws Exception {
		main a = App.start();
		assertEquals("OS9 Ringtones", a._lbltenapp.getObject().getText().toString());
		// Each row shows a numbered title, then a second line.
		assertEquals(asList("1.Classic", "A classic phone ring", "2.Marimba", "Soft marimba notes", "3.Beep", "Short digital beep"),
				App.texts(a._lstds.getObject()));
		View banner = a.layout.getChildAt(a.layout.getChildCount() - 1);
		AbsoluteLayout.LayoutParams list = (AbsoluteLayout.LayoutParams) a._lstds.getObject().getLayoutParams();
		// The banner sits one dip below the list's bottom edge. For example, with list y 100 and
		// height 300, and one dip equal to one pixel, the banner's y is 401.
		assertEquals(list.y + list.height + Common.DipToCurrent(1), ((AbsoluteLayout.LayoutParams) banner.getLayoutParams()).y);
	}

	@Test
	public void promoTextIsTheBodyOfASuccessfulDownloadOnly() throws Exception {
		// promoAsked tells the test that the /missing job is done. failureChecked holds the /promo
		// reply until the empty result has been checked.
		CountDownLatch promoAsked = new CountDownLatch(1), failureChecked = new CountDownLatch(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			boolean promo = ex.getRequestURI().getPath().equals("/promo");
			try {
				if (promo) {
					promoAsked.countDown();
					failureChecked.await();
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			ex.sendResponseHeaders(promo ? 200 : 404, promo ? 12 : -1);
			ex.getResponseBody().write(promo ? "market://x=1".getBytes() : new byte[0]);
			ex.close();
		});
		server.start();
		try {
			main a = App.start();
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			// Two jobs are queued: the first fails and the second succeeds.
			main._laythongtinquangcao(base + "/missing");
			main._laythongtinquangcao(base + "/promo");
			// Jobs run one after another: once /promo is asked for, the failed job's result is posted.
			promoAsked.await();
			App.idle();
			// The failed download leaves the promo text empty.
			assertEquals("", a._chuoiquangba);
			failureChecked.countDown();
			App.idleUntil(() -> !a._chuoiquangba.isEmpty());
			assertEquals("market://x=1", a._chuoiquangba);
		} finally {
			// Counting down again here frees the server thread if an assertion failed before the
			// earlier countdown. stop(0) then closes the server without waiting.
			failureChecked.countDown();
			server.stop(0);
		}
	}

	@Test
	public void pauseAndResumeGateEventsAndANewInstanceFinishesThePausedOne() throws Exception {
		main a = App.start();
		ShadowMediaPlayer player = shadowOf(App.player(a));
		float volume = player.getLeftVolume();
		App.controller.pause();
		assertFalse(main.isAnyActivityVisible());
		// setProgress fires the seek bar listener, but main is paused. The event is dropped and
		// the volume below stays unchanged.
		a._media_seekbar2.getObject().setProgress(30);
		assertEquals(volume, player.getLeftVolume(), 0);
		App.controller.resume();
		App.idle();
		assertSame(a, main.mostCurrent);
		a._media_seekbar2.getObject().setProgress(40);
		// Progress 40 gives volume 0.4 once the event reaches main again.
		assertEquals(0.4f, player.getLeftVolume(), 0.001);
		App.controller.pause();
		// A second main built while the first is paused makes the paused one finish.
		main b = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(a.isFinishing());
		assertFalse(b.isFinishing());
		// An unhandled key, such as A, is not consumed.
		assertFalse(b.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		b.onWindowFocusChanged(true);
		// false means no options menu is shown.
		assertFalse(b.onCreateOptionsMenu(new RoboMenu(b)));
	}

	@Test
	public void publicSubsFormatTimeAndSetSeekBarAndLabel() throws Exception {
		// Every data source reports a 2000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		main a = App.start();
		// 125600 ms is 125.6 s. The result shows 6 seconds, not 5, so the fraction is rounded: 2
		// minutes and 6 seconds.
		assertEquals("2:06", main._converttotimeformat(125600));
		a._giatrichon = "beep";
		main._mnu_click(0, "Play");
		main._chuyengiatri(40, "Ringtone: X");
		assertEquals(40, a._media_seekbar1.getObject().getProgress());
		assertEquals("Ringtone: X", a._media_label3.getObject().getText().toString());
	}
}
