/*
 * Drives a race under Robolectric. Each test opens the race at stage 1, level 1 with button lean
 * control, then feeds touches to the Activity's view or accelerometer events to the sensor
 * manager. It lets the main looper run the director's frames for a set time and checks the bike's
 * physics, the HUD, the level loader, and the scenes that follow a win, a crash, a pause or
 * leaving the race.
 */
package com.pelvilia.game.racingmotox;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.pelvilia.game.racingmotox.common.GameGlobals;
import com.pelvilia.game.racingmotox.layers.BackgroundLayer;
import com.pelvilia.game.racingmotox.layers.ControlLayer;
import com.pelvilia.game.racingmotox.layers.GameLayer;
import com.pelvilia.game.racingmotox.layers.HudLayer;
import com.pelvilia.game.racingmotox.layers.ParallaxLayer;
import com.pelvilia.game.racingmotox.manager.PreferenceHelper;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;
import com.pelvilia.game.racingmotox.scenes.GameScene;
import com.pelvilia.game.racingmotox.sprites.Bike;
import com.pelvilia.game.racingmotox.sprites.ChallengeLevel;

import org.cocos2d.e.c;
import org.cocos2d.e.g;
import org.cocos2d.e.k;
import org.cocos2d.e.m;
import org.cocos2d.nodes.CCLabel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The race, opened from the running game, with frames run by the director's loop. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	// Button centres in screen pixels (800 x 480, y down).
	private static final float[] GAS = {740, 420}, BRAKE = {620, 420}, BACK = {60, 420}, FORE = {180, 420},
			PAUSE = {740, 60};

	private MainActivity activity;
	private GameScene scene;

	@Before
	public void openRace() {
		SceneSwitcher.stage = 1;
		SceneSwitcher.level = 1;
		// controlMode is static, so a test that changes it would otherwise leak into the next one.
		GameLayer.controlMode = 2;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SceneSwitcher.getInstance().startGame();
		scene = (GameScene) c.e().getRunningScene();
	}

	private static void run(double seconds) {
		// The director posts a frame every 1000 / 60 = 16 ms, so one second runs about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** One touch event on the game's view, a pointer at each x, y pair. */
	private void touch(int action, float... xy) {
		// One event carries every pointer, with ids 0 to count - 1 in argument order, so each
		// ACTION_DOWN replaces the whole held set.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int p = 0; p < count; p++) {
			ids[p] = new MotionEvent.PointerProperties();
			ids[p].id = p;
			at[p] = new MotionEvent.PointerCoords();
			at[p].x = xy[2 * p];
			at[p].y = xy[2 * p + 1];
		}
		// The content view's first child is the view the director set, whose touch listener hands
		// events to the scene's layers.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private void tap(float[] button) {
		touch(ACTION_DOWN, button);
		touch(ACTION_UP, button);
	}

	private GameLayer gameLayer() {
		// Index 2 follows the layer order background, parallax, game, HUD, controls, as checked in
		// raceSceneLoadsTheStageAtlasesAndLayers.
		return (GameLayer) scene.children.get(2);
	}

	private <T> T child(Class<T> type) {
		return type.cast(gameLayer().children.stream().filter(type::isInstance).findFirst().get());
	}

	private float spin() {
		return child(Bike.class).getBody().getAngularVelocity();
	}

	@Test
	public void raceSceneLoadsTheStageAtlasesAndLayers() {
		// The pause and player atlases must be loaded for the race, plus the stage's own atlas,
		// here gamebg1.
		assertTrue(k.a().atlases.containsAll(Arrays.asList("racingpause.plist", "player_frames.plist", "gamebg1.plist")));
		List<Class<?>> layers = Arrays.asList(BackgroundLayer.class, ParallaxLayer.class, GameLayer.class,
				HudLayer.class, ControlLayer.class);
		for (int n = 0; n < layers.size(); n++) {
			assertSame(layers.get(n), scene.children.get(n).getClass());
		}
		assertEquals("gamebg1.png", scene.children.get(0).children.get(0).name);
		assertEquals("Stage 1  Level 1", ((CCLabel) scene.children.get(3).children.get(0)).text);
		assertSame(scene, GameGlobals.gameDelegate);
	}

	@Test
	public void gasRampsTheRearWheelAndBrakeStopsBothUnlessGasIsHeld() {
		Bike bike = child(Bike.class);
		touch(ACTION_DOWN, GAS);
		run(1);
		// From -45, 11 faster each second.
		assertEquals(-56, bike.getRearWheel().getAngularVelocity(), 1);
		// Gas and brake held together.
		touch(ACTION_DOWN, 740, 420, 620, 420);
		run(0.1);
		// With both held the gas keeps ramping, so the brake does not stop the wheel.
		assertTrue(bike.getRearWheel().getAngularVelocity() < -56);
		// A new down event with only BRAKE also lets go of GAS, since every event rebuilds the
		// held set.
		touch(ACTION_DOWN, BRAKE);
		run(0.1);
		assertEquals(0, bike.getRearWheel().getAngularVelocity(), 0);
		// Gas again after top speed and a stop ramps from -45 once more.
		touch(ACTION_DOWN, GAS);
		run(6);
		touch(ACTION_DOWN, BRAKE);
		run(0.1);
		touch(ACTION_DOWN, GAS);
		run(1);
		assertEquals(-56, bike.getRearWheel().getAngularVelocity(), 1);
	}

	@Test
	public void leanFollowsTheControlMode() {
		touch(ACTION_DOWN, BACK);
		run(0.1);
		// TiltBack spins the bike one way and TiltFore the other, reaching 2.4 in magnitude within
		// 0.1 s.
		assertEquals(2.4, spin(), 0.01);
		touch(ACTION_DOWN, FORE);
		run(0.1);
		assertEquals(-2.4, spin(), 0.01);
		// Lifting clears the held buttons so they cannot mix into the next modes.
		touch(ACTION_UP, FORE);

		GameLayer.controlMode = 0;
		SensorEvent tilt = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
				new float[] {0, -5, 8}).build();
		shadowOf(activity.getSystemService(SensorManager.class)).sendSensorEventToListeners(tilt);
		run(0.1);
		assertEquals(2.4, spin(), 0.01);

		GameLayer.controlMode = 1;
		// At x 600, right of the 400 midline, touchLean is 8 and the spin matches TiltFore; at y
		// 240 the touch misses every button.
		touch(ACTION_DOWN, 600, 240);
		run(0.1);
		assertEquals(-2.4, spin(), 0.01);
	}

	@Test
	public void levelFileFollowsTheStageAndTheTargetComesFromTheLoader() throws Exception {
		String[] files = {"chuangmotofirst_4.plhs", "chuangmotoSecond_4.plhs", "chuangmotothird_4.plhs"};
		// The loader field is private, so it is read by reflection to check which level file was
		// requested.
		Field loader = ChallengeLevel.class.getDeclaredField("levelLoader");
		loader.setAccessible(true);
		SceneSwitcher.level = 4;
		for (int stage = 1; stage <= 3; stage++) {
			SceneSwitcher.stage = stage;
			SceneSwitcher.getInstance().startGame();
			scene = (GameScene) c.e().getRunningScene();
			ChallengeLevel level = child(ChallengeLevel.class);
			assertEquals(files[stage - 1], ((org.cocos2d.c.c) loader.get(level)).file);
			// The target's x of 800 lies one screen width to the right of the start.
			assertEquals(800, level.getLevelTarget().a.a, 0);
		}
	}

	@Test
	public void reachingTheTargetShowsTheWinImageThenOpensTheNextLevel() {
		// Placing the bike body directly at the target point ends the race on the next frame, with
		// no driving needed.
		child(Bike.class).getBody().setTransform(30, 7, 0);
		run(0.1);
		List<g> hud = scene.children.get(3).children;
		g win = hud.get(hud.size() - 1);
		// The win image is added last to the HUD, centred on the screen, while the race scene
		// keeps running.
		assertEquals("menu_map_practive.png", win.name);
		assertEquals(400, win.getPosition().a, 0);
		assertEquals(240, win.getPosition().b, 0);
		assertSame(scene, c.e().getRunningScene());

		// Two more seconds cover the 120 win frames, after which level 2 is stored and a new race
		// scene opens.
		run(2);
		assertEquals(2, SceneSwitcher.level);
		assertEquals(2, PreferenceHelper.getInstance().get("motor_stagepassed_1", 0));
		assertNotSame(scene, c.e().getRunningScene());
		assertTrue(c.e().getRunningScene() instanceof GameScene);
	}

	@Test
	public void turningOverSendsTheInterstitialOnceAndRestartsTheLevel() {
		// An angle of π puts the cosine at -1, below 0, so the first frame counts the bike as
		// turned over.
		child(Bike.class).getBody().setTransform(0, 0, (float) Math.PI);
		run(0.5);
		long interstitials = GameTest.broadcasts().stream()
				.filter(intent -> "com.ebrothers.pelvilia.inads".equals(intent.getAction())).count();
		// Exactly one interstitial within half a second shows the crash is reported once, not on
		// every frame.
		assertEquals(1, interstitials);
		assertNotSame(scene, c.e().getRunningScene());
		assertTrue(c.e().getRunningScene() instanceof GameScene);
		assertEquals(1, SceneSwitcher.level);
	}

	@Test
	public void pauseButtonStopsTheRaceAndASecondPressResumesIt() {
		Body body = child(Bike.class).getBody();
		// A tap is a down followed by an up; only the down newly covers Pause, so each tap toggles
		// the pause once.
		tap(PAUSE);
		float height = body.getPosition().y;
		run(0.2);
		assertFalse(gameLayer().isControllable());
		assertTrue(org.cocos2d.h.a.a().paused);
		// While paused the world is not stepped, so the body's height stays the same.
		assertEquals(height, body.getPosition().y, 0);
		tap(PAUSE);
		run(0.2);
		assertTrue(gameLayer().isControllable());
		assertFalse(org.cocos2d.h.a.a().paused);
		// After resuming, gravity pulls the body below the height it had while paused.
		assertTrue(body.getPosition().y < height);
	}

	@Test
	public void leavingTheRaceReleasesTheAtlasesButARestartKeepsThem() {
		SceneSwitcher.getInstance().startGame();
		SceneSwitcher.getInstance().nextLevel();
		assertTrue(k.a().atlases.contains("gamebg1.plist"));
		// Going back to the menu must unload each race atlas together with its texture.
		SceneSwitcher.getInstance().switchScene(0);
		for (String atlas : Arrays.asList("racingpause", "player_frames", "gamebg1")) {
			assertFalse(k.a().atlases.contains(atlas + ".plist"));
			assertFalse(m.a().textures.containsKey(atlas + ".png"));
		}
	}
}
