/*
 * Keeps string settings in a map that mirrors a properties file in the internal files folder.
 * Every accessor first calls _loadsettings, which fills the map once: from the file if it exists,
 * otherwise empty. Changes stay in memory until _savesettings writes the whole map back.
 * _process_globals swaps in a new, uninitialized map, so the next access reads the file again; the
 * tests use this to act as a new process.
 */
package com.syravan.ringtone9;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class statemanager {
public Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfilename = "";
public static String  _process_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "settings.properties";
return "";
}
// The settings file in the internal folder is read once per process, on first use.
public static String  _loadsettings(BA _ba) throws Exception{
// A map created by _process_globals is not initialized until ReadMap or Initialize below has run.
// This check is what limits loading to once.
if (_settings.IsInitialized()) { 
return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
// With no file yet, the map starts empty instead of failing.
_settings.Initialize();
 };
return "";
}
// An unset key gives "".
public static String  _getsetting(BA _ba,String _key) throws Exception{
_loadsettings(_ba);
return BA.ObjectToString(_settings.GetDefault(_key,""));
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
// The value is kept in memory only; it is lost on the next _process_globals unless _savesettings
// runs first.
_settings.Put(_key,_value);
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings(_ba);
// The whole map is written every time, replacing the file's previous contents.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_settings);
return "";
}
}
