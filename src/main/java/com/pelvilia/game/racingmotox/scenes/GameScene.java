/*
 * Builds the race screen by loading sprite frame lists for the pause UI, the player and the
 * current stage background. It registers itself as GameGlobals.gameDelegate and stacks the
 * background, parallax, game, HUD and control layers in that order. Actors reach input through the
 * delegate, which forwards input queries to the control layer and updates to the game layer. On
 * exit it releases the loaded frames and textures unless the next scene is another game scene.
 */
package com.pelvilia.game.racingmotox.scenes;

import android.content.Intent;

import com.pelvilia.game.racingmotox.common.GameDelegate;
import com.pelvilia.game.racingmotox.common.GameGlobals;
import com.pelvilia.game.racingmotox.common.GameLog;
import com.pelvilia.game.racingmotox.control.ControlButton;
import com.pelvilia.game.racingmotox.layers.BackgroundLayer;
import com.pelvilia.game.racingmotox.layers.ControlLayer;
import com.pelvilia.game.racingmotox.layers.GameLayer;
import com.pelvilia.game.racingmotox.layers.HudLayer;
import com.pelvilia.game.racingmotox.layers.ParallaxLayer;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;
import com.pelvilia.game.racingmotox.manager.SoundManager;

import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.layers.CCScene;

public class GameScene extends CCScene implements GameDelegate {
	private ControlLayer controlLayer;
	private GameLayer gameLayer;
	private HudLayer hudLayer;
	private String bgName;
	
	private GameScene() {
		k frameCache = k.a();

		frameCache.a("racingpause.plist");
		frameCache.a("player_frames.plist");
		
		// Stage 2 gives gamebg2, so gamebg2.plist is loaded here and gamebg2.png is released on
		// exit.
		bgName = String.format("gamebg%d", SceneSwitcher.stage);
		frameCache.a(bgName + ".plist");
		
		// Actors read input through this static reference, so it has to point at the scene now
		// running.
		GameGlobals.gameDelegate = this;
		this.addChild(BackgroundLayer.create());	
		
		gameLayer = GameLayer.create();
		// The parallax layer is built from the game layer and added just beneath it.
		ParallaxLayer parallax = ParallaxLayer.create(gameLayer);
		addChild(parallax);
		addChild(gameLayer);
		
		hudLayer = HudLayer.create(gameLayer);
		addChild(hudLayer);
		
		controlLayer = ControlLayer.create();
		addChild(controlLayer);
		
		refreshHud();
	}

	public static GameScene create() {
		return new GameScene();
	}

	@Override
	public void update() {
		gameLayer.update();
	}

	@Override
	public boolean checkInput(ControlButton item) {
		return controlLayer.checkInput(item);
	}

	@Override
	public int getInputState(ControlButton item) {
		return controlLayer.getInputState(item);
	}

	@Override
	public void pauseGame() {
		// A running race is about to pause, a paused one to resume.
		if (gameLayer.isControllable())
			SoundManager.getInstance().pauseAll();
		else
			SoundManager.getInstance().resumeAll();
		gameLayer.pauseGame();
	}
	
	@Override
	public void showInterstitial(){
		// Sends the interstitial broadcast and then restarts the race at once by switching to
		// scene 2.
		Intent intent = new Intent("com.ebrothers.pelvilia.inads");
		c.e().b().sendBroadcast(intent);
		SceneSwitcher.getInstance().startGame();
	}
	
	@Override
	public void showWinScreen(){
		GameLog.log("GameScene", "###########gameWin!!!!");

		org.cocos2d.j.g screenSize = c.e().f();

		i winImage = i.a("menu_map_practive.png" , true);
		hudLayer.addChild(winImage);
		winImage.setPosition(screenSize.a / 2.0F , screenSize.b / 2.0F);
	}

	public void refreshHud() {
		hudLayer.refresh();
	}

	@Override
	public void onExit() {

		super.onExit();
		
		// currentScene already holds the incoming scene here. A restart into scene 2, as
		// showInterstitial and nextLevel do, therefore keeps the shared frames loaded, while
		// bgName still names this scene's stage.
		if (SceneSwitcher.currentScene != 2) {
			k.a().b("racingpause.plist");
			m.a().b("racingpause.png");
			
			k.a().b("player_frames.plist");
			m.a().b("player_frames.png");
			
			k.a().b(bgName + ".plist");
			m.a().b(bgName + ".png");
		}
	}
}
