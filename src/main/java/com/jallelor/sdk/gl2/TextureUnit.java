/*
 * Render target that, when bound, sets the GL viewport to the rectangle of its DisplayMode. bind
 * calls dispatch, which ignores its selector, mask and salt, reads the viewport field and passes
 * its x, y, width and height to glViewport.
 */
package com.jallelor.sdk.gl2;

import android.opengl.GLES20;

import com.jallelor.sdk.gl.RenderTarget;

/**
 * A {@link RenderTarget} on texture unit 8 that sets the viewport from its {@link DisplayMode}.
 */
public final class TextureUnit extends RenderTarget {
    // Opaque-predicate state used by the dispatch helper
    private static int flowState = 1;
    private static int flowStep;
    private DisplayMode viewport;

    public TextureUnit(int width, int height, DisplayMode viewport) {
        // 33992 is GL_TEXTURE8
        super(width, height, 33992);
        this.viewport = viewport;
    }

    /**
     * Apart from the viewport call, this only rewrites flowState, first to flowStep + 45 and then
     * to flowStep + 101, both modulo 128; a null viewport throws NullPointerException at the field
     * read.
     */
    public static Object dispatch(Object[] args, int selector, int mask, int salt) {
        TextureUnit unit = (TextureUnit) args[0];
        int step = flowStep;
        int xored = step & ~0x2d | ~step & 0x2d;
        int carry = -(-((step & 0x2d) << 1));
        int sum = ((xored | carry) << 1) - (carry ^ xored);
        flowState = sum % 128;
        int parity = sum % 2;
        DisplayMode viewport = unit.viewport;
        GLES20.glViewport(viewport.x, viewport.y, viewport.width, viewport.height);
        int step2 = flowStep;
        int xored2 = step2 & ~0x65 | ~step2 & 0x65;
        int carry2 = -(-((step2 & 0x65) << 1));
        int sum2 = (xored2 ^ carry2) + ((carry2 & xored2) << 1);
        flowState = sum2 % 128;
        int parity2 = sum2 % 2;
        return null;
    }

    @Override
    public final void bind() {
        dispatch(new Object[]{this}, -1356920721, 1356920721, System.identityHashCode(this));
    }
}
