/*
 * Declares an opt-in marker for classes, functions and constructors; using one without opting in
 * fails compilation.
 */
package com.garmeren.mobrix.design.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
annotation class DeprecatedUdsVersion
