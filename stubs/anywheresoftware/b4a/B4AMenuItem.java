package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options menu item of an activity module; a click raises eventName_click. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
