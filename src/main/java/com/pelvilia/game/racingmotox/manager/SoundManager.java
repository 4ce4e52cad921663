package com.pelvilia.game.racingmotox.manager;

import com.pelvilia.game.racingmotox.R;
import com.pelvilia.game.racingmotox.common.GameLog;

import org.cocos2d.e.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the game's sound ids 0 to 13 to raw resource ids.
 */
public class SoundManager {
	private static Map sounds = null;

	private static SoundManager instance = null;

	/**
	 * Created on first call; the constructor fills the static map once.
	 */
	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	private SoundManager() {
		sounds = new HashMap();
		sounds.put(Integer.valueOf(0), Integer.valueOf(R.raw.bike_brake_1));
		sounds.put(Integer.valueOf(1), Integer.valueOf(R.raw.bike_crash_1));
		sounds.put(Integer.valueOf(2), Integer.valueOf(R.raw.bike_crash_2));
		sounds.put(Integer.valueOf(3), Integer.valueOf(R.raw.body_fall_1));
		sounds.put(Integer.valueOf(4), Integer.valueOf(R.raw.body_fall_2));
		sounds.put(Integer.valueOf(5), Integer.valueOf(R.raw.body_fall_3));
		sounds.put(Integer.valueOf(6), Integer.valueOf(R.raw.bones_break_2));
		sounds.put(Integer.valueOf(7), Integer.valueOf(R.raw.click1));
		sounds.put(Integer.valueOf(8),
				Integer.valueOf(R.raw.constant_speed1_2));
		sounds.put(Integer.valueOf(9), Integer.valueOf(R.raw.menu_keyboard));
		sounds.put(Integer.valueOf(10), Integer.valueOf(R.raw.menu_music));
		sounds.put(Integer.valueOf(11), Integer.valueOf(R.raw.pain_1));
		sounds.put(Integer.valueOf(12), Integer.valueOf(R.raw.pain_2));
		sounds.put(Integer.valueOf(13), Integer.valueOf(R.raw.pain_3));
	}

	public void playSound(int sound) {
		try {
			// An unknown id is only logged, and any exception from playback is caught and logged
			// here.
			if (sounds.containsKey(Integer.valueOf(sound))) {
				// The int key autoboxes to the same Integer key checked above.
				int soundId = (Integer) sounds.get(sound);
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
	 * Unlike playSound, exceptions from playback are not caught here.
	 */
	public void playSoundLooped(int sound, boolean looped) {
		if (sounds.containsKey(Integer.valueOf(sound))) {
			int soundId = ((Integer) sounds.get(Integer.valueOf(sound)))
					.intValue();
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
