/*
 * Base for physics actors, where update and the enter and exit hooks do nothing unless overridden.
 * Input checks go through GameGlobals.gameDelegate, which must already be set, as GameScene does
 * when built, before any actor asks for input.
 */
package com.pelvilia.game.racingmotox.sprites;

import com.pelvilia.game.racingmotox.common.GameGlobals;
import com.pelvilia.game.racingmotox.control.ControlButton;

import org.cocos2d.e.i;

public abstract class GameActor extends i {
	public void update(float dt) {
	}

	protected boolean checkInput(ControlButton item) {
		return GameGlobals.gameDelegate.checkInput(item);
	}

	protected int getInputState(ControlButton item) {
		return GameGlobals.gameDelegate.getInputState(item);
	}

	@Override
	public void onEnter() {
	}

	@Override
	public void onExit() {
	}
}
