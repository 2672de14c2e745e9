package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

/** A view that holds other views. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
