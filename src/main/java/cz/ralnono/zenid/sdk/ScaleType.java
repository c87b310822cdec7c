package cz.ralnono.zenid.sdk;

/**
 * Defines how the preview of the camera
 * is scaled to fit the container view:
 *
 * <ol>
 *     <li><code>CENTER_INSIDE</code> - the scaled preview will fit the view but will not stretch to fill it</li>
 *     <li><code>CENTER_CROP</code> - the scaled preview will be centered and cropped to fill the view,
 *     so in some cases you won't see the whole preview</li>
 * </ol>
 */
public enum ScaleType {
    /**
     * CENTER_INSIDE may leave empty bands in the view; CENTER_CROP fills it but hides edges.
     */
    CENTER_INSIDE,
    CENTER_CROP,
}
