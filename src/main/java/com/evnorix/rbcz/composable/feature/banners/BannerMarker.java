/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.evnorix.rbcz.composable.feature.banners;

public final class BannerMarker {
}
