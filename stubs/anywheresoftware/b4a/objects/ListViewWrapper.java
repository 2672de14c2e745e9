package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** A list of one- or two-line rows, each with a value; a click raises eventName_itemclick(position, value). */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final TwoLinesLayout twoLines = new TwoLinesLayout();
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return items.size();
		}
		@Override
		public Object getItem(int position) {
			return items.get(position)[2];
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = new LinearLayout(parent.getContext());
			row.setOrientation(LinearLayout.VERTICAL);
			row.setGravity(android.view.Gravity.CENTER_VERTICAL);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
			row.addView(line(twoLines.Label.getObject(), (String) items.get(position)[0]));
			if (items.get(position)[1] != null)
				row.addView(line(twoLines.SecondLabel.getObject(), (String) items.get(position)[1]));
			return row;
		}
	};

	/** The look of the rows: the two lines' labels and the row height. */
	public static class TwoLinesLayout {
		public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
		int itemHeight = Common.DipToCurrent(60);

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	private static TextView line(TextView template, String text) {
		TextView t = new TextView(template.getContext());
		t.setText(text);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		t.setTextColor(template.getTextColors());
		t.setTypeface(template.getTypeface());
		return t;
	}
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		ListView lv = getObject();
		twoLines.Label.setObject(new TextView(lv.getContext()));
		twoLines.SecondLabel.setObject(new TextView(lv.getContext()));
		lv.setAdapter(adapter);
		lv.setOnItemClickListener((parent, view, position, id) ->
			ba.raiseEvent(this, eventName + "_itemclick", position, items.get(position)[2]));
	}
	public TwoLinesLayout getTwoLinesLayout() {
		return twoLines;
	}
	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}
	/**
	 * Single lines use the two-line layout's Label and its 60-dip row height here, while B4A gives
	 * them their own SingleLineLayout with its own label and item height.
	 */
	public void AddSingleLine2(String text, Object value) {
		AddTwoLines2(text, null, value);
	}
	public void AddTwoLines2(String text1, String text2, Object value) {
		items.add(new Object[] { text1, text2, value });
		adapter.notifyDataSetChanged();
	}
}
