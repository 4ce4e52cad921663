/*
 * Builds the options screen, scene 4, from the racingoption.ccb node graph.
 */
package com.pelvilia.game.racingmotox.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class OptionScene {
	public static CCScene createOptionScene(){
		
		CCScene scene = CCBReader.sceneWithNodeGraphFromFile("racingoption.ccb");
		
		return scene;
	}
}
