package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.e.g;

/** Stands in for the cocos2d engine's layer: the director hands it touches and accelerometer events once enabled. It draws nothing. */
public class CCLayer extends g {
	public boolean isTouchEnabled, isAccelerometerEnabled;

	/** Every touch event on the screen, in Android's coordinates (y down). */
	public void ccTouches(MotionEvent event) {
	}

	public void ccAccelerometerChanged(float x, float y, float z) {
	}
}
