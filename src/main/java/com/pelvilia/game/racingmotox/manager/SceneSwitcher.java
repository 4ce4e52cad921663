/*
 * Moves the game between its screens and keeps the chosen stage and level in static fields that
 * scenes read while they build. switchScene records the previous and current scene number, builds
 * the matching scene, passes it to c.e().b and broadcasts the ad visibility and gravity values.
 * nextLevel advances the level, stores the best level reached for the stage through
 * PreferenceHelper, then reopens the game or goes to island selection.
 */
package com.pelvilia.game.racingmotox.manager;

import android.content.Intent;

import com.pelvilia.game.racingmotox.scenes.GameScene;
import com.pelvilia.game.racingmotox.scenes.HowToPlayScene;
import com.pelvilia.game.racingmotox.scenes.IslandScene;
import com.pelvilia.game.racingmotox.scenes.MenuScene;
import com.pelvilia.game.racingmotox.scenes.OptionScene;
import com.pelvilia.game.racingmotox.scenes.SelectIslandScene;

import org.cocos2d.e.c;
import org.cocos2d.layers.CCScene;

public class SceneSwitcher {
	private static SceneSwitcher instance = null;

	/**
	 * Numbers follow the list above switchScene; previousScene holds the screen left on the last
	 * switch.
	 */
	public static int currentScene = 0;
	public static int previousScene = 0;

	public static int stage = 1;
	public static int level = 1;

	// Get the singleton
	public static SceneSwitcher getInstance() {
		if (instance == null) {
			instance = new SceneSwitcher();
			currentScene = 0;
			previousScene = 0;
		}

		return instance;
	}
	
	
	/*
	 * 保存关卡信息
	 */
	private void saveProgress(int level){
		String key = getStageKey(stage);
		
		// A missing record reads as 1, and only a higher level overwrites it, so saved progress
		// never goes down.
		int max = (Integer) PreferenceHelper.getInstance().get(key, 1);
		
		if (max < level) {
			PreferenceHelper.getInstance().put(key, level);
		}
	}
	
	/**
	 * Stages other than 1 to 3 fall back to the stage 1 key.
	 */
	public String getStageKey(int stage){
		String key = "motor_stagepassed_1";
		switch (stage) {
		case 1:
			key = "motor_stagepassed_1";
			break;

		case 2:
			key = "motor_stagepassed_2";
			break;

		case 3:
			key = "motor_stagepassed_3";
			break;
		}
		return key;
	}
	
	/*
	 * 发送广告显示广播
	 */
	public void sendAdBroadcast(boolean isShow , String gravityState){
		// Both extras are strings, "1" or "0" for isShow, so receivers must read them as strings
		// rather than booleans.
		Intent intent = new Intent("com.ebrothers.pelvilia.ads");
		if (isShow) {
			intent.putExtra("isShow", "1");
		}else {
			intent.putExtra("isShow", "0");
		}
		
		intent.putExtra("gravity", gravityState);
		
		c.e().b().sendBroadcast(intent);
	}

	public void nextLevel() {
		
		// Levels 1 to 8 advance and restart the game scene, so at level 3 the level becomes 4, is
		// saved, and scene 2 opens. At level 9 the level is saved unchanged and island selection
		// opens.
		if (level < 9) {
			level++;
			saveProgress(level);
			switchScene(2);
		} else {
			saveProgress(level);
			switchScene(5);
		}
	}

	// 0 menu, 1 island, 2 game, 3 how to play, 4 options, 5 island selection
	public void switchScene(int scene) {
		previousScene = currentScene;
		currentScene = scene;
		CCScene newScene = null;
		switch (currentScene) {
		case 0:
			
			newScene = MenuScene.createMenuScene();
			c.e().b(newScene);
			
			sendAdBroadcast(true, "1");

			break;
		case 1:
			newScene = IslandScene.createIslandScene();
			c.e().b(newScene);
			sendAdBroadcast(false, "0");
			
			break;
		case 2:
			newScene = GameScene.create();
			c.e().b(newScene);
			
			sendAdBroadcast(false, "0");
			break;
		case 3:
			newScene = HowToPlayScene.createHowToPlayScene();
			c.e().b(newScene);
			sendAdBroadcast(false, "1");
			break;
		case 4:
			newScene = OptionScene.createOptionScene();
			c.e().b(newScene);
			sendAdBroadcast(false, "0");
			break;
		case 5:
			newScene = SelectIslandScene.createSelectIslandScene();
			c.e().b(newScene);
			sendAdBroadcast(true, "1");
			break;

		default:
			break;
		}
	}

	public void startGame() {
		
		switchScene(2);
	}
}
