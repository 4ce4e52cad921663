/*
 * Builds the main menu, scene 0, from the racingmenu.ccb node graph.
 */
package com.pelvilia.game.racingmotox.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class MenuScene {
	public static CCScene createMenuScene() {
		CCScene scene = CCBReader.sceneWithNodeGraphFromFile("racingmenu.ccb");
		return scene;
	}
}
