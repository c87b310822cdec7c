package com.jallelor.sdk.flow2

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class UploadContinuation(private val owner: ResultEmitter, completion: Continuation<*>?) :
    ContinuationImpl(completion as Continuation<Any?>?) {

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed raw value is stored so the state read on re-entry can see it.
        this.result = result.value
        // Sets the high bit so the resumed state machine knows it was re-entered
        label = label or Int.MIN_VALUE
        return ResultEmitter.process(arrayOf<Any?>(owner, null, this), -154127037, 154127037, System.identityHashCode(owner))
    }
}
