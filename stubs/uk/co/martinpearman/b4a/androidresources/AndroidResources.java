/*
 * Builds a map of string resources by name, falling back to schema values.
 */
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;

import java.util.Map.Entry;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** The application's own resources, looked up by name. */
public class AndroidResources {
	/** For each key of the schema, the string resource of that name, or the schema's value where there is none. */
	public static Map GetApplicationStrings(Map schema) {
		Context c = BA.applicationContext;
		Map strings = new Map();
		strings.Initialize();
		for (Entry<Object, Object> e : schema.getObject().entrySet()) {
			int id = c.getResources().getIdentifier((String) e.getKey(), "string", c.getPackageName());
			strings.Put(e.getKey(), id == 0 ? e.getValue() : c.getString(id));
		}
		return strings;
	}
}
