package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Registers sound files in the device's media store and sets the default ringtone, notification or alarm. */
public class RingtoneManagerWrapper {
	public static final int RINGTONE = RingtoneManager.TYPE_RINGTONE, NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION,
			ALARM = RingtoneManager.TYPE_ALARM;

	/** Adds the file to the media store, with its content, and returns the new entry's URI. */
	public String AddToMediaStore(String dir, String fileName, String title, boolean isRingtone, boolean isNotification,
			boolean isAlarm, boolean isMusic) throws IOException {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, title);
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, isRingtone);
		values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, isNotification);
		values.put(MediaStore.Audio.AudioColumns.IS_ALARM, isAlarm);
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, isMusic);
		ContentResolver resolver = BA.applicationContext.getContentResolver();
		Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		Common.File.Copy2(new FileInputStream(new java.io.File(dir, fileName)), resolver.openOutputStream(uri));
		return uri.toString();
	}
	public void SetDefault(int type, String uri) {
		RingtoneManager.setActualDefaultRingtoneUri(BA.applicationContext, type, Uri.parse(uri));
	}
	public void DeleteRingtone(String uri) {
		BA.applicationContext.getContentResolver().delete(Uri.parse(uri), null, null);
	}
}
