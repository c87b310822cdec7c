/*
 * A private singleton no-argument function whose invocation does nothing at all.
 */
package com.garmeren.mobrix.design.feedback

private object FeedbackCompositionSampleLambda2 : () -> Unit {
    override fun invoke() {}
}
