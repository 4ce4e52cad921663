/*
 * Loads the physics level for the current stage and level into the given world and layer. The
 * loader's e() result is kept as the level target for other code to read, and onExit passes
 * cleanup back to the loader.
 */
package com.pelvilia.game.racingmotox.sprites;

import com.badlogic.gdx.physics.box2d.World;
import com.pelvilia.game.racingmotox.common.GameGlobals;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;

import org.cocos2d.j.f;
import org.cocos2d.layers.CCLayer;

public class ChallengeLevel extends GameActor {
	private World world;
	private org.cocos2d.c.c levelLoader;
	private f levelTarget;
	private CCLayer layer;

	public ChallengeLevel(World world, CCLayer layer) {
		this.world = world;
		this.layer = layer;
		loadLevel(world, layer);
	}

	/**
	 * 加载关卡信息
	 */
	private void loadLevel(World world, CCLayer layer) {
		levelLoader = new org.cocos2d.c.c();
		if (GameGlobals.debug) {
			levelLoader.a(true);
		}

		String levelName = getLevelFileName();
		levelLoader.a(levelName);

		levelLoader.a(world, layer);

		f target = levelLoader.e();

		setLevelTarget(target);

	}

	/**
	 * 获取资源文件名
	 */
	private String getLevelFileName() {
		int level = SceneSwitcher.level;

		String levelName = "";
		// Stages 1 and 2 have their own prefixes, and any other stage uses the third. Stage 2,
		// level 4 gives chuangmotoSecond_4.plhs, with a capital S.
		switch (SceneSwitcher.stage) {
		case 1:
			levelName = String.format("chuangmotofirst_%d.plhs", level);
			break;
		case 2:
			levelName = String.format("chuangmotoSecond_%d.plhs", level);
			break;
		default:
			levelName = String.format("chuangmotothird_%d.plhs", level);
			break;
		}

		return levelName;
	}

	public f getLevelTarget() {
		return levelTarget;
	}

	public void setLevelTarget(f levelTarget) {
		this.levelTarget = levelTarget;
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}

	@Override
	public void onExit() {
		// The superclass exit runs first, then the loader releases what it loaded.
		super.onExit();
		levelLoader.a();
	}
}
