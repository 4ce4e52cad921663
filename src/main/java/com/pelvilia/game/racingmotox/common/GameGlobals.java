package com.pelvilia.game.racingmotox.common;

public class GameGlobals {
	// The running race scene, which answers input queries and the game's events.
	public static GameDelegate gameDelegate;
	public static boolean debug = false;
}
