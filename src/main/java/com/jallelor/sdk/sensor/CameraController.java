/*
 * Reads the ambient light level from the device's default light sensor and keeps the latest
 * reading for callers to poll. The constructor looks up a SensorManager and the light sensor.
 * register, unregister and onAccuracyChanged all go through dispatch, which picks an operation
 * from the sum of its first two arguments. onSensorChanged and getLux read and write the stored
 * reading under the instance lock.
 */
package com.jallelor.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class CameraController implements SensorEventListener {
    
    /**
     * Both counters are static, so a call on any instance changes the values that the next call's
     * branches on every instance depend on; each operation rewrites them modulo 128.
     */
    private static int switchState;
    private static int privateState = 1;
    

    private final Sensor lightSensor;
    private final SensorManager sensorManager;
    /**
     * Holds the latest first sensor value; it stays -1 until the first event arrives.
     */
    private float lux = -1f;

    public CameraController(Context context)
            throws SensorUnavailableException {
        // Builds the system service name one character at a time, each from an earlier one, then
        // interns it for the lookup.
        char[] name = new char[6];
        name[2] = (char) (0x5919 ^ 0x5977);
        name[1] = (char) (name[2] ^ 0xb);
        name[3] = (char) (name[1] ^ 0x16);
        name[5] = (char) (name[1] ^ 0x17);
        name[0] = (char) (name[5] ^ 1);
        name[4] = (char) (name[0] ^ 0x1c);
        this.sensorManager = (SensorManager) context.getSystemService(new String(name).intern());

        // Construction fails only when the service lookup returns null; the light sensor is not
        // checked and may be null on devices without one.
        if (this.sensorManager == null) {
            throw new SensorUnavailableException();
        }
        this.lightSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    
    /**
     * Registers this instance as the light sensor listener. next equals privateState + 37, so from
     * the initial privateState of 1 it is 38, which is even, and rate 3
     * (SensorManager.SENSOR_DELAY_NORMAL) is used; an odd sum passes 5 instead.
     */
    private static Object doRegister(Object[] args) {
        CameraController cameraController = (CameraController) args[0];
        int state = privateState;
        int low = state & 37;
        int high = state ^ 37 | low;
        int next = (low ^ high) + ((high & low) << 1);
        switchState = next % 128;
        if (next % 2 == 0) {
            cameraController.sensorManager.registerListener(cameraController, cameraController.lightSensor, 3);
        } else {
            cameraController.sensorManager.registerListener(cameraController, cameraController.lightSensor, 5);
        }
        int state2 = switchState;
        int sum = ((state2 | 94) << 1) - (state2 ^ 94);
        int next2 = ~sum + ((sum & ~0) << 1);
        privateState = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    
    /**
     * Receives the instance, the sensor and the boxed accuracy but uses none of them; it only sets
     * switchState to privateState + 123, modulo 128.
     */
    private static Object doAccuracyChanged(Object[] args) {
        CameraController cameraController = (CameraController) args[0];
        Sensor sensor = (Sensor) args[1];
        ((Number) args[2]).intValue();
        int state = privateState;
        int xored = state ^ 123;
        int carry = (state & 123) << 1;
        int next = ((xored | carry) << 1) - (carry ^ xored);
        switchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * A sum of 1 runs doAccuracyChanged, 2 unregisters inline, and any other value registers;
     * third never changes the choice. args[0] must be a CameraController, and selector 1 also
     * needs a Sensor and a Number.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int firstAndNotSecond = ~(~first | second);
        int notThird = ~third;
        int notSecond = ~second;
        int thirdAndNotFirst = ~(notThird | first);
        // Evaluates to first + second and selects the operation to run
        int selector = first * 595 + second * -1187 + (~(notThird | second) | firstAndNotSecond) * -1188
                + (~(third | notSecond) | firstAndNotSecond | thirdAndNotFirst) * 594
                + (~(first | notSecond) | ~(notSecond | notThird) | thirdAndNotFirst) * 594;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                result = doRegister(args);
            } else {
                // On the unregister path privateState becomes switchState + 109, then switchState
                // + 39 after the listener is removed, both modulo 128.
                CameraController cameraController = (CameraController) args[0];
                int state = switchState;
                int doubled = (state ^ 109 | state & 109) << 1;
                int negated = -(~state & 109 | state & ~109);
                int next = (doubled & negated) + (negated | doubled);
                privateState = next % 128;
                int parity = next % 2;
                cameraController.sensorManager.unregisterListener(cameraController, cameraController.lightSensor);
                int state2 = switchState;
                int next2 = ((state2 | 39) << 1) - (state2 ^ 39);
                privateState = next2 % 128;
                int parity2 = next2 % 2;
                result = null;
            }
        } else {
            result = doAccuracyChanged(args);
        }
        return result;
    }

    public final void register() {
        // The two constants sum to 0, so dispatch falls through to doRegister.
        dispatch(new Object[]{this}, 2054382543, -2054382543, System.identityHashCode(this));
    }

    /**
     * Synchronized with onSensorChanged, so it returns a fully written lux; it also moves
     * switchState to privateState + 27 and privateState to that + 89.
     */
    public final synchronized float getLux() {
        int state = privateState;
        int low = state & 27;
        int high = state ^ 27 | low;
        int next = ((low | high) << 1) - (high ^ low);
        int wrapped = next % 128;
        switchState = wrapped;
        int parity = next % 2;
        float f = this.lux;
        int next2 = ((wrapped | 89) << 1) - (wrapped ^ 89);
        privateState = next2 % 128;
        int parity2 = next2 % 2;
        return f;
    }

    public final void unregister() {
        // The constants sum to 2, which selects the inline unregister branch.
        dispatch(new Object[]{this}, -226204719, 226204721, System.identityHashCode(this));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The constants sum to 1, which selects doAccuracyChanged.
        dispatch(new Object[]{this, sensor, Integer.valueOf(accuracy)}, 226364436, -226364435, accuracy);
    }

    @Override // android.hardware.SensorEventListener
    public final synchronized void onSensorChanged(SensorEvent event) {
        int state = switchState;
        int next = state + 84 - 1;
        privateState = next % 128;
        int parity = next % 2;
        this.lux = event.values[0];
        int flipped = state & ~13 | ~state & 13;
        int carry = -(-((state & 13) << 1));
        int next2 = (flipped & carry) + (flipped | carry);
        privateState = next2 % 128;
        int parity2 = next2 % 2;
    }
}
