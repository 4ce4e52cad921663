package com.pelvilia.game.racingmotox.layers;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;
import com.pelvilia.game.racingmotox.common.GameGlobals;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;
import com.pelvilia.game.racingmotox.sprites.Bike;
import com.pelvilia.game.racingmotox.sprites.ChallengeLevel;

import org.cocos2d.e.c;
import org.cocos2d.j.e;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

/**
 * The race: a Box2D world with the level and the bike, stepped once a frame while neither paused nor
 * over. Reaching the level target wins, turning the bike over crashes.
 */
public class GameLayer extends CCLayer {
	// How the bike leans: 0 by the accelerometer, 1 by a touch on either half, 2 by the tilt buttons.
	public static int controlMode = 2;
	public static int sensorLean = 0;
	public static int touchLean = 0;

	private static final float FRAME = 1 / 60f;
	// The win image shows for two seconds before the next level opens.
	private static final int WIN_FRAMES = 120;
	// Accelerometer reading, in m/s², past which the device counts as tilted.
	private static final float TILT = 2;

	private final g screen = c.e().f();
	private final World world;
	private final ChallengeLevel level;
	private final Bike bike;
	private boolean paused;
	private boolean over;
	private int winFrames = -1;

	private GameLayer() {
		Box2D.init();
		world = new World(new Vector2(0, -10), true);
		level = new ChallengeLevel(world, this);
		bike = new Bike(world, this, new e(0, 0));
		addChild(level);
		addChild(bike);
		isTouchEnabled = true;
		isAccelerometerEnabled = true;
	}

	public static GameLayer create() {
		return new GameLayer();
	}

	public void update() {
		if (winFrames >= 0 && ++winFrames == WIN_FRAMES) {
			SceneSwitcher.getInstance().nextLevel();
		}
		if (!isControllable()) {
			return;
		}
		bike.update(FRAME);
		world.step(FRAME, 8, 3);

		// Scrolls so the bike stays a third of the way across the screen.
		e bikePosition = bike.getBodyPosition();
		setPosition(screen.a / 3 - bikePosition.a, screen.b / 2 - bikePosition.b);

		// Both events may replace this scene, so nothing follows them.
		if (level.getLevelTarget().a(bikePosition)) {
			over = true;
			winFrames = 0;
			GameGlobals.gameDelegate.showWinScreen();
		} else if (Math.cos(bike.getBody().getAngle()) < 0) {
			over = true;
			GameGlobals.gameDelegate.showInterstitial();
		}
	}

	public void pauseGame() {
		paused = !paused;
	}

	public boolean isControllable() {
		return !paused && !over;
	}

	@Override
	public void ccTouches(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touchLean = 0;
		} else {
			touchLean = event.getX() < screen.a / 2 ? -8 : 8;
		}
	}

	@Override
	public void ccAccelerometerChanged(float x, float y, float z) {
		// In landscape the device's y axis runs across the screen.
		sensorLean = y > TILT ? 8 : y < -TILT ? -8 : 0;
	}

	@Override
	public void onExit() {
		super.onExit();
		world.dispose();
	}
}
