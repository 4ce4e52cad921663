package org.cocos2d.e;

import org.cocos2d.j.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cocos2d engine's node; it draws nothing. Children are kept in z order, and a node
 * that asks for a per-frame update gets update(dt) from the director while it is on the running scene.
 */
public class g {
	public final List<g> children = new ArrayList<>();
	public int zOrder;
	public String name;
	private e position = new e(0, 0);
	private boolean wantsUpdate;

	public void addChild(g child) {
		addChild(child, 0);
	}

	public void addChild(g child, int z) {
		child.zOrder = z;
		int index = children.size();
		while (index > 0 && children.get(index - 1).zOrder > z) {
			index--;
		}
		children.add(index, child);
	}

	public void setPosition(float x, float y) {
		position = new e(x, y);
	}

	public e getPosition() {
		return position;
	}

	protected void scheduleUpdate() {
		wantsUpdate = true;
	}

	public void update(float dt) {
	}

	public void onEnter() {
		if (wantsUpdate) {
			c.e().a(this, true);
		}
		for (g child : children) {
			child.onEnter();
		}
	}

	public void onExit() {
		c.e().a(this, false);
		for (g child : children) {
			child.onExit();
		}
	}
}
