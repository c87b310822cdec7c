package com.garmeren.mobrix.design.annotation

/**
 * Marks API that is part of the experimental `UIDesignSystem` surface. Its shape and
 * lifecycle may change in any release.
 *
 * Opt in with `@OptIn(ExperimentalUdsFeature::class)` (or a type/file-wide equivalent).
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "Experimental UDS feature — API shape and lifecycle may change in any release.",
)
/**
 * Classes and functions only; BINARY retention keeps the marker visible to callers in other
 * modules.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalUdsFeature
