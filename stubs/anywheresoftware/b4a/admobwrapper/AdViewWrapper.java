package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for AdMob's banner view (an ad service, not rebuilt here): a plain grey banner that
 * says "Ad". LoadAd raises eventName_receivead, as a banner that got its ad would.
 */
public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		this.ba = ba;
		this.eventName = eventName;
		TextView banner = new TextView(ba.context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.LTGRAY);
		banner.setTextColor(Color.BLACK);
		setObject(banner);
	}
	public void LoadAd() {
		// Raises eventName_receivead every time and requests nothing, unlike the library's AdView,
		// which raises eventName_failedtoreceivead when no ad arrives.
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_receivead"));
	}
}
