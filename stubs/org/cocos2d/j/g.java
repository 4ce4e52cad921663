package org.cocos2d.j;

/** Stands in for the cocos2d engine's size (width is a, height is b); it draws nothing. */
public class g {
	public final float a, b;

	public g(float width, float height) {
		a = width;
		b = height;
	}
}
