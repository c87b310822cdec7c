/*
 * Declares a function-only opt-in marker; callers who have not opted in get a warning, not an
 * error.
 */
package com.garmeren.mobrix.design.annotation

@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "This function returns uppercase text intended for UI only.",
)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class Uppercase
