/*
 * The five on-screen buttons ControlLayer tracks as held or free.
 */
package com.pelvilia.game.racingmotox.control;

public enum ControlButton {
	SpeedUp, Brake, TiltBack, TiltFore, Pause
}
