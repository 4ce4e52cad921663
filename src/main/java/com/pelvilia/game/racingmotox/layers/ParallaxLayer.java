/*
 * Builds a centred backdrop sprite; each frame the layer takes half of the game layer's current
 * offset, so it moves at half the race's scrolling speed.
 */
package com.pelvilia.game.racingmotox.layers;

import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.j.e;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

/** A backdrop that scrolls at half the speed of the game layer. */
public class ParallaxLayer extends CCLayer {
	private final GameLayer gameLayer;

	private ParallaxLayer(GameLayer gameLayer) {
		this.gameLayer = gameLayer;
		g screen = c.e().f();
		i backdrop = i.b("parallax.png");
		backdrop.setPosition(screen.a / 2, screen.b / 2);
		addChild(backdrop);
		scheduleUpdate();
	}

	public static ParallaxLayer create(GameLayer gameLayer) {
		return new ParallaxLayer(gameLayer);
	}

	@Override
	public void update(float dt) {
		e scroll = gameLayer.getPosition();
		// A game layer at (-600, -40) puts this layer at (-300, -20).
		setPosition(scroll.a / 2, scroll.b / 2);
	}
}
