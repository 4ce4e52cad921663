/*
 * Launches the game: onCreate readies preferences, attaches the cocos2d director to this Activity,
 * then opens scene 0, the menu; onPause and onResume pause and resume all sounds along with the
 * Activity.
 */
package com.pelvilia.game.racingmotox;

import android.app.Activity;
import android.os.Bundle;

import com.pelvilia.game.racingmotox.manager.PreferenceHelper;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;
import com.pelvilia.game.racingmotox.manager.SoundManager;

import org.cocos2d.e.c;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceHelper.getInstance().init(this);
		// Must come before any scene is built, since scenes take the screen size from this
		// Activity's display metrics.
		c.e().a(this);
		SceneSwitcher.getInstance().switchScene(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundManager.getInstance().pauseAll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.getInstance().resumeAll();
	}
}
