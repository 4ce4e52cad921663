/*
 * Turns touches into a set of held buttons and runs the race each frame. The constructor places
 * five button sprites and records a square hit box for each. Every touch event rebuilds the held
 * set from the pointers still down, and a fresh press of Pause toggles the race through the game
 * delegate. checkInput and getInputState answer from that set, and update passes each director
 * frame on to the delegate.
 */
package com.pelvilia.game.racingmotox.layers;

import android.view.MotionEvent;

import com.pelvilia.game.racingmotox.common.GameGlobals;
import com.pelvilia.game.racingmotox.control.ControlButton;

import org.cocos2d.e.c;
import org.cocos2d.e.i;
import org.cocos2d.j.e;
import org.cocos2d.j.f;
import org.cocos2d.j.g;
import org.cocos2d.layers.CCLayer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * The on-screen buttons. A button is held while a touch rests on it; each frame this layer drives the
 * game delegate's update.
 */
public class ControlLayer extends CCLayer {
	private static final float BUTTON_SIZE = 100;

	private final Map<ControlButton, f> buttons = new EnumMap<>(ControlButton.class);
	private final Set<ControlButton> held = EnumSet.noneOf(ControlButton.class);
	private final g screen = c.e().f();

	private ControlLayer() {
		addButton(ControlButton.TiltBack, "button_back.png", 60, 60);
		addButton(ControlButton.TiltFore, "button_fore.png", 180, 60);
		// The right-hand buttons are measured from the screen width, so on an 800-wide screen
		// Brake sits at x 620 and the gas at 740.
		addButton(ControlButton.Brake, "button_brake.png", screen.a - 180, 60);
		addButton(ControlButton.SpeedUp, "button_gas.png", screen.a - 60, 60);
		addButton(ControlButton.Pause, "button_pause.png", screen.a - 60, screen.b - 60);
		isTouchEnabled = true;
		scheduleUpdate();
	}

	public static ControlLayer create() {
		return new ControlLayer();
	}

	private void addButton(ControlButton button, String file, float x, float y) {
		i sprite = i.b(file);
		sprite.setPosition(x, y);
		addChild(sprite);
		float half = BUTTON_SIZE / 2;
		// The box is built from the corner (x - 50, y - 50) and a 100 by 100 size, so the button
		// at (60, 60) has its corner at (10, 10).
		buttons.put(button, new f(new e(x - half, y - half), new g(BUTTON_SIZE, BUTTON_SIZE)));
	}

	@Override
	public void ccTouches(MotionEvent event) {
		// Read before clearing, so only a touch that newly covers Pause toggles the pause; a move
		// or a lift while still on it does not.
		boolean pauseHeld = held.contains(ControlButton.Pause);
		held.clear();
		int action = event.getActionMasked();
		for (int pointer = 0; pointer < event.getPointerCount(); pointer++) {
			// A full lift or cancel drops every pointer; a pointer lift drops only the pointer at
			// the action index.
			boolean lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
					|| (action == MotionEvent.ACTION_POINTER_UP && pointer == event.getActionIndex());
			if (lifted) {
				continue;
			}
			// Touches come with y down; the buttons sit with y up.
			e point = new e(event.getX(pointer), screen.b - event.getY(pointer));
			for (Map.Entry<ControlButton, f> button : buttons.entrySet()) {
				if (button.getValue().a(point)) {
					held.add(button.getKey());
				}
			}
		}
		if (!pauseHeld && held.contains(ControlButton.Pause)) {
			GameGlobals.gameDelegate.pauseGame();
		}
	}

	public boolean checkInput(ControlButton button) {
		return held.contains(button);
	}

	public int getInputState(ControlButton button) {
		return checkInput(button) ? 1 : 0;
	}

	@Override
	public void update(float dt) {
		GameGlobals.gameDelegate.update();
	}
}
