package anywheresoftware.b4a;

/** An activity module that collects the items of its options menu. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
