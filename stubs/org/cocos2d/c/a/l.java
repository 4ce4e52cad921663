package org.cocos2d.c.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.cocos2d.e.i;
import org.cocos2d.j.e;

/** Stands in for the cocos2d level loader's sprite: a node on a Box2D body; it draws nothing. */
public class l extends i {
	private static final float POINTS_PER_METRE = 32;
	private final Body body;

	public l(Body body) {
		this.body = body;
	}

	public Body c() {
		return body;
	}

	/** The body's position, in points. */
	@Override
	public e getPosition() {
		Vector2 position = body.getPosition();
		return new e(position.x * POINTS_PER_METRE, position.y * POINTS_PER_METRE);
	}
}
