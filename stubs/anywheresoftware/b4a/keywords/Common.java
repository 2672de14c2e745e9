package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/** The language's keywords: files, colours, units, dialogs, activities and small helpers. */
public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	/**
	 * Density starts at 1 and nothing here sets it, so DipToCurrent returns its argument unchanged
	 * (60 gives 60). In B4A, Density is the device's scale, so 60 dip on a 1.5 screen gives 90.
	 */
	public static float Density = 1;

	public static class File {
		/** The assets of the package, read-only. */
		public static String getDirAssets() {
			return "AssetsDir";
		}
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}
		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getPath();
		}
		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}
		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}
		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}
		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}
		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			Copy2(OpenInput(dirSource, fileSource), new FileOutputStream(new java.io.File(dirTarget, fileTarget)));
		}
		/** Copies the stream and closes both. */
		public static void Copy2(InputStream in, OutputStream out) throws IOException {
			try (InputStream i = in; OutputStream o = out) {
				byte[] buffer = new byte[8192];
				for (int n; (n = i.read(buffer)) > 0;)
					o.write(buffer, 0, n);
			}
		}
		/** Reads the file's lines, blank ones included. */
		public static List ReadList(String dir, String fileName) throws IOException {
			List list = new List();
			list.Initialize();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
				for (String line; (line = reader.readLine()) != null;)
					list.getObject().add(line);
			}
			return list;
		}
		public static Map ReadMap(String dir, String fileName) throws IOException {
			Properties p = new Properties();
			try (InputStream in = OpenInput(dir, fileName)) {
				p.load(in);
			}
			Map map = new Map();
			map.Initialize();
			map.getObject().putAll(p);
			return map;
		}
		public static void WriteMap(String dir, String fileName, Map map) throws IOException {
			Properties p = new Properties();
			p.putAll(map.getObject());
			try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
				p.store(out, null);
			}
		}
	}
	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Blue = 0xFF0000FF;
	}
	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}
	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}
	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}
	public static class Application {
		public static String getLabelName() {
			Context c = BA.applicationContext;
			return c.getPackageManager().getApplicationLabel(c.getApplicationInfo()).toString();
		}
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
	public static class LayoutValues {
		DisplayMetrics metrics;

		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels, metrics.heightPixels) / 160 / metrics.density;
		}
	}
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.metrics = ba.context.getResources().getDisplayMetrics();
		return values;
	}
	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper bitmap = new BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}
	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}
	public static long Round(double number) {
		return Math.round(number);
	}
	public static double Floor(double number) {
		return Math.floor(number);
	}
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}
	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	/** Runs the main thread's messages that are due, so that the screen and posted work catch up. */
	public static void DoEvents() {
		MessageQueue queue = Looper.getMainLooper().getQueue();
		while (!queue.isIdle())
			Msgbox.runNextMessage(queue);
	}
	/** Starts an activity module (its class) or an intent. */
	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent or a Class works here; an activity name given as a String, which B4A
		// accepts, fails the cast with ClassCastException.
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}
	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, android.graphics.Bitmap icon, BA ba) {
		return Msgbox.showModal(ba.context, message, title, positive, cancel, negative, icon);
	}
	/** Ends the application's process. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
}
