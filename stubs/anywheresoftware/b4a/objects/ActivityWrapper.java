package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** An activity module's screen: its root layout and the views on it. */
@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}
	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}
	/**
	 * Adds the views of res/layout/NAME.xml. A view whose id is x fills the module's field _x, where
	 * there is one, and raises its events as x_event.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context c = ba.context;
		BALayout vg = getObject();
		int first = vg.getChildCount();
		// Here an Android XML layout resource is inflated, where B4A reads a designer .bal file
		// from the assets. Only the views added at the top level are bound, so a view nested in a
		// panel gets no field or events, unlike B4A.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(layoutFile, "layout", c.getPackageName()), vg, true);
		for (int i = first; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			String name = c.getResources().getResourceEntryName(v.getId());
			ViewWrapper w;
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				w = (ViewWrapper) f.get(ba.activity);
			} catch (NoSuchFieldException e) {
				w = new ViewWrapper<View>();
			}
			w.setObject(v);
			w.innerInitialize(ba, name);
		}
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
	public int getNumberOfViews() {
		return getObject().getChildCount();
	}
	public ViewWrapper<View> GetView(int index) {
		ViewWrapper<View> w = new ViewWrapper<View>();
		w.setObject(getObject().getChildAt(index));
		return w;
	}
	public void Finish() {
		ba.activity.finish();
	}
}
