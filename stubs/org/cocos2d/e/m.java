package org.cocos2d.e;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the cocos2d engine's texture cache: images read from the app's assets; it draws nothing. */
public class m {
	private static final m instance = new m();
	public final Map<String, Bitmap> textures = new HashMap<>();

	public static m a() {
		return instance;
	}

	/** The texture of that asset, read on first use; a missing file throws. */
	public Bitmap a(String file) {
		Bitmap texture = textures.get(file);
		if (texture == null) {
			try (InputStream in = c.e().b().getAssets().open(file)) {
				texture = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new UncheckedIOException(file, e);
			}
			textures.put(file, texture);
		}
		return texture;
	}

	public void b(String file) {
		textures.remove(file);
	}
}
