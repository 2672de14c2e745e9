package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/** Modal dialogs: the main thread runs a nested message loop until the dialog closes. */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	private static Method next, recycle;

	/** Shows the dialog and waits for it; returns the DialogInterface.BUTTON_* pressed, BUTTON_NEUTRAL when none was. */
	public static int showModal(Context context, String message, String title, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener listener = (d, which) -> result[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(context.getResources(), icon));
		AlertDialog dialog = builder.show();
		visible = dialog;
		try {
			while (dialog.isShowing())
				runNextMessage(context.getMainLooper().getQueue());
		} finally {
			visible = null;
		}
		return result[0];
	}
	/** Takes the next message of the queue, waiting for one if none is due, and dispatches it. */
	public static void runNextMessage(MessageQueue queue) {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
				recycle = Message.class.getDeclaredMethod("recycleUnchecked");
				recycle.setAccessible(true);
			}
			Message msg = (Message) next.invoke(queue);
			msg.getTarget().dispatchMessage(msg);
			recycle.invoke(msg);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	public static void dismiss(boolean keepDismissing) {
		if (visible != null && visible.isShowing()) {
			isDismissing = keepDismissing;
			visible.dismiss();
		}
	}
}
