/*
 * A private singleton function object; calling it has no effect and returns Unit.
 */
package com.garmeren.mobrix.design.feedback

private object FeedbackCompositionUDSLambda3 : () -> Unit {
    override fun invoke() {}
}
