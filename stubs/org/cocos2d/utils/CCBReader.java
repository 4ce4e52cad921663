package org.cocos2d.utils;

import org.cocos2d.e.g;
import org.cocos2d.layers.CCScene;

/** Stands in for the cocos2d engine's CocosBuilder reader: .ccb files are not part of the game, so a layout is an empty node named after its file. */
public class CCBReader {
	public static g nodeGraphFromFile(String file) {
		g node = new g();
		node.name = file;
		return node;
	}

	public static CCScene sceneWithNodeGraphFromFile(String file) {
		CCScene scene = CCScene.node();
		scene.addChild(nodeGraphFromFile(file));
		return scene;
	}
}
