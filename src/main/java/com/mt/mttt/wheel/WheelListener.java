package com.mt.mttt.wheel;

/**
 * Told when the user starts and stops turning a wheel.
 */
public interface WheelListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
