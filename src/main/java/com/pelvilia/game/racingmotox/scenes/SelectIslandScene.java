/*
 * Logs its creation, then builds the island selection screen from racingselectland.ccb.
 * SceneSwitcher opens this as scene 5 and after the last level.
 */
package com.pelvilia.game.racingmotox.scenes;

import com.pelvilia.game.racingmotox.common.GameLog;

import org.cocos2d.layers.CCScene;
import org.cocos2d.utils.CCBReader;

public class SelectIslandScene {
	public static CCScene createSelectIslandScene() {
		GameLog.log("SelectIslandScene", "SelectIslandScene");
		CCScene scene = CCBReader
				.sceneWithNodeGraphFromFile("racingselectland.ccb");
		return scene;
	}
}
