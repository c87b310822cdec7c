package cz.ralnono.zenid.sdk;

/**
 * Enum with image formats
 */
public enum ImageFormat {
    /**
     * RGB and BGR differ only in channel order. BGRA adds an alpha channel.
     */
    RGB,
    BGR,
    YUV,
    YUV_NV21,
    BGRA
}
