/*
 * Creates an off-screen render target: the constructor allocates an RGBA texture of the given size
 * with linear filtering and edge clamping, a framebuffer and a 16-bit depth renderbuffer. The
 * public accessors, bind and reset all pass through the static dispatch method, which computes a
 * case number from its integer arguments. That case picks a helper that reads the width, height or
 * texture id, attaches the texture and renderbuffer to the framebuffer, or makes a framebuffer
 * bind call. The helpers also rewrite two static counters, so all instances share that state.
 */
package com.jallelor.sdk.gl;

import static android.opengl.GLES20.*;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Off-screen render target: a texture plus a depth renderbuffer attached to an FBO.
 */
public class RenderTarget {
    // Counters driving the opaque branch arithmetic below.
    private static int stepCounter;
    /**
     * Both counters are static, so every instance and every thread calling dispatch reads and
     * writes the same pair; each update stores a value taken modulo 128.
     */
    private static int dispatchState;

    static {
        stepCounter = 1;
        dispatchState = 0;
    }

    private int width;
    private int height;
    private int textureUnit;
    /**
     * Start at zero; the constructor replaces framebufferId and renderbufferId with glGen names
     * and textureId with the dispatch result.
     */
    private int textureId = 0;
    private int renderbufferId = 0;
    private int framebufferId = 0;

    /**
     * Needs a current GL context on the calling thread. The unit is passed straight to
     * glActiveTexture, so it must be a GL_TEXTUREn constant, not a plain index.
     */
    public RenderTarget(int inWidth, int inHeight, int unit) {
        width = inWidth;
        height = inHeight;
        textureUnit = unit;

        int[] ids = new int[1];

        glActiveTexture(unit);
        textureId = (int) GlUtil.dispatch(new Object[0], -105868559, 105868561, (int) System.currentTimeMillis());
        // Uploads width*height*4 zeroed bytes, one RGBA quad per texel, so the texture starts
        // cleared; 640x480 gives 1,228,800 bytes. The product is int arithmetic and must stay
        // below Integer.MAX_VALUE.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, inWidth, inHeight, 0, GL_RGBA, GL_UNSIGNED_BYTE,
                ByteBuffer.allocateDirect(inWidth * inHeight * 4).order(ByteOrder.nativeOrder()).asIntBuffer());
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        // Clamp-to-edge wrapping with non-mipmap filters lets GLES 2.0 sample textures whose sides
        // are not powers of two.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);

        // The one-element array is reused, so framebufferId has to be copied out before this call
        // overwrites ids[0].
        glGenRenderbuffers(1, ids, 0);
        renderbufferId = ids[0];
        glBindRenderbuffer(GL_RENDERBUFFER, renderbufferId);
        // Depth storage matches the texture size, because framebuffer attachments of different
        // sizes make the framebuffer incomplete under GLES 2.0.
        glRenderbufferStorage(GL_RENDERBUFFER, GL_DEPTH_COMPONENT16, inWidth, inHeight);

        dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
    }

    public final int getTextureId() {
        return (int) dispatch(new Object[]{this}, -1899512702, 1899512706, System.identityHashCode(this));
    }

    public final int getHeight() {
        return (int) dispatch(new Object[]{this}, 1588858992, -1588858990, System.identityHashCode(this));
    }

    public final int getWidth() {
        return (int) dispatch(new Object[]{this}, -72548735, 72548736, System.identityHashCode(this));
    }

    public final void bind() {
        dispatch(new Object[]{this}, -1923678597, 1923678600, System.identityHashCode(this));
    }

    public static void reset() {
        dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
    }

    /**
     * Covers the whole target so drawing reaches every texel; attachToFramebuffer calls this
     * before binding.
     */
    public void setViewport() {
        int next = (stepCounter + 34) - 1;
        dispatchState = next % 128;
        int parity = next % 2;
        glViewport(0, 0, this.width, this.height);
        int counter = stepCounter;
        int common = counter & 5;
        int combined = counter | 5;
        int sum = (common ^ combined) + ((combined & common) << 1);
        dispatchState = sum % 128;
        if (sum % 2 != 0) {
            int fault = 42 / 0;
        }
    }

    private static Object unbindFramebuffer(Object[] args) {
        int state = dispatchState;
        // And plus or of two values equals their sum, so this is state + 31; for a state of 3 it
        // gives 34.
        int sum = (state & 31) + (state | 31);
        stepCounter = sum % 128;
        int parity = sum % 2;
        if (parity != 0) {
            GLES20.glBindFramebuffer(36160, 0);
        } else {
            GLES20.glBindFramebuffer(36160, 1);
        }
        int counter = stepCounter;
        // This simplifies to counter + 99; for a counter of 34 it gives 133, and 133 % 128 stores
        // 5.
        int next = (((counter ^ 99) | (counter & 99)) << 1) + (-((counter | 99) & (~(counter & 99))));
        dispatchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object readHeight(Object[] args) {
        RenderTarget renderTarget = (RenderTarget) args[0];
        int state = dispatchState;
        int shifted = state + 46;
        int next = shifted - 1;
        stepCounter = next % 128;
        // The branch is 'h' only when next is odd, and only that path returns the height.
        int branch = (next % 2 == 0 ? '\f' : '\r') == '\f' ? 'i' : 'h';
        int targetHeight = renderTarget.height;
        if (branch == 'h') {
            int sum = (state ^ 1) + ((state & 1) << 1);
            stepCounter = sum % 128;
            int parity = sum % 2;
            return Integer.valueOf(targetHeight);
        }
        throw null;
    }

    private static Object attachToFramebuffer(Object[] args) {
        RenderTarget target = (RenderTarget) args[0];
        int counter = stepCounter;
        int doubled = ((counter ^ 125) | (counter & 125)) << 1;
        int negated = -((~counter & 125) | (counter & ~125));
        // This adds doubled and negated, which comes to counter + 125; for a counter of 3 it gives
        // 128, so dispatchState becomes 0.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        dispatchState = sum % 128;
        int parity = sum % 2;
        target.setViewport();
        // Both attach calls below act on whichever framebuffer is bound, so this bind must come
        // first.
        GLES20.glBindFramebuffer(36160, target.framebufferId);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, target.textureId, 0);
        GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, target.renderbufferId);
        int next = stepCounter + 47;
        dispatchState = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        int fault = 32 / 0;
        return null;
    }

    private static Object readWidth(Object[] args) {
        RenderTarget target = (RenderTarget) args[0];
        int state = dispatchState;
        // Equals state + 103. The check below uses state + 45 and returns the width only when that
        // is odd.
        int sum = ((state | 103) << 1) - (state ^ 103);
        stepCounter = sum % 128;
        int parity = sum % 2;
        int targetWidth = target.width;
        int next = ((state | 45) << 1) - (state ^ 45);
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 'N' : '?') == '?') {
            return Integer.valueOf(targetWidth);
        }
        throw null;
    }

    // Selects the operation by the sum of the two keys.
    public static Object dispatch(Object[] args, int key1, int key2, int seed) {
        int secondOnly = ~(~key2 | key1);
        int noneSet = ~(key1 | seed);
        // caseId combines both keys with bit masks built from the keys and seed. A value of 1
        // reads the width, 2 the height, 3 attaches, 4 reads textureId inline, and any other value
        // goes to unbindFramebuffer.
        int caseId = key1 * 659 + key2 * -657 + (~(~key1 | key2) | secondOnly | noneSet) * -658
                + secondOnly * 658 + (noneSet | secondOnly) * 658;
        Object result;
        if (caseId == 1) {
            result = readWidth(args);
        } else if (caseId != 2) {
            if (caseId != 3) {
                if (caseId != 4) {
                    result = unbindFramebuffer(args);
                } else {
                    RenderTarget target = (RenderTarget) args[0];
                    int counter = stepCounter;
                    int common = counter & 55;
                    int combined = -(-((counter ^ 55) | common));
                    // Since combined is counter | 55 and common is counter & 55, this equals
                    // counter + 55; a counter of 1 gives 56.
                    int sum = ((common | combined) << 1) - (combined ^ common);
                    int nextState = sum % 128;
                    dispatchState = nextState;
                    int parity = sum % 2;
                    int texture = target.textureId;
                    int flipped = nextState & ~83 | ~nextState & 83;
                    int carry = -(-((nextState & 83) << 1));
                    // flipped is nextState ^ 83 and carry is (nextState & 83) << 1, so next is
                    // nextState + 83.
                    int next = (flipped ^ carry) + ((carry & flipped) << 1);
                    stepCounter = next % 128;
                    int nextParity = next % 2;
                    // The int is boxed to Integer here, and getTextureId's (int) cast unboxes it
                    // again.
                    result = texture;
                }
            } else {
                result = attachToFramebuffer(args);
            }
        } else {
            result = readHeight(args);
        }
        return result;
    }
}
