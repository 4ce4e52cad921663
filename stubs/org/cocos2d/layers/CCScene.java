package org.cocos2d.layers;

import org.cocos2d.e.g;

/** Stands in for the cocos2d engine's scene, the root node the director runs; it draws nothing. */
public class CCScene extends g {
	public static CCScene node() {
		return new CCScene();
	}
}
