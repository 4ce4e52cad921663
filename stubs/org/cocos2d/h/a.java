package org.cocos2d.h;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Stands in for the cocos2d engine's sound engine: there is no audio device, so it keeps the state it is given. */
public class a {
	private static final a instance = new a();
	public int lastSound;
	public boolean looped, paused;
	public Float musicVolume, effectsVolume;

	public static a a() {
		return instance;
	}

	public void a(Context context, int sound) {
		a(context, sound, false);
	}

	/** Opens the raw resource (a missing one throws) and records it as playing. */
	public void a(Context context, int sound, boolean looped) {
		try (InputStream in = context.getResources().openRawResource(sound)) {
			lastSound = sound;
			this.looped = looped;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void a(Float volume) {
		musicVolume = volume;
	}

	public void b(Float volume) {
		effectsVolume = volume;
	}

	public void b() {
		paused = true;
	}

	public void c() {
		paused = false;
	}
}
