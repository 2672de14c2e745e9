package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Runs the HTTP jobs one after another on a background thread. */
public class httputils2service {
	private static ExecutorService _worker = null;

	public static String _process_globals() {
		if (_worker == null) {
			_worker = Executors.newSingleThreadExecutor(r -> {
				Thread t = new Thread(r, "httputils2");
				t.setDaemon(true);
				return t;
			});
		}
		return "";
	}
	public static String _submitjob(final httpjob _job) {
		_worker.execute(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(_job._link).openConnection();
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				if (connection.getResponseCode() / 100 == 2) {
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					Common.File.Copy2(connection.getInputStream(), body);
					_job._body = body.toByteArray();
					_job._success = true;
				} else
					BA.LogInfo(_job._link + ": " + connection.getResponseCode());
				connection.disconnect();
			} catch (IOException e) {
				BA.LogInfo(_job._link + ": " + e);
			}
			BA.handler.post(_job::_complete);
		});
		return "";
	}
}
