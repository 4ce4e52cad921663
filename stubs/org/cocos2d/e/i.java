package org.cocos2d.e;

import android.graphics.Bitmap;

/** Stands in for the cocos2d engine's sprite: a node with an image from the app's assets; it draws nothing. */
public class i extends g {
	public Bitmap texture;

	public static i a(String frame, boolean unused) {
		return b(frame);
	}

	public static i b(String file) {
		i sprite = new i();
		sprite.name = file;
		sprite.texture = m.a().a(file);
		return sprite;
	}
}
