/*
 * Builds the player's motorbike from a physics file and, each frame, turns control input into
 * Box2D forces. The constructor loads moto_1.plhs into the given world and layer, then finds the
 * body, both shock joints and both wheel bodies by name. update leans the body according to the
 * control mode, then drives the rear wheel with a timed ramp while the throttle is held, or stops
 * both wheels while braking. onExit hands cleanup back to the loader.
 */
package com.pelvilia.game.racingmotox.sprites;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.pelvilia.game.racingmotox.control.ControlButton;
import com.pelvilia.game.racingmotox.layers.GameLayer;
import com.pelvilia.game.racingmotox.manager.SceneSwitcher;

import org.cocos2d.c.a.l;

public class Bike extends GameActor {
	private Body frontWheel;
	private Body rearWheel;
	private RevoluteJoint rearShock;
	private RevoluteJoint frontShock;
	private l body;
	private org.cocos2d.c.c physicsLoader;
	private GameLayer gameLayer;

	private boolean speedBoostActive;
	private float boostTimer;
	private float baseSpeed;
	private float targetSpeed;

	public Bike(World world, GameLayer gameLayer, org.cocos2d.j.e position) {
		physicsLoader = new org.cocos2d.c.c();
		this.gameLayer = gameLayer;
		this.boostTimer = 0.0F;

		physicsLoader.a(String.format("moto_1.plhs", SceneSwitcher.stage));
		physicsLoader.a(world, gameLayer);
		this.body = physicsLoader.b("bike_body");

		this.rearShock = (RevoluteJoint) physicsLoader.c("backwheel_shock").a();
		this.frontShock = (RevoluteJoint) physicsLoader.c("frontwheel_shock").a();

		this.rearWheel = physicsLoader.b("bike_tire_rear").c();
		this.frontWheel = physicsLoader.b("bike_tire_front").c();
	}

	/**
	 * The impulse is inertia times the gap between the wanted spin and the current one, so after
	 * it the angular velocity is about -0.3 times direction rad/s. For example, direction 8 with
	 * dt 0.02 gives a target of -0.048 and a spin of -2.4 rad/s, with zero spin before. dt must be
	 * nonzero because it divides.
	 */
	private void applyLean(float dt, int direction) {
		float targetAngle = -0.3F * direction * dt;

		float angleError = targetAngle
				- getBody().getAngularVelocity() * dt;

		// Folds the error back within one 6.28 turn; this only matters for very fast spins.
		while (angleError > 6.28)
			angleError -= 6.28;

		while (angleError < -6.28) {
			angleError += 6.28;
		}

		float spin = angleError / dt;

		float impulse = spin * getBody().getInertia();
		getBody().applyAngularImpulse(impulse, true);
	}

	public Body getBody() {
		return this.body.c();
	}

	@Override
	public void update(float dt) {

		// Mode 0 leans by sensor and mode 1 by touch. Mode 2 uses the tilt buttons. Leaning only
		// happens while the game layer is controllable.
		if ((GameLayer.controlMode == 0) && (this.gameLayer.isControllable())) {
			if (GameLayer.sensorLean == 0)
				getBody().applyTorque(0.0F, true);
			else {
				applyLean(dt, GameLayer.sensorLean);
			}
		} else if ((GameLayer.controlMode == 1) && (this.gameLayer.isControllable())) {
			if (GameLayer.touchLean == 0)
				getBody().applyTorque(0.0F, true);
			else {
				applyLean(dt, GameLayer.touchLean);
			}
		} else if ((GameLayer.controlMode == 2) && (this.gameLayer.isControllable())) {
			// TiltBack wins when both tilt buttons are held. -8 leans one way at +2.4 rad/s and 8
			// the other at -2.4 rad/s.
			if (checkInput(ControlButton.TiltBack))
				applyLean(dt, -8);
			else if (checkInput(ControlButton.TiltFore))
				applyLean(dt, 8);
			else {
				getBody().applyTorque(0.0F, true);
			}
		}

		if (checkInput(ControlButton.SpeedUp)) {
			if (!this.speedBoostActive) {
				this.speedBoostActive = true;
				this.boostTimer = 0.0F;
				// Negative is the driving direction. A wheel already at -60 keeps -60 as its base,
				// while one at -10 starts from -45.
				this.baseSpeed = Math.min(this.rearWheel.getAngularVelocity(),
						-45.0F);
				this.targetSpeed = this.baseSpeed;
			}

			// While boosting, the target gains 11 rad/s per second, and the timer stops near 5 s.
			// From -45, after 2 s the target is -67. A target past -100 is set to -100 on the next
			// held frame.
			if (this.targetSpeed > -100.0F) {
				if (this.boostTimer < 5.0F) {
					this.boostTimer += dt;
				}

				this.targetSpeed = (this.baseSpeed - this.boostTimer * 11.0F);
			} else {
				this.targetSpeed = -100.0F;
			}

			this.rearWheel.setAngularVelocity(this.targetSpeed);
		} else if (checkInput(ControlButton.Brake)) {
			// Braking ends the boost and sets both wheels' spin to zero on every frame it is held.
			this.speedBoostActive = false;
			this.boostTimer = 0.0F;
			this.rearWheel.setAngularVelocity(0.0F);
			this.frontWheel.setAngularVelocity(0.0F);
		} else {
			// Releasing the throttle ends the boost, so the next press takes a new base speed and
			// ramps again.
			this.speedBoostActive = false;
			this.boostTimer = 0.0F;
		}
	}

	public Body getRearWheel() {
		return this.rearWheel;
	}

	public org.cocos2d.j.e getBodyPosition() {
		return this.body.getPosition();
	}

	@Override
	public void onExit() {
		physicsLoader.a();
	}
}
