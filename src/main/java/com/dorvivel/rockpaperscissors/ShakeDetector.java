/*
 * Turns accelerometer events into counted shakes. Each reading is scaled to units of gravity, and
 * a magnitude above 2.7 g counts as a shake unless it comes within 300 ms of the last counted
 * shake. The count restarts after more than 3 s without a counted shake, and each counted shake
 * passes the running count to the listener. Events are ignored until setShakeTf(true) is called
 * and while no listener is set.
 */
package com.dorvivel.rockpaperscissors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    private static final int SHAKE_SLOP_TIME_MS = 300;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    private boolean mShakeTf  = false;

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    public void setShakeTf(boolean tf) {
        mShakeTf = tf;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mShakeTf == false) return;



        if (mListener != null) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement.
            float gForce = (float)Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                final long now = System.currentTimeMillis();
                // ignore shake events too close to each other (300ms)
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }

                // reset the shake count after 3 seconds of no shakes
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0;
                }

                mShakeTimestamp = now;
                mShakeCount++;

                mListener.onShake(mShakeCount);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }


    public interface OnShakeListener {
        void onShake(int count);
    }
}
