package org.cocos2d.j;

/** Stands in for the cocos2d engine's point (x is a, y is b); it draws nothing. */
public class e {
	public final float a, b;

	public e(float x, float y) {
		a = x;
		b = y;
	}
}
