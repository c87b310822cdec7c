/*
 * Prepares a Camera2 capture request for a camera device and lets callers adjust it before
 * building. The constructor creates the builder, adds each output surface, turns on
 * continuous-picture autofocus, takes the frame rate, zoom and base rectangle from the profile,
 * sets a crop only when zoom exceeds 1, unlocks exposure and white balance, and installs an
 * exposure metering region. Later calls to setLocked and removeTarget change that same builder,
 * and buildRequest turns its current state into a request. Every method goes through the static
 * dispatch, whose case is the sum of its first two key numbers.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.List;

class CaptureConfigurer {

    /**
     * The one builder every method changes; each buildRequest call makes a request from whatever
     * it holds at that moment, so settings changed afterwards need a fresh build.
     */
    private final CaptureRequest.Builder requestBuilder;

    CaptureConfigurer(CameraDevice device, CameraProfile profile, List<Surface> surfaces, @NonNull ZoomCalculator zoomCalculator, RectF meteringArea) throws CameraAccessException {
        // Template 1 is CameraDevice.TEMPLATE_PREVIEW, a preview base whose defaults the later set
        // calls override.
        this.requestBuilder = device.createCaptureRequest(1);
        // Every given surface becomes an output target; an empty list leaves the builder with no
        // targets.
        for (Surface surface : surfaces) {
            this.requestBuilder.addTarget(surface);
        }
        this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        // The frame-rate range comes from the profile through the key pair that sums to 7.
        this.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, (Range) CameraProfile.dispatch(new Object[]{profile}, 730546133, -730546126, System.identityHashCode(profile)));
        // The zoom factor is worked out for the Camera2 path from a float that the profile
        // supplies.
        double zoomFor = zoomCalculator.zoomFor(CameraType.CAMERA2, (Float) CameraProfile.dispatch(new Object[]{profile}, 1587090586, -1587090584, System.identityHashCode(profile)));
        // At a factor of 1.0 or less no crop region is set and the device keeps its default; above
        // it, the crop is derived from the profile rectangle and the factor.
        if (zoomFor > 1.0d) {
            this.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, (Rect) CameraLensHelper.dispatch(new Object[]{(Rect) CameraProfile.dispatch(new Object[]{profile}, -1649952968, 1649952972, System.identityHashCode(profile)), zoomFor}, 755650863, -755650860, (int) System.currentTimeMillis()));
        }
        // Same key as setLocked: the request starts with exposure and white balance unlocked.
        dispatch(new Object[]{this, false}, 70136775, -70136774, System.identityHashCode(this));
        // The inner call (key sum 4) scales meteringArea over the profile rectangle into a
        // metering rectangle; the outer call (key sum 3) installs it as the only exposure region.
        dispatch(new Object[]{this, dispatch(new Object[]{meteringArea, CameraProfile.dispatch(new Object[]{profile}, -1649952968, 1649952972, System.identityHashCode(profile))}, 293521442, -293521438, (int) System.currentTimeMillis())}, -295448816, 295448819, System.identityHashCode(this));
    }

    private void setMeteringRegion(@NonNull MeteringRectangle meteringRectangle) {
        dispatch(new Object[]{this, meteringRectangle}, -295448816, 295448819, System.identityHashCode(this));
    }

    @NonNull
    private static MeteringRectangle toMeteringRectangle(@NonNull RectF rectF, @NonNull Rect rect) {
        return (MeteringRectangle) dispatch(new Object[]{rectF, rect}, 293521442, -293521438, (int) System.currentTimeMillis());
    }

    final void removeTarget(Surface surface) {
        dispatch(new Object[]{this, surface}, 1768611807, -1768611805, System.identityHashCode(this));
    }

    final CaptureRequest buildRequest() {
        return (CaptureRequest) dispatch(new Object[]{this}, -1483343338, 1483343338, System.identityHashCode(this));
    }

    final void setLocked(boolean z) {
        dispatch(new Object[]{this, z}, 70136775, -70136774, System.identityHashCode(this));
    }

    private static int callCounter = 1;
    private static int switchValue = 0;

    // Runs the operation selected by the three key arguments.
    public static Object dispatch(Object[] dispatchParams, int opcode, int info, int mode) {
        // The switch expression always equals opcode + info in int arithmetic, whatever mode is;
        // per bit it yields 0, 1 or 2 for none, one or two set bits. For buildRequest, -1483343338
        // + 1483343338 = 0, which reaches the default.
        int both = ~(~opcode | ~info);
        int either = opcode | info;
        switch (opcode * -755 + info * -755 + both * 1512 + (~(either | mode) | both) * -756 + (either | ~mode) * 756) {
            case 1:
                return applyLocks(dispatchParams);
            case 2:
                return removeTargetSurface(dispatchParams);
            case 3: {
                CaptureConfigurer captureConfigurer3 = (CaptureConfigurer) dispatchParams[0];
                MeteringRectangle meteringRectangle = (MeteringRectangle) dispatchParams[1];
                // Replaces any earlier exposure regions with a one-element array that holds only
                // this rectangle.
                captureConfigurer3.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{meteringRectangle});
                int state = callCounter;
                int next = (state ^ 0x5d) + ((state & 0x5d) << 1);
                switchValue = next % 128;
                return null;
            }
            case 4: {
                RectF rectF = (RectF) dispatchParams[0];
                Rect rect = (Rect) dispatchParams[1];
                // The fractions in rectF scale by the rect's size: (0.25, 0.25, 0.75, 0.75) over
                // 4000x3000 gives origin (1000, 750), size 2000x1500 and weight 1000. An origin
                // below zero is clamped to 0, and the width and height are capped at the rect's
                // width and height.
                MeteringRectangle meteringRectangle = new MeteringRectangle(Math.max(0, (int) (rectF.left * ((float) rect.width()))), Math.max(0, (int) (rectF.top * ((float) rect.height()))), Math.min(rect.width(), (int) (rectF.width() * ((float) rect.width()))), Math.min(rect.height(), (int) (rectF.height() * ((float) rect.height()))), 1000);
                int next = callCounter + 81;
                switchValue = next % 128;
                return meteringRectangle;
            }
            default:
                return doBuild(dispatchParams);
        }
    }

    /**
     * Exposure lock and white-balance lock always take the same flag, so the two freeze or resume
     * together.
     */
    private static Object applyLocks(Object[] dispatchParams) {
        CaptureConfigurer captureConfigurer = (CaptureConfigurer) dispatchParams[0];
        boolean booleanValue = (Boolean) dispatchParams[1];
        int state = switchValue;
        int flipped = state ^ 3;
        int doubled = (state & 3 | flipped) << 1;
        int negated = -flipped;
        int next = (doubled & negated) + (doubled | negated);
        callCounter = next % 128;
        if (next % 2 == 0) {
            captureConfigurer.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, booleanValue);
            captureConfigurer.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, booleanValue);
            throw null;
        }
        captureConfigurer.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, booleanValue);
        captureConfigurer.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, booleanValue);
        return null;
    }

    private static Object removeTargetSurface(Object[] dispatchParams) {
        CaptureConfigurer captureConfigurer2 = (CaptureConfigurer) dispatchParams[0];
        Surface surface = (Surface) dispatchParams[1];
        int state = callCounter;
        int next = ((state | 0x40) << 1) - (state ^ 0x40) - 0 - 1;
        int reduced = next % 128;
        switchValue = reduced;
        // A null surface is skipped and the targets stay as they were.
        if (surface != null) {
            reduced += 63;
            int shifted = reduced - 1;
            int parity = ~shifted + ((shifted & ~0) << 1);
            callCounter = parity % 128;
            if (parity % 2 == 0) {
                captureConfigurer2.requestBuilder.removeTarget(surface);
                int trap = 58 / 0;
            } else {
                captureConfigurer2.requestBuilder.removeTarget(surface);
            }
        }
        int after = callCounter + 28 - 1;
        switchValue = after % 128;
        return null;
    }

    private static Object doBuild(Object[] dispatchParams) {
        CaptureConfigurer captureConfigurer = (CaptureConfigurer) dispatchParams[0];
        int state = callCounter;
        int common = state & 0x75;
        int next = ((state | 0x75) & ~common) + (common << 1);
        switchValue = next % 128;
        CaptureRequest.Builder builder = captureConfigurer.requestBuilder;
        if (next % 2 != 0) {
            builder.build();
            throw null;
        }
        // The request built here keeps its settings even if the builder is changed afterwards.
        CaptureRequest build = builder.build();
        int stepped = switchValue + 51 - 1;
        int after = (stepped & ~0) + (stepped | 0xffffffff);
        callCounter = after % 128;
        if (after % 2 != 0)
            return build;
        int trap = 87 / 0;
        return build;
    }
}
