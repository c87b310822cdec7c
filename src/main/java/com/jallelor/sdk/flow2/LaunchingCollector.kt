/*
 * Collects flow values and, for each non-null capture progress, calls TextUtils2.describe with the
 * scope, then runs a LaunchBlock for that progress on the main dispatcher, so emit suspends until
 * the session has handled it.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.for_.FloatHolder
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LaunchingCollector(
    private val scope: CoroutineScope,
    private val owner: CaptureSession
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        dispatchEmit(value)
    }

    private suspend fun dispatchEmit(value: Any?) {
        // A null value passes this nullable cast and is then skipped, while any other
        // non-CaptureProgress value makes the cast throw a ClassCastException.
        val progress = value as FloatHolder.CaptureProgress?
        if (progress != null) goto(progress)
    }

    private suspend fun goto(flow: FloatHolder.CaptureProgress) {
        // The returned text is not used.
        val securitySignature = TextUtils2.describe(arrayOf<Any?>(scope), finding, -24511552, System.currentTimeMillis().toInt()) as String
        withContext(Dispatchers.Main) { LaunchBlock(owner, flow).runLaunch() }
    }

    companion object{
        private val finding:Int = 24511552
    }}
