package anywheresoftware.b4a.samples.httputils2;

import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

/** One HTTP request; when it ends, the module of the given BA (the target) gets jobdone(job) on the main thread. */
public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	String _link = "";
	byte[] _body = null;
	private BA ba;

	/**
	 * _target is ignored, so jobdone goes to _ba's module rather than to the target as in
	 * HttpUtils2.
	 */
	public String _initialize(BA _ba, String _name, Object _target) {
		ba = _ba;
		_jobname = _name;
		return "";
	}
	/** Starts a GET of the link in the background. */
	public String _download(String _link) {
		this._link = _link;
		httputils2service._submitjob(this);
		return "";
	}
	public String _getstring() {
		return new String(_body, StandardCharsets.UTF_8);
	}
	public String _release() {
		_body = null;
		return "";
	}
	void _complete() {
		ba.raiseEvent(null, "jobdone", this);
	}
}
