package com.garmeren.mobrix.design.annotation

/**
 * Marks identifiers that are kept in the UDS surface only so data persisted under
 * earlier design-system versions can still be deserialized.
 *
 * Referencing a member annotated with [LegacyUds] requires the caller to opt in to
 * [LegacyUds], which makes the "legacy" state explicit at the call site.
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "Legacy UDS entry — accepted during deserialization to preserve persisted v1 " +
            "data, but not produced or consumed by generic UDS code.",
)
/**
 * Properties and constructors cannot carry this marker; annotate their class or function.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
)
/**
 * Opt-in markers need BINARY or RUNTIME retention; SOURCE is rejected.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class LegacyUds
