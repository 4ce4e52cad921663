/*
 * Plays the game's raw audio resources by small integer index through a singleton whose
 * constructor fills the index-to-resource map. Volume, pause and resume calls go straight to
 * org.cocos2d.h.a.a().
 */
package com.pelvilia.game.racingmotox.manager;

import com.pelvilia.game.racingmotox.R;
import com.pelvilia.game.racingmotox.common.GameLog;

import org.cocos2d.e.c;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {
	/**
	 * Keys run from 0 to 13; callers pass these indices, not resource ids.
	 */
	private static Map<Integer, Integer> sounds = null;

	private static SoundManager instance = null;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	private SoundManager() {
		sounds = new HashMap<>();
		sounds.put(0, R.raw.bike_brake_1);
		sounds.put(1, R.raw.bike_crash_1);
		sounds.put(2, R.raw.bike_crash_2);
		sounds.put(3, R.raw.body_fall_1);
		sounds.put(4, R.raw.body_fall_2);
		sounds.put(5, R.raw.body_fall_3);
		sounds.put(6, R.raw.bones_break_2);
		sounds.put(7, R.raw.click1);
		sounds.put(8, R.raw.constant_speed1_2);
		sounds.put(9, R.raw.menu_keyboard);
		sounds.put(10, R.raw.menu_music);
		sounds.put(11, R.raw.pain_1);
		sounds.put(12, R.raw.pain_2);
		sounds.put(13, R.raw.pain_3);
	}

	/**
	 * An unknown index logs a message and plays nothing, and any exception while playing is logged
	 * instead of reaching the caller.
	 */
	public void playSound(int sound) {
		try {
			if (sounds.containsKey(sound)) {
				int soundId = sounds.get(sound);
				org.cocos2d.h.a.a().a(c.e().b(),
						soundId);

			} else {
				GameLog.log("game", "sound source null");
			}
		} catch (Exception e) {
			GameLog.logError("SoundManager", e);
		}
	}

	/**
	 * Unlike playSound, this method catches no exceptions, so they reach the caller.
	 */
	public void playSoundLooped(int sound, boolean looped) {
		if (sounds.containsKey(sound)) {
			int soundId = sounds.get(sound);
			org.cocos2d.h.a.a().a(c.e().b(),
					soundId, looped);
		} else {
			GameLog.log("game", "sound source null");
		}
	}

	public void setMusicVolume(Float volume) {
		org.cocos2d.h.a.a().a(volume);
	}

	public void pauseAll() {
		org.cocos2d.h.a.a().b();
	}

	public void setEffectsVolume(Float volume) {
		org.cocos2d.h.a.a().b(volume);
	}

	public void resumeAll() {
		org.cocos2d.h.a.a().c();
	}
}
