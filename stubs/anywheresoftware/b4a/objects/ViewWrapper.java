package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A view of a module's layout; its events are raised as eventName_event. */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Hooks the view's events to the module's subs. */
	public void innerInitialize(final BA ba, final String eventName) {
		// Only the click event is hooked here; B4A also raises eventName_longclick where that sub
		// exists.
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
	}
	/** The top of the view in its layout, known before the layout is measured. */
	public int getTop() {
		return ((AbsoluteLayout.LayoutParams) getObject().getLayoutParams()).y;
	}
	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
