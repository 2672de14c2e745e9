package anywheresoftware.b4a;

/** Holds the Android object that a wrapper stands for. */
public class AbsObjectWrapper<T> {
	private Object object;

	public void setObject(T object) {
		this.object = object;
	}
	@SuppressWarnings("unchecked")
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return (T) object;
	}
	@SuppressWarnings("unchecked")
	public T getObjectOrNull() {
		return (T) object;
	}
	public boolean IsInitialized() {
		return object != null;
	}
}
