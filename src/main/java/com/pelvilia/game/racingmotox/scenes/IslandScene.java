/*
 * Builds the island screen for the current stage. The racingshowland.ccb node graph goes at
 * z-order 1 above a playisland_<stage>.jpg backdrop at z-order 0, so the node graph draws on top.
 */
package com.pelvilia.game.racingmotox.scenes;

import com.pelvilia.game.racingmotox.manager.SceneSwitcher;

import org.cocos2d.e.g;
import org.cocos2d.e.i;
import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class IslandScene {
	public static int firstIsland = 1;
	public static int secondIsland = 2;
	public static int thirdIsland = 3;
	
	protected static i createSprite(String file, float x, float y) {
		i sp = i.b(file);
		sp.setPosition(x, y);
		return sp;
	}
	
	public static CCScene createIslandScene(){
		
		int stage = SceneSwitcher.stage;
		CCScene scene = CCScene.node();
		
		g node = CCBReader.nodeGraphFromFile("racingshowland.ccb");
		// Stage 2 loads playisland_2.jpg, placed at 400, 240.
		i sprite = createSprite("playisland_" + stage + ".jpg", 400.0f, 240.0f);
		scene.addChild(node, 1);
		scene.addChild(sprite,0);
		
		return scene;
	}
}
