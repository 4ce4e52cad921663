package org.cocos2d.c;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.cocos2d.c.a.l;
import org.cocos2d.j.e;
import org.cocos2d.j.f;
import org.cocos2d.layers.CCLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the cocos2d engine's level loader; it draws nothing. Level (.plhs) files are not part
 * of the game, so it only records the file: each sprite asked for by name is a dynamic sensor box at
 * the start, each joint a revolute joint of two such bodies, and the target lies one screen to the
 * right of the start.
 */
public class c {
	public String file;
	public boolean debug;
	private World world;
	private CCLayer layer;
	private final List<Body> bodies = new ArrayList<>();
	private final Map<String, l> sprites = new HashMap<>();
	private final Map<String, b> joints = new HashMap<>();

	public void a(String file) {
		this.file = file;
	}

	public void a(boolean debug) {
		this.debug = debug;
	}

	public void a(World world, CCLayer layer) {
		this.world = world;
		this.layer = layer;
	}

	public l b(String name) {
		return sprites.computeIfAbsent(name, key -> {
			l sprite = new l(body());
			layer.addChild(sprite);
			return sprite;
		});
	}

	public b c(String name) {
		return joints.computeIfAbsent(name, key -> {
			RevoluteJointDef def = new RevoluteJointDef();
			def.initialize(body(), body(), new Vector2());
			return new b(world.createJoint(def));
		});
	}

	public f e() {
		org.cocos2d.j.g screen = org.cocos2d.e.c.e().f();
		return new f(new e(screen.a, 0), screen);
	}

	/** Destroys the bodies, and with them the joints, that it made. */
	public void a() {
		for (Body body : bodies) {
			world.destroyBody(body);
		}
		bodies.clear();
		sprites.clear();
		joints.clear();
	}

	private Body body() {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		Body body = world.createBody(def);
		PolygonShape box = new PolygonShape();
		box.setAsBox(0.5f, 0.5f);
		body.createFixture(box, 1).setSensor(true);
		box.dispose();
		bodies.add(body);
		return body;
	}
}
