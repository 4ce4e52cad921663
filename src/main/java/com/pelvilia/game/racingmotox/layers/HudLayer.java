package com.pelvilia.game.racingmotox.layers;

import com.pelvilia.game.racingmotox.manager.SceneSwitcher;

import org.cocos2d.e.c;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;

/** The race's heads-up display: the stage and level at the top of the screen. */
public class HudLayer extends CCLayer {
	private final CCLabel label = new CCLabel();

	private HudLayer() {
		g screen = c.e().f();
		label.setPosition(screen.a / 2, screen.b - 30);
		addChild(label);
	}

	public static HudLayer create(GameLayer gameLayer) {
		return new HudLayer();
	}

	public void refresh() {
		label.text = String.format("Stage %d  Level %d", SceneSwitcher.stage, SceneSwitcher.level);
	}
}
