/*
 * Zooms a preview so that a given rectangle inside a frame fills a target area. It works out a
 * scale factor and pivot targets, then animates the instance's scale and pivot toward them over
 * 400 ms. Every method packs its arguments into an Object array and hands them to the static
 * dispatch along with two keys, and dispatch runs the case whose number equals the sum of the
 * keys. The target size is read through GlRenderer on each use. Animator update listeners write
 * the four float fields, which the getters and toString read back, while setOffset sets the scale
 * directly with no animation.
 */
package com.jallelor.sdk.timing;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.annotation.NonNull;

import com.jallelor.sdk.gl.GlRenderer;

import java.util.Locale;

/**
 * Holds the current zoom state. scaleX and scaleY are only ever written together with one value,
 * so the two always match.
 */
public final class PreviewAnimator {

    /**
     * Both start at 1, an unscaled preview. The scale animator starts from scaleX, so each new
     * zoom begins from whatever scale the last one reached.
     */
    private float scaleX = 1, scaleY = 1;
    /**
     * Both start at 0.5 and are the start points of the pivot animators. Later calls to
     * updateLayout animate from the current values, not from these defaults.
     */
    private float pivotX = 0.5f, pivotY = 0.5f;

    /**
     * Update listener for the scale animator. The keys sum to 11, so it runs applyScaleUpdate with
     * the animator's current value.
     */
    private void onScaleUpdate(@NonNull ValueAnimator animation) {
            dispatch(new Object[]{this, animation}, -239812477, 239812488, System.identityHashCode(this));
    }

    /**
     * The keys sum to 12, which runs startSet.
     */
    private static void startAnimatorSet(@NonNull AnimatorSet animatorSet) {
        dispatch(new Object[]{animatorSet}, 564469697, -564469685, (int)System.currentTimeMillis());
    }

    private void onPivotYUpdate(@NonNull ValueAnimator animation) {
            dispatch(new Object[]{this, animation}, 55887020, -55887007, System.identityHashCode(this));
    }

    private void onPivotXUpdate(@NonNull ValueAnimator animation) {
            dispatch(new Object[]{this, animation}, -1833454413, 1833454420, System.identityHashCode(this));
    }

    /**
     * The keys sum to 3, which runs applyScaleFactor and sets both scales at once with no
     * animation.
     */
    private void setScaleFactor(float scaleFactor) {
            dispatch(new Object[]{this, scaleFactor}, -1877813856, 1877813859, System.identityHashCode(this));
    }

    /**
     * The keys sum to 6, the inline case in dispatch that returns firstVal / secondVal * progress
     * / (progress - 1).
     */
    private static float interpolate(float firstVal, float secondVal, float progress) {
        return (float)dispatch(new Object[]{firstVal, secondVal, progress}, -26432120, 26432126, (int)System.currentTimeMillis());
    }

    /**
     * The keys sum to 2, which runs readTargetHeight. The cast unboxes the Integer it returns.
     */
    private static int getTargetHeight() {
        return (int)dispatch(new Object[]{}, -735018621, 735018623, (int)System.currentTimeMillis());
    }

    private static int getTargetWidth() {
        return (int)dispatch(new Object[]{}, -1978892987, 1978892995, (int)System.currentTimeMillis());
    }

    /**
     * The keys sum to 1, which runs buildScaleAnimator with this instance, so the animator's
     * listener is bound to this object.
     */
    private ValueAnimator createScaleAnimator(float startScaleFactor, float endScaleFactor) {
        return (ValueAnimator)dispatch(new Object[]{this, startScaleFactor, endScaleFactor}, 1636661847, -1636661846, System.identityHashCode(this));
    }

    /**
     * The keys sum to 9. The animator returned has no listener, so the caller must attach one for
     * it to change any field.
     */
    private static ValueAnimator createFloatAnimator(float startAnimVal, float endAnimVal) {
        return (ValueAnimator)dispatch(new Object[]{startAnimVal, endAnimVal}, -85714002, 85714011, (int)System.currentTimeMillis());
    }

    /**
     * Builds a 400 ms float animator from the start scale to the end scale. Each frame calls
     * onScaleUpdate on the given instance, so the scale fields track the animation.
     */
    private static Object buildScaleAnimator(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        float startScaleFactor = ((Number) args[1]).floatValue();
        float endScaleFactor = ((Number) args[2]).floatValue();
        ValueAnimator animator = ValueAnimator.ofFloat(startScaleFactor, endScaleFactor);
        animator.setDuration(400L);
        animator.addUpdateListener(animation -> previewAnimator.onScaleUpdate(animation));
        return animator;
    }

    private static Object applyPivotYUpdate(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        ValueAnimator animation = (ValueAnimator) args[1];
        // getAnimatedValue holds a Float because every animator here is built with ofFloat.
        previewAnimator.pivotY = ((Float) animation.getAnimatedValue()).floatValue();
        return null;
    }

    private static Object buildFloatAnimator(Object[] args) {
        float startAnimVal = ((Number) args[0]).floatValue();
        float endAnimVal = ((Number) args[1]).floatValue();
        // Uses the same 400 ms duration as the scale animator, so all three animators in one
        // updateLayout set finish together.
        return ValueAnimator.ofFloat(startAnimVal, endAnimVal).setDuration(400L);
    }

    private static Object readTargetWidth(Object[] args) {
        // The width is read through GlRenderer.dispatch on every call; nothing in this class
        // caches it.
        return (int) GlRenderer.dispatch(new Object[0], -1201071495, 1201071499, (int) System.currentTimeMillis());
    }

    private static Object startSet(Object[] args) {
        AnimatorSet animatorSet = (AnimatorSet) args[0];
        // Runs inside a Runnable posted to the main looper, so the set starts on the main thread.
        animatorSet.start();
        return null;
    }

    private static Object applyScaleUpdate(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        ValueAnimator animation = (ValueAnimator) args[1];
        // Writes one value to both axes, which keeps the zoom uniform.
        previewAnimator.scaleY = previewAnimator.scaleX = ((Float) animation.getAnimatedValue()).floatValue();
        return null;
    }

    private static Object readPivotX(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        return previewAnimator.pivotX;
    }

    private static Object readScaleX(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        return previewAnimator.scaleX;
    }

    private static Object applyScaleFactor(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        float scaleFactor = ((Number) args[1]).floatValue();
        previewAnimator.scaleX = scaleFactor;
        previewAnimator.scaleY = scaleFactor;
        return null;
    }

    private static Object readScaleY(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        return previewAnimator.scaleY;
    }

    private static Object applyPivotXUpdate(Object[] args) {
        PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
        ValueAnimator animation = (ValueAnimator) args[1];
        previewAnimator.pivotX = ((Float) animation.getAnimatedValue()).floatValue();
        return null;
    }

    private static Object readTargetHeight(Object[] args) {
        return (int) GlRenderer.dispatch(new Object[0], 1102930654, -1102930649, (int) System.currentTimeMillis());
    }

    // The key pair selects the operation to run on the given arguments.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // By De Morgan's law, both is first & second and either is first | second.
        int both = ~(~first | ~second);
        int either = first | second;
        // The selector always simplifies to first + second, whatever salt is. The salt terms
        // cancel because ~(either | salt) never overlaps both. For example, updateLayout passes
        // 1361185923 and -1361185923, which sum to 0. That matches no case, so it lands in
        // default. The keys from setOffset sum to 10.
        switch (first * -755 + second * -755 + both * 1512 + (~(either | salt) | both) * -756 + (either | ~salt) * 756) {
            case 1:
                return buildScaleAnimator(args);
            case 2:
                return readTargetHeight(args);
            case 3:
                return applyScaleFactor(args);
            case 4: {
                Object[] formatArgs = new Object[4];
                PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
                Locale locale = Locale.getDefault();
                formatArgs[0] = previewAnimator.scaleX;
                formatArgs[1] = previewAnimator.scaleY;
                formatArgs[2] = previewAnimator.pivotX;
                formatArgs[3] = previewAnimator.pivotY;
                // The format characters come from decodeLookup with a fixed key. The four
                // arguments fill it in the order scaleX, scaleY, pivotX, pivotY, and the default
                // locale decides the decimal separator.
                char[] format = decodeLookup(103 - 489747276 ^ 0xbf0d1f7e);
                return String.format(locale, new String(format).intern(), formatArgs);
            }
            case 5:
                return readScaleY(args);
            case 6: {
                float firstVal = ((Number) args[0]).floatValue();
                float secondVal = ((Number) args[1]).floatValue();
                float progress = ((Number) args[2]).floatValue();
                // Worked example: firstVal 270, secondVal 1080 and progress 4 give 0.25 * 4 / 3 ≈
                // 0.333. With progress equal to 1, float division yields an infinity or NaN rather
                // than throwing.
                return firstVal / secondVal * progress / (progress - 1.0F);
            }
            case 7:
                return applyPivotXUpdate(args);
            case 8:
                return readTargetWidth(args);
            case 9:
                return buildFloatAnimator(args);
            case 10: {
                PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
                int x = ((Number) args[1]).intValue();
                int y = ((Number) args[2]).intValue();
                // x is cast to float before the division, so 3 and 2 give 1.5 rather than integer
                // 1. If y is 0 the result is an infinity or NaN, not an exception. The break then
                // falls through to return null.
                previewAnimator.setScaleFactor((float) x / y);
                break;
            }
            case 11:
                return applyScaleUpdate(args);
            case 12:
                return startSet(args);
            case 13:
                return applyPivotYUpdate(args);
            case 14: {
                PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
                return previewAnimator.pivotY;
            }
            case 15:
                return readPivotX(args);
            case 16:
                return readScaleX(args);
            default: {
                // Reached by updateLayout and by any key pair whose sum lies outside 1 to 16. In
                // every such call args must hold an instance, a Rect and a Size, or these casts
                // throw.
                PreviewAnimator previewAnimator = (PreviewAnimator) args[0];
                Rect rect = (Rect) args[1];
                Size frameSize = (Size) args[2];
                float scaleFactor;
                float pivotXTarget;
                float pivotYTarget;
                // Both aspects are width over height, computed in float so fractions survive.
                float frameAspect = (float) frameSize.getWidth() / frameSize.getHeight();
                float targetAspect = (float) getTargetWidth() / getTargetHeight();
                // Worked example: take a 1080x1920 target (aspect 0.5625) and a 1920x1080 frame
                // (about 1.778). This branch is taken, and the frame is scaled to 1080 wide and
                // (int)(1080 / 1.778) = 607 high, leaving bands above and below.
                if (targetAspect < frameAspect) {
                    // Frame is wider than the target: fit by width
                    Size scaledFrame = new Size(getTargetWidth(), (int) (getTargetWidth() / frameAspect));
                    float rectRatio = (float) rect.width() / frameSize.getWidth();
                    // In that example, a 480-wide rect gives rectRatio 0.25 and scaledRectWidth
                    // 270. Its height comes from the target aspect, (int)(270 / 0.5625) = 480, so
                    // scaleFactor is 1920 / 480 = 4.
                    int scaledRectWidth = (int) (scaledFrame.getWidth() * rectRatio);
                    Size scaledRect = new Size(scaledRectWidth, (int) (scaledRectWidth / targetAspect));
                    scaleFactor = (float) getTargetHeight() / scaledRect.getHeight();
                    float left = rect.left * (scaledFrame.getWidth() * 1.0F / frameSize.getWidth());
                    // top is measured from the bottom edge of the frame, by subtracting
                    // rect.bottom from the frame height. It is then scaled into target units, as
                    // left is.
                    float top = (frameSize.getHeight() - rect.bottom)
                            * (scaledFrame.getHeight() * 1.0F / frameSize.getHeight());
                    int targetHeight = getTargetHeight();
                    float targetWidth = getTargetWidth();
                    pivotXTarget = interpolate(left, targetWidth, scaleFactor);
                    float targetHeightForPivot = getTargetHeight();
                    // Adding half the unused height moves top past the band above the scaled frame
                    // before the pivot is computed.
                    pivotYTarget = interpolate((targetHeight - scaledFrame.getHeight()) / 2.0F + top,
                            targetHeightForPivot, scaleFactor);
                } else {
                    // Frame is taller than the target: fit by height
                    Size scaledFrame = new Size((int) (getTargetHeight() * frameAspect), getTargetHeight());
                    float rectRatio = (float) rect.height() / frameSize.getHeight();
                    int scaledRectHeight = (int) (scaledFrame.getHeight() * rectRatio);
                    Size scaledRect = new Size((int) (scaledRectHeight * targetAspect), scaledRectHeight);
                    // As in the other branch, scaleFactor is the target height over the scaled
                    // rect height. Here that height comes straight from the rect's share of the
                    // frame height.
                    scaleFactor = (float) getTargetHeight() / scaledRect.getHeight();
                    float left = rect.left * (scaledFrame.getWidth() * 1.0F / frameSize.getWidth());
                    float top = (frameSize.getHeight() - rect.bottom)
                            * (scaledFrame.getHeight() * 1.0F / frameSize.getHeight());
                    int targetWidth = getTargetWidth();
                    float targetWidthForPivot = getTargetWidth();
                    // Half the unused width is added to left to skip the side band. top needs no
                    // such offset because the frame fills the height.
                    pivotXTarget = interpolate((targetWidth - scaledFrame.getWidth()) / 2.0F + left,
                            targetWidthForPivot, scaleFactor);
                    float targetHeight = getTargetHeight();
                    pivotYTarget = interpolate(top, targetHeight, scaleFactor);
                }
                // Each animator starts from the current field values, so a call made during a
                // running zoom continues from the present state instead of jumping.
                ValueAnimator scaleAnimator = previewAnimator.createScaleAnimator(previewAnimator.scaleX, scaleFactor);
                ValueAnimator pivotXAnimator = createFloatAnimator(previewAnimator.pivotX, pivotXTarget);
                ValueAnimator pivotYAnimator = createFloatAnimator(previewAnimator.pivotY, pivotYTarget);
                // The pivot animators have no listener of their own, so these two lines are what
                // make the pivot fields move.
                pivotXAnimator.addUpdateListener(animation -> previewAnimator.onPivotXUpdate(animation));
                pivotYAnimator.addUpdateListener(animation -> previewAnimator.onPivotYUpdate(animation));
                AnimatorSet animatorSet = new AnimatorSet();
                // play and with start all three animators together, and their equal durations make
                // them end together.
                animatorSet.play(scaleAnimator).with(pivotXAnimator).with(pivotYAnimator);
                // The start is posted to the main looper, so this call only builds the set and
                // returns before any field changes.
                new Handler(Looper.getMainLooper()).post(() -> startAnimatorSet(animatorSet));
                break;
            }
        }
        return null;
    }

    /**
     * The fields change only later, as the posted animation runs on the main looper.
     */
    public final void updateLayout(@NonNull Rect rect, @NonNull Size frameSize) {
            dispatch(new Object[]{this, rect, frameSize}, 1361185923, -1361185923, System.identityHashCode(this));
    }

    public final void setOffset(int x, int y) {
            // Passes x as the salt, which does not change the selected case. The keys sum to 10.
            dispatch(new Object[]{this, x, y}, 184394368, -184394358, x);
    }

    /**
     * The keys sum to 16, which runs readScaleX. The cast unboxes the Float it returns.
     */
    public final float getScaleX() {
        return (float)dispatch(new Object[]{this}, -1665321077, 1665321093, System.identityHashCode(this));
    }

    public final float getScaleY() {
        return (float)dispatch(new Object[]{this}, 1746867178, -1746867173, System.identityHashCode(this));
    }

    public final float getPivotX() {
        return (float)dispatch(new Object[]{this}, 425039942, -425039927, System.identityHashCode(this));
    }

    public final float getPivotY() {
        return (float)dispatch(new Object[]{this}, -117490767, 117490781, System.identityHashCode(this));
    }

    @NonNull
    @Override
    public final String toString() {
        // The keys sum to 4, the inline case that formats the four fields.
        return (String)dispatch(new Object[]{this}, 118369849, -118369845, System.identityHashCode(this));
    }

 /**
  * Builds a 36-character array from a single key. One entry is the key XOR a constant, and every
  * other entry is an earlier entry XOR a constant, so all 36 depend on that key.
  */
 private static char[] decodeLookup(int key) { char[] lookup = new char[36];
// lookup[17] is the only entry taken straight from key. Each later line reads an entry set on a
// line above it, so moving a line would make it read a default zero char instead.
lookup[17] = (char) (key ^ ((int) 0x120a));
lookup[31] = (char) (lookup[17] ^ ((int) 0x52));
lookup[14] = (char) (lookup[17] ^ ((int) 0x5c));
lookup[12] = (char) (lookup[17] ^ ((int) 0x4a));
lookup[27] = (char) (lookup[31] ^ ((int) 0x52));
lookup[34] = (char) (lookup[14] ^ ((int) 0x0));
lookup[5] = (char) (lookup[17] ^ ((int) 0x41));
lookup[23] = (char) (lookup[34] ^ ((int) 0x1d));
lookup[30] = (char) (lookup[17] ^ ((int) 0x36));
lookup[6] = (char) (lookup[14] ^ ((int) 0x0));
lookup[8] = (char) (lookup[6] ^ ((int) 0x1f));
lookup[3] = (char) (lookup[17] ^ ((int) 0x52));
lookup[19] = (char) (lookup[34] ^ ((int) 0x55));
lookup[11] = (char) (lookup[27] ^ ((int) 0x52));
lookup[0] = (char) (lookup[19] ^ ((int) 0x1d));
lookup[13] = (char) (lookup[30] ^ ((int) 0x77));
lookup[18] = (char) (lookup[30] ^ ((int) 0x3f));
lookup[15] = (char) (lookup[14] ^ ((int) 0x55));
lookup[33] = (char) (lookup[34] ^ ((int) 0x1d));
lookup[24] = (char) (lookup[15] ^ ((int) 0x55));
lookup[21] = (char) (lookup[34] ^ ((int) 0xe));
lookup[16] = (char) (lookup[14] ^ ((int) 0x1f));
lookup[7] = (char) (lookup[24] ^ ((int) 0x55));
lookup[35] = (char) (lookup[11] ^ ((int) 0x5b));
lookup[29] = (char) (lookup[35] ^ ((int) 0x0));
lookup[25] = (char) (lookup[3] ^ ((int) 0x5b));
lookup[26] = (char) (lookup[15] ^ ((int) 0x4a));
lookup[32] = (char) (lookup[15] ^ ((int) 0x43));
lookup[4] = (char) (lookup[23] ^ ((int) 0xb));
lookup[2] = (char) (lookup[14] ^ ((int) 0x6b));
lookup[9] = (char) (lookup[33] ^ ((int) 0x5d));
lookup[22] = (char) (lookup[23] ^ ((int) 0xb));
lookup[20] = (char) (lookup[3] ^ ((int) 0x65));
lookup[28] = (char) (lookup[35] ^ ((int) 0x0));
lookup[1] = (char) (lookup[11] ^ ((int) 0x4e));
lookup[10] = (char) (lookup[26] ^ ((int) 0x75));
return lookup; }}
