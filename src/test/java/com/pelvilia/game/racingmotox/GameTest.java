/*
 * Runs the game through its launcher Activity under Robolectric. The tests check scene switching
 * together with the ad broadcast each scene sends, level progress kept in preferences, sound
 * playback and its pausing with the Activity, and preference round trips. Each test starts at
 * stage 1, level 1, from a freshly set-up Activity, which opens the menu.
 */
package com.pelvilia.game.racingmotox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvilia.game.racingmotox.manager.PreferenceHelper;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;
import com.pelvilia.game.racingmotox.manager.SoundManager;
import com.pelvilia.game.racingmotox.scenes.GameScene;

import org.cocos2d.e.c;
import org.cocos2d.e.g;
import org.cocos2d.layers.CCScene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The game from its launcher Activity: start, scenes, progress, sounds and preferences. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<MainActivity> controller;

	@Before
	public void start() {
		// Stage and level are static, so they are reset before every test to keep the tests
		// independent.
		SceneSwitcher.stage = 1;
		SceneSwitcher.level = 1;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Every broadcast the application has sent so far, oldest first; RaceTest uses it too.
	 */
	static List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	private static void assertAd(String isShow, String gravity) {
		// Only the latest broadcast is checked, so this must be called right after the switch that
		// sent it.
		Intent ad = broadcasts().get(broadcasts().size() - 1);
		assertEquals("com.ebrothers.pelvilia.ads", ad.getAction());
		assertEquals(isShow, ad.getStringExtra("isShow"));
		assertEquals(gravity, ad.getStringExtra("gravity"));
	}

	// The layout node a .ccb scene is read from, drawn last.
	private static String layout() {
		List<g> children = c.e().getRunningScene().children;
		return children.get(children.size() - 1).name;
	}

	@Test
	public void startOpensTheMenuWithTheAd() {
		assertEquals(0, SceneSwitcher.currentScene);
		assertEquals("racingmenu.ccb", layout());
		assertAd("1", "1");
	}

	@Test
	public void switchSceneBuildsEachSceneAndSendsItsAd() {
		// Scene 2 is the race, which has no layout file, so it is checked by type instead.
		String[] layouts = {"racingmenu.ccb", "racingshowland.ccb", null, "racinghowplay.ccb", "racingoption.ccb",
				"racingselectland.ccb"};
		// Each pair is the isShow extra followed by the gravity extra, so "01" means isShow 0 and
		// gravity 1.
		String[] ads = {"11", "00", "00", "01", "00", "11"};
		for (int scene = 0; scene < 6; scene++) {
			SceneSwitcher.getInstance().switchScene(scene);
			if (scene == 2) {
				assertTrue(c.e().getRunningScene() instanceof GameScene);
			} else {
				assertEquals(layouts[scene], layout());
			}
			assertAd(ads[scene].substring(0, 1), ads[scene].substring(1));
		}
		CCScene selection = c.e().getRunningScene();
		int sent = broadcasts().size();
		// An unknown scene number changes neither the running scene nor the broadcasts, yet
		// previousScene and currentScene still move on.
		SceneSwitcher.getInstance().switchScene(9);
		assertSame(selection, c.e().getRunningScene());
		assertEquals(sent, broadcasts().size());
		assertEquals(5, SceneSwitcher.previousScene);
		assertEquals(9, SceneSwitcher.currentScene);
	}

	@Test
	public void islandSceneLaysTheLayoutOverTheStageBackdrop() {
		SceneSwitcher.stage = 2;
		SceneSwitcher.getInstance().switchScene(1);
		List<g> children = c.e().getRunningScene().children;
		// The stage's island backdrop sits at z 0, centred at (400, 240) on the 800 by 480 test
		// screen, under the layout at z 1.
		assertEquals("playisland_2.jpg", children.get(0).name);
		assertEquals(0, children.get(0).zOrder);
		assertEquals(400, children.get(0).getPosition().a, 0);
		assertEquals(240, children.get(0).getPosition().b, 0);
		assertEquals("racingshowland.ccb", children.get(1).name);
		assertEquals(1, children.get(1).zOrder);
	}

	@Test
	public void nextLevelStoresProgressThatNeverFallsAndOpensTheRace() {
		PreferenceHelper prefs = PreferenceHelper.getInstance();
		SceneSwitcher.stage = 2;
		SceneSwitcher.level = 3;
		// From level 3 the level becomes 4, and so does the stage's stored best.
		SceneSwitcher.getInstance().nextLevel();
		assertEquals(4, SceneSwitcher.level);
		assertEquals(4, prefs.get("motor_stagepassed_2", 0));
		assertTrue(c.e().getRunningScene() instanceof GameScene);

		SceneSwitcher.level = 1;
		// Replaying a lower level leaves the stored best at 4.
		SceneSwitcher.getInstance().nextLevel();
		assertEquals(4, prefs.get("motor_stagepassed_2", 0));

		// From level 9 the stored best becomes 9, and the stage selection, scene 5, opens instead
		// of a race.
		SceneSwitcher.level = 9;
		SceneSwitcher.getInstance().nextLevel();
		assertEquals(9, prefs.get("motor_stagepassed_2", 0));
		assertEquals(5, SceneSwitcher.currentScene);
		assertEquals("racingselectland.ccb", layout());
	}

	@Test
	public void soundsReachTheEngine() {
		// Sound numbers index this list in order; number 14, one past its end, is expected to play
		// the last entry.
		int[] raw = {R.raw.bike_brake_1, R.raw.bike_crash_1, R.raw.bike_crash_2, R.raw.body_fall_1,
				R.raw.body_fall_2, R.raw.body_fall_3, R.raw.bones_break_2, R.raw.click1, R.raw.constant_speed1_2,
				R.raw.menu_keyboard, R.raw.menu_music, R.raw.pain_1, R.raw.pain_2, R.raw.pain_3};
		SoundManager sounds = SoundManager.getInstance();
		org.cocos2d.h.a engine = org.cocos2d.h.a.a();
		for (int sound = 0; sound < raw.length; sound++) {
			sounds.playSound(sound);
			assertEquals(raw[sound], engine.lastSound);
		}
		sounds.playSound(14);
		assertEquals(R.raw.pain_3, engine.lastSound);

		sounds.playSoundLooped(10, true);
		assertEquals(R.raw.menu_music, engine.lastSound);
		assertTrue(engine.looped);
		sounds.setMusicVolume(0.5f);
		sounds.setEffectsVolume(0.25f);
		assertEquals(0.5f, engine.musicVolume, 0);
		assertEquals(0.25f, engine.effectsVolume, 0);

		// Pausing and resuming the Activity must pause and resume the sounds through SoundManager.
		controller.pause();
		assertTrue(engine.paused);
		controller.resume();
		assertFalse(engine.paused);
	}

	@Test
	public void preferencesKeepEachStoredTypeAndPassOthersThrough() {
		PreferenceHelper prefs = PreferenceHelper.getInstance();
		// One value of each type the helper stores: boolean, int, float, long and String.
		Object[] values = {true, 7, 1.5f, 9L, "moto"};
		Object[] defaults = {false, 0, 0f, 0L, ""};
		for (int n = 0; n < values.length; n++) {
			prefs.put("key" + n, values[n]);
			assertEquals(values[n], prefs.get("key" + n, defaults[n]));
		}
		// A Double is not among those types, and get is expected to return the very default object
		// passed in.
		Double other = 2.0;
		prefs.put("other", other);
		assertSame(other, prefs.get("other", other));
	}
}
