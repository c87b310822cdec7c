package com.jallelor.sdk.queue;

import android.opengl.GLES20;

import com.jallelor.sdk.gl.GlRenderer;
import com.jallelor.sdk.gl.RenderTarget;

import java.util.ArrayList;

// runs all items of the current ActionQueue in order.
//
// every item but the last is rendered into one of two offscreen targets,
// reading the texture of the other target (or the input frame for the first item),
// so the two targets are used in turn. the last item is drawn straight to the screen.
public final class RenderPipeline extends GlRenderer {
    // next queue to take over
    private ActionQueue pending;

    // currently running queue
    private ActionQueue current;

    // offscreen targets, used in turn as render target and as input texture
    private RenderTarget frontBuffer;
    private RenderTarget backBuffer;

    public RenderPipeline(float[] transformMatrix) {
        super(transformMatrix);
    }

    // queue to switch to at the next frame
    public final synchronized void setPending(ActionQueue nextQueue) {
        // if this is called twice before a frame, only the last queue is taken.
        pending = nextQueue;
    }

    // runs the current ActionQueue
    @Override
    public final void onFrame(int frame, int width, int height) {
        // the swap happens once at the start of a frame, so a queue set during a frame takes
        // effect on the next one. current must be set by then, or reading items throws.
        ArrayList<StateDispatcher> items = advancePending().items;

        ensureBuffers(width, height);
        int num = items.size();
        RenderTarget combined = null;
        int ix = 0;
        // an empty queue draws nothing. with 3 items, item 1 renders the frame into frontBuffer,
        // item 2 reads that into backBuffer, and item 3 reads backBuffer straight to the screen.
        for (StateDispatcher item : items) {
            ++ix;
            RenderTarget dst;
            int texture;
            if (ix == 1) {
                // the first item reads the input frame
                dst = frontBuffer;
                texture = frame;
            } else if (combined != frontBuffer) {
                dst = frontBuffer;
                texture = backBuffer.getTexture();
            } else {
                texture = frontBuffer.getTexture();
                dst = backBuffer;
            }
            if (ix == num) {
                // a single item is also rendered into frontBuffer before the screen draw, and both
                // read the input frame.
                if (num == 1) {
                    renderItem(item, width, height, texture, frame, dst);
                }
                drawItem(item, width, height, texture);
                return;
            }
            renderItem(item, width, height, texture, frame, dst);
            // remembers which target holds the latest output, so the next item reads it and writes
            // the other one.
            combined = dst;
        }
    }

    // take over the pending queue, if there is one
    private synchronized ActionQueue advancePending() {
        if (pending != null) {
            current = pending;
            pending = null;
        }
        return current;
    }

    // create targets to match width / height
    private void ensureBuffers(int width, int height) {
        if (frontBuffer == null || frontBuffer.getHeight() != height || frontBuffer.getWidth() != width) {
            // a size change replaces the target, so earlier content is not carried over.
            frontBuffer = new RenderTarget(width, height, GLES20.GL_TEXTURE4);
        }
        if (backBuffer == null || backBuffer.getHeight() != height || backBuffer.getWidth() != width) {
            backBuffer = new RenderTarget(width, height, GLES20.GL_TEXTURE5);
        }
    }

    // render this item into dst, combined with the input frame when enabled
    private void renderItem(StateDispatcher stateDispatcher, int width, int height, int texture, int frame, RenderTarget dst) {
        // every enabled item gets the input frame as a second texture, not only the first item.
        if (!stateDispatcher.isEnabled()) {
            clearAndDrawSingle(stateDispatcher, width, height, texture, dst);
        } else {
            clearAndDraw(stateDispatcher, width, height, texture, frame, dst);
        }
    }

    // render the item from two textures into dst
    private void clearAndDraw(StateDispatcher stateDispatcher, int width, int height, int texture, int frame, RenderTarget dst) {
        drawWithTextures(stateDispatcher.getState(), new int[] { texture, frame },
                new int[][] { new int[] { width, height }, new int[] { width, height } });
        stateDispatcher.applyState();

        dst.beginRender();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // 4 vertices as a strip give two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        RenderTarget.endRender();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    // render the item from a single texture into dst
    private void clearAndDrawSingle(StateDispatcher stateDispatcher, int width, int height, int texture, RenderTarget dst) {
        drawWithTextures(stateDispatcher.getState(), new int[] { texture },
                new int[][] { new int[] { width, height }, new int[] { width, height } });
        stateDispatcher.applyState();

        dst.beginRender();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        RenderTarget.endRender();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    // draw the item straight to the screen
    private void drawItem(StateDispatcher stateDispatcher, int width, int height, int texture) {
        drawWithTextures(stateDispatcher.getState(), new int[] { texture },
                new int[][] { new int[] { width, height }, new int[] { width, height } });
        stateDispatcher.applyState();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
