/*
 * A private shared no-argument function that performs no action when invoked.
 */
package com.garmeren.mobrix.design.feedback

private object FeedbackCompositionUDSInternalLambda1 : () -> Unit {
    override fun invoke() {}
}
