/*
 * Wraps the app's default SharedPreferences in a lazily created singleton, choosing the typed read
 * or write from the runtime type of the value passed in. init must run with a Context before put
 * or get, because prefs stays null until then.
 */
package com.pelvilia.game.racingmotox.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

	private SharedPreferences prefs = null;
	private static PreferenceHelper instance = null;

	// Get the singleton
	public static PreferenceHelper getInstance() {

		if (instance == null) {
			instance = new PreferenceHelper();
		}

		return instance;
	}

	public void init(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Saves with commit, which blocks until written. A value of any other type, or null, matches
	 * no branch, so commit runs with nothing changed.
	 */
	public void put(String key, Object data) {
		SharedPreferences.Editor editor = prefs.edit();

		if (data instanceof Boolean) {
			editor.putBoolean(key, (Boolean) data);
		} else if (data instanceof Integer) {
			editor.putInt(key, (Integer) data);
		} else if (data instanceof Float) {
			editor.putFloat(key, (Float) data);
		} else if (data instanceof Long) {
			editor.putLong(key, (Long) data);
		} else if (data instanceof String) {
			editor.putString(key, (String) data);
		}

		editor.commit();
	}

	/**
	 * The default's type picks the getter: get(key, 1) calls getInt and yields 1 when the key is
	 * absent. An unsupported or null default comes back as is.
	 */
	public Object get(String key, Object data) {

		if (data instanceof Boolean) {
			data = prefs.getBoolean(key, (Boolean) data);
		} else if (data instanceof Integer) {
			data = prefs.getInt(key, (Integer) data);
		} else if (data instanceof Float) {
			data = prefs.getFloat(key, (Float) data);
		} else if (data instanceof Long) {
			data = prefs.getLong(key, (Long) data);
		} else if (data instanceof String) {
			data = prefs.getString(key, (String) data);
		}

		return data;
	}
}
