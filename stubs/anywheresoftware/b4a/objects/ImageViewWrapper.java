package anywheresoftware.b4a.objects;

import android.widget.ImageView;

/** A view that shows an image. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
