package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Plays one sound file at a time; the end of the sound raises eventName_complete. */
public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize2(final BA ba, final String eventName) {
		mp = new MediaPlayer();
		mp.setOnCompletionListener(m -> ba.raiseEvent(this, eventName + "_complete"));
	}
	/** Loads the file and gets it ready to play. */
	public void Load(String dir, String fileName) throws IOException {
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		mp.prepare();
	}
	public void Play() {
		mp.start();
	}
	public void Pause() {
		mp.pause();
	}
	/** Stops the sound and gets it ready to play again from the start. */
	public void Stop() throws IOException {
		mp.stop();
		mp.prepare();
	}
	public boolean IsPlaying() {
		return mp.isPlaying();
	}
	public void setPosition(int milliseconds) {
		mp.seekTo(milliseconds);
	}
	public int getDuration() {
		return mp.getDuration();
	}
	public void SetVolume(float left, float right) {
		mp.setVolume(left, right);
	}
}
