package anywheresoftware.b4a.objects;

/** A timer whose ticks run while it is enabled. This app only switches it off. */
public class Timer {
	private boolean enabled;

	/**
	 * Only stores the flag, so no eventName_tick is ever raised, unlike B4A's Timer.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
