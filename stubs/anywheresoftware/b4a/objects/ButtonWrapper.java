package anywheresoftware.b4a.objects;

/** A button; a click raises eventName_click. */
public class ButtonWrapper extends LabelWrapper {
}
