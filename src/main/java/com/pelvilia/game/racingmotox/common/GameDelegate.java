/*
 * Calls the layers make on the running race: the frame update, button queries, pause, and the
 * end-of-race screens.
 */
package com.pelvilia.game.racingmotox.common;

import com.pelvilia.game.racingmotox.control.ControlButton;

public interface GameDelegate {
	void update();

	boolean checkInput(ControlButton item);

	int getInputState(ControlButton item);

	void pauseGame();

	void showInterstitial();

	void showWinScreen();
}
