/*
 * Stand-in for Viewport of the bundled document-scan SDK (zenid): the class is missing from the
 * source. The measured size of the camera view the frame is shown in.
 */
package cz.ralnono.zenid.sdk.internal;

public class Viewport {
    private final int width;
    private final int height;

    public Viewport(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
