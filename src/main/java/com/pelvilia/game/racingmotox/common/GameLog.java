/*
 * Thin wrappers over Android's Log: debug messages, and errors logged with their stack trace.
 */
package com.pelvilia.game.racingmotox.common;

import android.util.Log;

public class GameLog {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void logError(String tag, Exception e) {
		Log.e(tag, String.valueOf(e), e);
	}
}
