package org.cocos2d.e;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cocos2d engine's director; it draws nothing. It runs the running scene: 60 frames
 * a second on the main looper for the nodes that ask for updates, and touches and accelerometer events
 * for the scene's layers that enable them.
 */
public class c implements Runnable, SensorEventListener {
	private static final c instance = new c();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<g> updating = new ArrayList<>();
	private Activity activity;
	private CCScene running;

	public static c e() {
		return instance;
	}

	/** Attaches to the Activity: a plain View as its content, then the frame loop and the accelerometer. */
	public void a(Activity activity) {
		this.activity = activity;
		View view = new View(activity);
		view.setOnTouchListener((v, event) -> {
			for (CCLayer layer : layers()) {
				if (layer.isTouchEnabled) {
					layer.ccTouches(event);
				}
			}
			return true;
		});
		activity.setContentView(view);
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		handler.removeCallbacks(this);
		handler.post(this);
	}

	public Activity b() {
		return activity;
	}

	public void b(CCScene scene) {
		if (running != null) {
			running.onExit();
		}
		running = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return running;
	}

	public org.cocos2d.j.g f() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new org.cocos2d.j.g(metrics.widthPixels, metrics.heightPixels);
	}

	void a(g node, boolean wantsUpdate) {
		updating.remove(node);
		if (wantsUpdate) {
			updating.add(node);
		}
	}

	@Override
	public void run() {
		for (g node : new ArrayList<>(updating)) {
			// A node whose scene was replaced during this frame is no longer updated.
			if (updating.contains(node)) {
				node.update(1 / 60f);
			}
		}
		handler.postDelayed(this, 1000 / 60);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		for (CCLayer layer : layers()) {
			if (layer.isAccelerometerEnabled) {
				layer.ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	private List<CCLayer> layers() {
		List<CCLayer> layers = new ArrayList<>();
		if (running != null) {
			for (g child : running.children) {
				if (child instanceof CCLayer) {
					layers.add((CCLayer) child);
				}
			}
		}
		return layers;
	}
}
