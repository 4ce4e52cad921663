/*
 * Builds the how-to-play screen, scene 3, from the racinghowplay.ccb node graph.
 */
package com.pelvilia.game.racingmotox.scenes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class HowToPlayScene {
	
	public static CCScene createHowToPlayScene(){
		
		CCScene scene = CCBReader.sceneWithNodeGraphFromFile("racinghowplay.ccb");
		
		return scene;
	}
}
