package org.cocos2d.c;

import com.badlogic.gdx.physics.box2d.Joint;

/** Stands in for the cocos2d level loader's joint holder; it draws nothing. */
public class b {
	private final Joint joint;

	public b(Joint joint) {
		this.joint = joint;
	}

	public Joint a() {
		return joint;
	}
}
