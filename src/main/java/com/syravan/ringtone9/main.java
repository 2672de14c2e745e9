/*
 * Runs the main screen of a ringtone app. It lists ringtones read from a text asset and plays them
 * from the app's assets. For a chosen ringtone it can copy the file to external storage, register
 * it in the media store and set it as the phone, contact, notification or alarm tone, or delete
 * it. Android lifecycle callbacks create a process-wide processBA once, wait for the first layout,
 * then build activityBA and raise activity_create and activity_resume. The static mostCurrent
 * field points at the instance on screen, and most static handlers reach their views and helpers
 * through it, so they need a current instance.
 */
package com.syravan.ringtone9;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers and the posted
	 * runnables read the live instance through it.
	 */
	public static main mostCurrent;
	/**
	 * Static guard shared with WaitForLayout so that afterFirstLayout runs once per onCreate, even
	 * though the polling runnable may fire several times.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA or reuses it.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the process-level initialisers only once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a later onCreate
     * can finish it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
	 
    /**
     * Returns the class object that is passed as the event target, for example to the download job
     * and the popup menu, so their callbacks reach this class's handlers.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Lazily cached results of processBA.subExists for the key handlers; null means not yet looked
	 * up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The first creation in the process builds processBA and records the screen density. Later
       // creations instead finish a leftover paused instance that is not this one.
       if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syravan.ringtone9", "com.syravan.ringtone9.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        mostCurrent = this;
		// The old activity-level reference is dropped until afterFirstLayout builds a new
		// activityBA for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // Views have no size until layout has run, so creation continues in WaitForLayout, which
	    // polls every 5 ms.
	    BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Builds activityBA and the activity wrapper, then initialises the globals, raises
	 * activity_create with the current isFirst value and finally raises the first activity_resume.
	 * onResume posts no resume for this first pass because activityBA is still null at that point.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending, and its own
        // WaitForLayout pass will do this work.
        if (this != mostCurrent)
            return;
		activityBA = new BA(this, layout, processBA, "com.syravan.ringtone9", "com.syravan.ringtone9.main");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.syravan.ringtone9.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals have to be set before per-activity globals and before activity_create
        // reads the constants that they hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler can start another activity or close this one, which may
		// pause it and clear mostCurrent. In that case no resume is raised.
		if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 and later, so that
        // menu items added during activity_create are picked up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection is used, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // When a hook handles menu creation it takes over completely and the collected items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were ever added means no options menu is shown.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged for the bar are shown in the action bar if there is room; the
                    // reflective call is only tried on API 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased so that the click event matches a handler named in
            // lowercase, such as name_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button. It is consumed here, and every other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so that the menu is shown; the hook only gets a chance to adjust it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a handler exists, which avoids the dispatch cost on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item's title as the sender when a menu item is tapped, and
	 * reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;  
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // subExists is asked once per instance and the answer is reused for later key presses.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later a Back press is consumed at once and the handler runs on a later
            // message loop pass, so any finish happens outside the key callback.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // For other keys the handler runs at once; if it does not consume the key, default
            // handling such as volume keys still applies.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result for Back
         * finishes the activity, and a false result for any other key returns false so the caller
         * falls back to the default behaviour.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same lazy lookup as onKeyDown; the key-up event is consumed unless the handler returns
        // false.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so that later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run, so there is nothing to pause and no
        // event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so that no dialog outlives the
		// paused activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The flag passed to activity_pause is true when the activity is finishing, which the log
        // calls UserClosed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is non-null only after the first layout pass. Before that, afterFirstLayout
        // raises the first resume itself, so posting one here would raise it twice.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume one message later, but only if the instance it was posted for is
     * still the current one. A pause or a newer instance in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes. The intent data goes to
        // processBA.onActivityResult alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view wrappers for the
		// new instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the runnable re-posts itself and
			// tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params so that later layouts keep the
			// size the activity first saw.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    public Common __c = null;
	
/**
 * Process-level constants filled by _process_globals: the external folder name, the extension
 * added to ringtone names, the address downloaded at start and the ad ids.
 */
public static String _tenthumucok ="";
public static String _dinhdangnhac ="";
public static String _duongdantxt ="";
public static String _maadmob ="";
public static String _mastartapp ="";
/**
 * Link opened by the More apps button; it stays empty until the download job with the name laytt
 * succeeds.
 */
public static String _chuoiquangba ="";
 public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
/**
 * Original name of the ringtone last picked in the list; _mnu_click builds the asset and file
 * names from it.
 */
public static String _giatrichon ="";
/**
 * Text colours for the list's first and second lines, set by _taotongmau and applied by
 * _chinhsualv.
 */
public static int _mauchu1 =0;
public static int _mauchu2 =0;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstds = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _media_seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _media_seekbar2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _media_button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _media_button5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _media_label3 = null;
public org.mlsoftMLmenu.mlmenu _mnu = null;
public anywheresoftware.b4a.objects.collections.List _dsb = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltenapp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagelogo = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchoi = null;
public com.mobilecore.plugin.b4a.MobilecoreHelper _mmobilecorehelper = null;
public com.vncoder.startAppInAppPlus.startAppInAppPlus _sta = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.syravan.ringtone9.frmchondanhba _frmchondanhba = null;
public com.syravan.ringtone9.statemanager _statemanager = null;

/**
 * Reports whether this activity or frmchondanhba currently has an instance on screen, judged by
 * whether each class's mostCurrent is set.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frmchondanhba.mostCurrent != null);
return vis;}
/**
 * The order matters. The layout must load first because _quangcao places the ad under the list's
 * bounds. _napfont must load the font before _thuchien fills the list and _chinhsualv applies the
 * font and the colours set by _taotongmau.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap2 = null;
mostCurrent._activity.LoadLayout("ds",mostCurrent.activityBA);
_quangcao(_maadmob,_mastartapp);
_laythongtinquangcao(_duongdantxt);
_taotongmau();
mostCurrent._mediaplayer1.Initialize2(processBA,"MediaPlayer1");
mostCurrent._giatrichon = "";
_napfont();
_bitmap2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The list gets an image background from the asset, and the activity and the logo both get the
// 512.png asset.
_bitmap2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trongsuot.png");
mostCurrent._lstds.SetBackgroundImage(_bitmap2.getObject());
mostCurrent._activity.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"512.png").getObject());
mostCurrent._imagelogo.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"512.png").getObject());
mostCurrent._lbltenapp.setText(anywheresoftware.b4a.keywords.Common.Application.getLabelName());
_thuchien("list.txt");
return "";
}
/**
 * Back shows the exit dialog. Returning false means the key is not consumed, so for Back
 * HandleKeyDelayed.runDirectly then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exit_click();
return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("err");
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Opens the frmchondanhba screen.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._frmchondanhba.getObject());
return "";
}
/**
 * Sets each list item to 50 dip, with 17 pt first lines and 12 pt second lines, and applies the
 * loaded font and the two text colours. DoEvents lets the list redraw.
 */
public static String  _chinhsualv() throws Exception{
mostCurrent._lstds.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._lstds.getTwoLinesLayout().Label.setTextSize(17);
mostCurrent._lstds.getTwoLinesLayout().Label.setTextColor(_mauchu1);
mostCurrent._lstds.getTwoLinesLayout().SecondLabel.setTextSize(12);
mostCurrent._lstds.getTwoLinesLayout().SecondLabel.setTextColor(_mauchu2);
mostCurrent._media_label3.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._lstds.getTwoLinesLayout().Label.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._lstds.getTwoLinesLayout().SecondLabel.setTypeface(mostCurrent._myfont.getObject());
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Moves the position seek bar and sets the label text.
 */
public static String  _chuyengiatri(int _giatrichuyen,String _mangu) throws Exception{
mostCurrent._media_seekbar1.setValue(_giatrichuyen);
mostCurrent._media_label3.setText(_mangu);
return "";
}
/**
 * Formats milliseconds as minutes and two-digit seconds, for example 125400 ms rounds to 125 s,
 * giving 2 minutes and 5 seconds, shown as "2:05".
 */
public static String  _converttotimeformat(int _milliseconds) throws Exception{
int _seconds = 0;
int _minutes = 0;
_seconds = (int) (anywheresoftware.b4a.keywords.Common.Round(_milliseconds/(double)1000));
_minutes = (int) (anywheresoftware.b4a.keywords.Common.Floor(_seconds/(double)60));
_seconds = _seconds%60;
return anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,1,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconds,2,0);
}
// Action: 0 ringtone, 1 contact ringtone, 2 notification, 3 alarm, 4 delete.
// The media store entry for a file is cached in the settings under "folder-file-title".
public static String  _datlamnhacchuong(String _thumuc,String _tenfile,String _tenhienthi,int _action) throws Exception{
anywheresoftware.b4a.phone.RingtoneManagerWrapper _manager = null;
String _path = "";
_manager = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
// Delete returns the string form of True; every other action returns an empty string.
if (_action==4) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi)).equals("") == false) { 
// The media store entry, if one was cached, is removed before the file itself is deleted. The
// cached setting is cleared, so the file is registered anew when it is set again.
_manager.DeleteRingtone(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi,"");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.File.Delete(_thumuc,_tenfile);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_laykey("delete_ok","Deleted Ringtone From SD Card!May be restart to see!"),anywheresoftware.b4a.keywords.Common.True);
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
// A cached media store entry is reused, so setting the same file again does not add a second
// entry. Otherwise the file is added with the flags true, true, true, false and the result is
// cached and saved. For folder F, file bell.mp3 and title Bell the key is F-bell.mp3-Bell.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi)).equals("") == false) { 
_path = mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi);
 }else {
_path = _manager.AddToMediaStore(_thumuc,_tenfile,_tenhienthi,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,_thumuc+"-"+_tenfile+"-"+_tenhienthi,_path);
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.Log(_path);
if (_action==0) { 
_manager.SetDefault(_manager.RINGTONE,_path);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_laykey("set_phone_ringtone_ok","Successfull Set As Phone Ringtone!"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_action==1) { 
// The contact screen reads these three fields to know which file to assign, so they must be set
// before it starts.
mostCurrent._frmchondanhba._thumuc = _thumuc;
mostCurrent._frmchondanhba._tenfile = _tenfile;
mostCurrent._frmchondanhba._tenhienthi = _tenhienthi;
mostCurrent._mmobilecorehelper.showInterstitial();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._frmchondanhba.getObject());
 };
if (_action==2) { 
_manager.SetDefault(_manager.NOTIFICATION,_path);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_laykey("set_phone_message_ok","Successfull Set As Message Ringtone!"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_action==3) { 
_manager.SetDefault(_manager.ALARM,_path);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_laykey("set_phone_alarm_ok","Successfull Set As Alarm Ringtone!"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Shows a three-button dialog. More apps opens _chuoiquangba when it has been downloaded and
 * otherwise a store search. Rate it opens the store page for this package and finishes the
 * activity. Every branch ends by calling ExitApplication.
 */
public static String  _exit_click() throws Exception{
int _kq = 0;
anywheresoftware.b4a.objects.IntentWrapper _iwp = null;
_kq = anywheresoftware.b4a.keywords.Common.Msgbox2(_laykey("thankyou","Thank you for your using, please rate it and view more apps ^^"),"More apps","More apps^^","Rate it","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_kq==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_iwp = new anywheresoftware.b4a.objects.IntentWrapper();
if ((mostCurrent._chuoiquangba).equals("")) { 
_iwp.Initialize(_iwp.ACTION_VIEW,"market://search?q=pub:SamplePublisher");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_iwp.getObject());
 }else {
_iwp.Initialize(_iwp.ACTION_VIEW,mostCurrent._chuoiquangba);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_iwp.getObject());
 };
 };
// The "Rate it" button is the dialog's cancel button.
if (_kq==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_iwp = new anywheresoftware.b4a.objects.IntentWrapper();
_iwp.Initialize(_iwp.ACTION_VIEW,"market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_iwp.getObject());
 };
if (_kq==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._activity.Finish();
 };
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Runs the process-level initialisers of the download service, this class, frmchondanhba and
 * statemanager once. Checked exceptions come back wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
main._process_globals();
com.syravan.ringtone9.frmchondanhba._process_globals();
com.syravan.ringtone9.statemanager._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates fresh wrappers for the current instance. This runs on each activity creation, so the
 * view and helper fields never carry over from a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._chuoiquangba = "";
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lstds = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._media_seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._media_seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._media_button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._media_button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._media_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mnu = new org.mlsoftMLmenu.mlmenu();
mostCurrent._dsb = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbltenapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imagelogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._giatrichon = "";
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._pnlchoi = new anywheresoftware.b4a.objects.PanelWrapper();
_mauchu1 = 0;
_mauchu2 = 0;
mostCurrent._mmobilecorehelper = new com.mobilecore.plugin.b4a.MobilecoreHelper();
mostCurrent._sta = new com.vncoder.startAppInAppPlus.startAppInAppPlus();
return "";
}
/**
 * Handles the download started by _laythongtinquangcao; only a successful job named laytt stores
 * its text as the More apps link. The job is released whether or not it succeeded.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
if (_job._jobname.equals("laytt")) { 
mostCurrent._chuoiquangba = _job._getstring();
 };
 };
_job._release();
return "";
}
/**
 * Creates the folder under external storage and copies the asset there only if the file is
 * missing, so an existing copy is left as it is.
 */
public static String  _kiemtravatao(String _thumuc,String _tenfile) throws Exception{
String _path = "";
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_thumuc);
_path = (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_thumuc+"/");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_tenfile)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tenfile,_path,_tenfile);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
 };
return "";
}
// Looks up a string resource by name, falling back to the given default text.
public static String  _laykey(String _aid,String _adefaulttext) throws Exception{
anywheresoftware.b4a.objects.collections.Map _schema = null;
try {
_schema = new anywheresoftware.b4a.objects.collections.Map();
_schema.Initialize();
_schema.Put(_aid,_adefaulttext);
_adefaulttext = BA.ObjectToString(AndroidResources.GetApplicationStrings(_schema).Get(_aid));
 }
catch (Exception e) {
			processBA.setLastException(e); 
		}
return _adefaulttext;
}
/**
 * Starts an asynchronous download whose result arrives in _jobdone under the name laytt; the
 * method returns before the download ends.
 */
public static String  _laythongtinquangcao(String _duongdantxt) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,"laytt",main.getObject());
_job._download(_duongdantxt);
return "";
}
/**
 * The clicked value is the original name stored by AddTwoLines2. The popup menu is rebuilt on
 * every click with seven entries at indexes 0 to 6, and its mnu prefix sends clicks to _mnu_click.
 */
public static String  _lstds_itemclick(int _position,Object _value) throws Exception{
mostCurrent._giatrichon = BA.ObjectToString(_value);
mostCurrent._media_label3.setText("Ringtone: "+_viethoachudau(mostCurrent._giatrichon));
mostCurrent._mmobilecorehelper.showStickee();
mostCurrent._mnu._initialize(mostCurrent.activityBA,8,anywheresoftware.b4a.keywords.Common.DipToCurrent(40),mostCurrent._activity,main.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.White,15,"mnu");
mostCurrent._mnu._addmenuitem(_laykey("play","Play"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m0.png"));
mostCurrent._mnu._addmenuitem(_laykey("set_ringtone","Set Ringtone"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m1.png"));
mostCurrent._mnu._addmenuitem(_laykey("set_ringtone_contact","Set Ringtone Contact"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m2.png"));
mostCurrent._mnu._addmenuitem(_laykey("set_notification_sms","Set Notification SMS"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m3.png"));
mostCurrent._mnu._addmenuitem(_laykey("set_alarm","Set Alarm"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m4.png"));
mostCurrent._mnu._addmenuitem(_laykey("delete_ringtone","Delete Ringtone"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m5.png"));
mostCurrent._mnu._addmenuitem(_laykey("more_app","More app ^^"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m6.png"));
mostCurrent._mnu._openmenucentered();
return "";
}
/**
 * Starts or resumes playback only when nothing is playing, so a second press does not restart the
 * track.
 */
public static String  _media_button4_click() throws Exception{
if (mostCurrent._mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mediaplayer1.Play();
 };
return "";
}
/**
 * Stops the timer together with playback.
 */
public static String  _media_button5_click() throws Exception{
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediaplayer1.Stop();
return "";
}
public static String  _media_seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// The seek bar runs from 0 to 100 as a percentage of the track. For example, a value of 25 on a
// 200000 ms track seeks to 50000 ms. Values that the code sets itself are not sought.
if (_userchanged) { 
mostCurrent._mediaplayer1.setPosition((int) (_value/(double)100*mostCurrent._mediaplayer1.getDuration()));
if (mostCurrent._mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mediaplayer1.Play();
 };
 };
return "";
}
/**
 * Maps the 0 to 100 seek bar to volume 0.0 to 1.0 on both channels, for example 40 gives 0.4.
 */
public static String  _media_seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._mediaplayer1.SetVolume((float) (_value/(double)100),(float) (_value/(double)100));
return "";
}
public static String  _mediaplayer1_complete() throws Exception{
return "";
}
/**
 * Menu index 6 opens the store and 0 plays the asset. Indexes 1 to 5 become actions 0 to 4 of
 * _datlamnhacchuong, for example index 3 becomes action 2, notification. For a pick named bell the
 * file name is bell.mp3.
 */
public static String  _mnu_click(int _kq,String _title) throws Exception{
String _duongdantruyxuat = "";
String _path = "";
_duongdantruyxuat = mostCurrent._giatrichon+_dinhdangnhac;
if (_kq==6) { 
mostCurrent._mmobilecorehelper.directToMarket();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
if (_kq==0) { 
mostCurrent._media_seekbar1.setValue(0);
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_duongdantruyxuat);
mostCurrent._mediaplayer1.Play();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
// Copy the asset to external storage before registering it as a ringtone.
_kiemtravatao(_tenthumucok,_duongdantruyxuat);
anywheresoftware.b4a.keywords.Common.DoEvents();
// Playback is paused so that the file is not being played while it is registered or deleted.
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Pause();
 };
_path = (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_tenthumucok+"/");
_datlamnhacchuong(_path,_duongdantruyxuat,_viethoachudau(mostCurrent._giatrichon),_kq-1);
return "";
}
/**
 * Loads font.ttf from the assets and applies it to every direct child of the activity that is a
 * TextView. Views nested inside panels are not reached by this loop.
 */
public static String  _napfont() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
mostCurrent._myfont.setObject(TypefaceWrapper.LoadFromAssets("font.ttf"));
{
final int step3 = 1;
final int limit3 = mostCurrent._activity.getNumberOfViews()-1;
_i = 0;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3)) ) {
if ((mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(mostCurrent._activity.GetView(_i).getObject()));
_lb.setTypeface(mostCurrent._myfont.getObject());
 }else {
 };
 }
};
return "";
}
/**
 * Sets the folder, extension, download address and ad ids read by _activity_create and _mnu_click.
 */
public static String  _process_globals() throws Exception{
_tenthumucok = "os9ring";
_dinhdangnhac = ".mp3";
_duongdantxt = "https://ads.example/ringtone.txt";
_maadmob = "ADMOB_AD_UNIT_ID";
_mastartapp = "STARTAPP_APP_ID";
return "";
}
/**
 * Builds a banner just below the list and the full screen wide. Screens under 6 inches get 32 dip
 * in landscape (width greater than height) and 50 dip in portrait, and larger screens get 90 dip.
 * The other ad helpers are then initialised and shown.
 */
public static String  _quangcao(String _maadmob,String _mastartapp) throws Exception{
AdViewWrapper _ad = null;
String _height = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
_ad = new AdViewWrapper();
_ad.Initialize2(mostCurrent.activityBA,"Ad",_maadmob,AdViewWrapper.SIZE_SMART_BANNER);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_height = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent(32));
 }else {
_height = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
 };
 }else {
_height = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent(90));
 };
// The height string built above is parsed back to a number here for the view's height.
mostCurrent._activity.AddView(_ad.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),mostCurrent._lstds.getTop()+mostCurrent._lstds.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),(int)(Double.parseDouble(_height)));
_ad.LoadAd();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._mmobilecorehelper.DIRECT_TO_MARKET,mostCurrent._mmobilecorehelper.INTERSTITIAL,mostCurrent._mmobilecorehelper.STICKEEZ}));
mostCurrent._mmobilecorehelper.init(mostCurrent.activityBA,"MOBILECORE_DEV_HASH",mostCurrent._mmobilecorehelper.LOG_DEBUG,"sampleuser",_lst.getObject());
mostCurrent._mmobilecorehelper.setStickeezPosition(mostCurrent.activityBA,13);
mostCurrent._mmobilecorehelper.showStickee();
mostCurrent._sta.Initialize(mostCurrent.activityBA,"STARTAPP_DEVELOPER_ID",_mastartapp);
mostCurrent._sta.showSlider();
mostCurrent._sta.splash(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getLabelName());
return "";
}
/**
 * Sets the list colours read later by _chinhsualv, so it must run before _thuchien.
 */
public static String  _taotongmau() throws Exception{
_mauchu1 = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_mauchu2 = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._lbltenapp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._media_label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Reads list.txt from the assets one line at a time, skips empty lines and adds each remaining
 * line as a two-line item whose return value is the original name.
 */
public static String  _thuchien(String _tentextfile) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _maptam = null;
mostCurrent._dsb.Initialize();
mostCurrent._lstds.Clear();
mostCurrent._dsb = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tentextfile);
{
final int step3 = 1;
final int limit3 = mostCurrent._dsb.getSize()-1;
_i = 0;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3)) ) {
if (mostCurrent._dsb.Get(_i).equals("") == false) { 
_maptam = _xulygiatridauvao(BA.ObjectToString(mostCurrent._dsb.Get(_i)));
mostCurrent._lstds.AddTwoLines2(BA.ObjectToString(_maptam.Get("dong1")),BA.ObjectToString(_maptam.Get("dong2")),_maptam.Get("tengoc"));
 }else {
 };
 }
};
_chinhsualv();
return "";
}
public static String  _timer1_tick() throws Exception{
return "";
}
/**
 * Uppercases the first character. The string must have at least one character, because
 * substring(0,1) throws on an empty string.
 */
public static String  _viethoachudau(String _s) throws Exception{
return _s.substring(0,1).toUpperCase()+_s.substring(1);
}
// Splits a "prefix;name;description" line into the list's two lines and the original name.
public static anywheresoftware.b4a.objects.collections.Map  _xulygiatridauvao(String _gtdau) throws Exception{
String _dong1 = "";
String _dong2 = "";
anywheresoftware.b4a.objects.collections.Map _returnmap = null;
_returnmap = new anywheresoftware.b4a.objects.collections.Map();
// Needs at least three semicolon-separated fields. For example "a;bell;desc" gives the first line
// "aBell", the second line "desc" and the original name "bell".
_dong1 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\;",_gtdau)[0]+_viethoachudau(anywheresoftware.b4a.keywords.Common.Regex.Split("\\;",_gtdau)[1]);
_dong2 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\;",_gtdau)[2];
_returnmap.Initialize();
_returnmap.Put("dong1",_dong1);
_returnmap.Put("dong2",_dong2);
_returnmap.Put("tengoc",anywheresoftware.b4a.keywords.Common.Regex.Split("\\;",_gtdau)[1]);
return _returnmap;
}
}
