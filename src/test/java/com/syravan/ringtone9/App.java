/*
 * Test helpers that start main as a fresh process would and then wait on the main looper. They
 * also read views by text or reach into private fields. start() resets the statics that would
 * otherwise carry over between tests, since all tests share one JVM. It then waits through
 * idleUntil until main reports that its first layout is done. texts and find walk the view tree
 * depth first, in child order.
 */
package com.syravan.ringtone9;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/** Runs the app under Robolectric as a new process would, and reads what its screens show. */
final class App {
	/** The controller of the main activity that start() made. */
	static ActivityController<main> controller;

	/** Clears the statics that a new process starts without, starts main and waits for its layout. */
	static main start() throws Exception {
		main.isFirst = true;
		main.previousOne = null;
		// frmchondanhba keeps its own first-run flag and current instance. These must be reset
		// too, or a contact screen would reuse the previous test's process BA.
		frmchondanhba.isFirst = true;
		frmchondanhba.mostCurrent = null;
		// processGlobalsRun is private, so reflection is the only way to clear it. Without this,
		// main.initializeProcessGlobals would skip the globals of a new test.
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		// setup() takes the activity through create, start, resume and a visible window.
		controller = Robolectric.buildActivity(main.class).setup();
		main activity = controller.get();
		// Both conditions are needed; mostCurrent must be this instance, not one left from an
		// earlier start.
		idleUntil(() -> main.afterFirstLayout && main.mostCurrent == activity);
		return activity;
	}
	/** Runs the main looper, its clock going on, until the condition holds (at most about 5 s). */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// The loop runs at most 500 rounds of 10 ms looper time, about 5 s in all. The first 50
		// rounds do not sleep; later ones also sleep 10 ms of real time so background threads,
		// such as HTTP jobs, can post their results.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(i < 50 ? 0 : 10);
		}
		// The final idle runs messages that are already due even when the condition held before
		// the first round.
		idle();
	}
	/** Runs the main looper's messages that are due. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	/** The Android player behind main's player. */
	static MediaPlayer player(main activity) throws Exception {
		// mp is a private field of MediaPlayerWrapper, so it is read by reflection.
		Field mp = MediaPlayerWrapper.class.getDeclaredField("mp");
		mp.setAccessible(true);
		return (MediaPlayer) mp.get(activity._mediaplayer1);
	}
	/** The texts of the text views under the view, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// A view's own text comes before its children's texts, giving pre-order: a row's title,
		// then its second line.
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}
	/** The text view under the view that shows the text. */
	static TextView find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// The first match in depth-first order wins; null means no text view under the
				// view shows exactly that text.
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
