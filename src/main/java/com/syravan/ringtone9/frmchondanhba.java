/*
 * Lists the device's contacts and gives the picked contact a custom ringtone, a media store URI
 * that statemanager holds under a key made from the three static strings. onCreate builds the
 * process BA once per process and a new activity BA for each instance. It then raises the globals
 * and activity_create subs, which load the layout and fill the list from the contacts provider. A
 * row click reads the saved URI, writes it to that contact's row, shows a toast and finishes.
 * onResume and onPause set the shared paused flag, so events raised while the screen is paused are
 * dropped unless they are allowed during pause.
 */
package com.syravan.ringtone9;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class frmchondanhba extends Activity {
	/**
	 * The static subs reach every view and the content resolver through this field. It is null
	 * from onPause until the next onResume, so a sub that runs in that window has no activity to
	 * use.
	 */
	public static frmchondanhba mostCurrent;
	/**
	 * This stays true until the first onCreate of the process ends. It limits the process BA and
	 * its sub table to one build, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    public static Class<?> getObject() {
		return frmchondanhba.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       if (isFirst) {
			// A process BA is made with no layout and no parent BA. Later instances, such as one
			// created after a rotation, reuse it along with its sub table.
			processBA = new BA(this.getApplicationContext(), null, null, "com.syravan.ringtone9", "com.syravan.ringtone9.frmchondanhba");
			processBA.loadHtSubs(this.getClass());
		}
        // Window features must be requested before setContentView on the next lines; Android
        // rejects the request once content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // This is set before any sub is raised, because _activity_create and _napdanhba read their
        // state through mostCurrent.
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "com.syravan.ringtone9", "com.syravan.ringtone9.frmchondanhba");
        // The weak reference lets the shared process BA point at this activity's BA without
        // keeping a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // This screen may be the first of the process: the process globals of all modules run first.
        main.initializeProcessGlobals();
        // allowDuringPause is true because the paused flag is cleared only in onResume, which has
        // not run yet. globals runs on every create, so each instance gets a new list wrapper
        // before the layout is loaded.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (frmchondanhba) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst before the next line clears it. It is therefore true
        // only for the process's first instance.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        processBA.setActivityPaused(false);
	}
    @Override
	public void onPause() {
		super.onPause();
        processBA.setActivityPaused(true);
        // The paused flag is set first, so any event raised after this point is dropped instead of
        // reaching a sub that would find mostCurrent null.
        mostCurrent = null;
	}
    public Common __c = null;
/**
 * These three statics outlive every activity instance and are reset only by _process_globals.
 * Together they form the settings key that _lstdanhba_itemclick reads.
 */
public static String _thumuc ="";
public static String _tenfile ="";
public static String _tenhienthi ="";
public anywheresoftware.b4a.objects.ListViewWrapper _lstdanhba = null;
public com.syravan.ringtone9.main _main = null;
public com.syravan.ringtone9.statemanager _statemanager = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before _napdanhba runs, since that sub clears and fills _lstdanhba.
mostCurrent._activity.LoadLayout("frmchondanhba",mostCurrent.activityBA);
_napdanhba();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lstdanhba = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
// Lists the phone's contacts by name. Each row's value is the contact's id.
public static String  _napdanhba() throws Exception{
Cursor _crs = null;
// Clearing first means a second call does not add the same contacts twice.
mostCurrent._lstdanhba.Clear();
// The projection fixes column 0 as _ID and column 1 as DISPLAY_NAME. There is no selection and no
// sort order, so rows come in the provider's order; ContactsTest expects Ann then Bob, the order
// they were inserted.
_crs = mostCurrent.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,new String[]{ContactsContract.Contacts._ID,ContactsContract.Contacts.DISPLAY_NAME},null,null,null);
// A null cursor leaves the list empty and no error is raised.
if (_crs == null) { 
return "";
 };
while (_crs.moveToNext()) { 
// The display name is the visible text and the _ID string is the row value. That value is handed
// to _lstdanhba_itemclick as _value.
mostCurrent._lstdanhba.AddSingleLine2(_crs.getString(1),_crs.getString(0));
 };
_crs.close();
return "";
}
// The chosen contact gets the media store entry that main cached for the ringtone. Without one
// (no ringtone chosen) nothing changes.
public static String  _lstdanhba_itemclick(int _position,Object _value) throws Exception{
String _uri = "";
ContentValues _values = null;
// The key example: with _thumuc "/x/os9ring/", _tenfile "marimba.mp3" and _tenhienthi "Marimba",
// the key is "/x/os9ring/-marimba.mp3-Marimba". With all three empty it is "--".
_uri = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi);
// statemanager gives "" for an unset key, so this branch covers every pick made before a URI was
// saved. In that case the screen stays open.
if ((_uri).equals("")) { 
return "";
 };
_values = new ContentValues();
_values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,_uri);
// Only the row whose _ID equals the clicked row's value is updated. For example, clicking Bob at
// position 1 passes Bob's id as the single selection argument.
mostCurrent.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI,_values,ContactsContract.Contacts._ID+"=?",new String[]{BA.ObjectToString(_value)});
// True asks for the long toast duration. The text comes from main._laykey with the
// "set_contact_ok" key and the English text as a fallback.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._main._laykey("set_contact_ok","Successfull Set As Contact Ringtone!"),anywheresoftware.b4a.keywords.Common.True);
// The screen finishes only after an update; the empty-URI return above leaves it open.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_thumuc = "";
_tenfile = "";
_tenhienthi = "";
return "";
}
}
