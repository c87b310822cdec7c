/*
 * Declares a source-only marker for classes and functions that is absent from compiled class
 * files.
 */
package com.garmeren.mobrix.design.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class IgnoreAiExport
