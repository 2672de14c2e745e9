package org.mlsoftMLmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/**
 * A menu of items with an icon and a title, opened centred over the activity on a dimmed screen.
 * A click on item i closes it and raises eventName_click(i, title); a click beside it closes it.
 */
public class mlmenu {
	private BA _ba;
	private int _maxvisible, _itemheight, _backcolor, _textcolor;
	private float _textsize;
	private String _eventname;
	private ActivityWrapper _activity;
	private final ArrayList<Object[]> _items = new ArrayList<Object[]>();
	private FrameLayout _overlay;

	/** Starts a new, empty menu; at most maxVisible items show at once, the others scroll. */
	public String _initialize(BA _ba, int _maxvisible, int _itemheight, ActivityWrapper _activity, Object _module,
			int _backcolor, int _textcolor, float _textsize, String _eventname) {
		this._ba = _ba;
		this._maxvisible = _maxvisible;
		this._itemheight = _itemheight;
		this._activity = _activity;
		this._backcolor = _backcolor;
		this._textcolor = _textcolor;
		this._textsize = _textsize;
		this._eventname = _eventname;
		_items.clear();
		return "";
	}
	public String _addmenuitem(String _title, BitmapWrapper _icon) {
		_items.add(new Object[] { _title, _icon.getObject() });
		return "";
	}
	public String _openmenucentered() {
		_closemenu();
		Context c = _ba.context;
		int padding = Common.DipToCurrent(8);
		LinearLayout list = new LinearLayout(c);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(_backcolor);
		for (int i = 0; i < _items.size(); i++) {
			final int index = i;
			final String title = (String) _items.get(i)[0];
			TextView item = new TextView(c);
			item.setText(title);
			item.setTextColor(_textcolor);
			item.setTextSize(_textsize);
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setPadding(padding, 0, padding, 0);
			BitmapDrawable icon = new BitmapDrawable(c.getResources(), (Bitmap) _items.get(i)[1]);
			icon.setBounds(0, 0, _itemheight - 2 * padding, _itemheight - 2 * padding);
			item.setCompoundDrawables(icon, null, null, null);
			item.setCompoundDrawablePadding(padding);
			item.setOnClickListener(v -> {
				_closemenu();
				_ba.raiseEvent(this, _eventname + "_click", index, title);
			});
			list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _itemheight));
		}
		ScrollView scroll = new ScrollView(c);
		scroll.addView(list);
		_overlay = new FrameLayout(c);
		_overlay.setBackgroundColor(0x80000000);
		_overlay.setOnClickListener(v -> _closemenu());
		_overlay.addView(scroll, new FrameLayout.LayoutParams(Common.PerXToCurrent(80, _ba),
				Math.min(_items.size(), _maxvisible) * _itemheight, Gravity.CENTER));
		_activity.AddView(_overlay, 0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		return "";
	}
	private void _closemenu() {
		if (_overlay != null)
			_activity.getObject().removeView(_overlay);
		_overlay = null;
	}
}
