package com.elvevik.koudai.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 监听加速度传感器：加速度（去掉重力）超过 SHAKE_THRESHOLD，且距上次摇动超过 1 秒，算一次摇动。
 */
public class ShakeListener implements SensorEventListener {
	static final float SHAKE_THRESHOLD = 12f;
	private SensorManager sensorManager;
	private ShakeEventListener listener;
	private long lastShake;

	public <T extends Context & ShakeEventListener> void start(T context) {
		listener = context;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		if (sensorManager != null) sensorManager.unregisterListener(this);
		sensorManager = null;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (force > SHAKE_THRESHOLD && now - lastShake > 1000) {
			lastShake = now;
			if (listener != null) listener.onShakeEvent();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
