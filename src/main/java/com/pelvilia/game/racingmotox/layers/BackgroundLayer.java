/*
 * Builds a layer holding one sprite, centred on the screen, whose image is chosen by the current
 * stage.
 */
package com.pelvilia.game.racingmotox.layers;

import com.pelvilia.game.racingmotox.manager.SceneSwitcher;

import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

/** The stage's background, centred on the screen. */
public class BackgroundLayer extends CCLayer {
	public static BackgroundLayer create() {
		BackgroundLayer layer = new BackgroundLayer();
		g screen = c.e().f();
		// Stage 1 gives gamebg1.png, stage 2 gamebg2.png.
		i background = i.b(String.format("gamebg%d.png", SceneSwitcher.stage));
		background.setPosition(screen.a / 2, screen.b / 2);
		layer.addChild(background);
		return layer;
	}
}
