package com.jallelor.sdk.flow2

import com.jallelor.sdk.for_.FloatHolder.CaptureProgress
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Two progress values count as equal only when they are the very same instance.
private object EqualityLambda : Lambda<Boolean>(2), Function2<CaptureProgress?, CaptureProgress?, Boolean> {
    override fun invoke(p1: CaptureProgress?, p2: CaptureProgress?): Boolean {
        // Null matches only null; distinct instances with equal contents still count as different.
        return p2 === p1
    }
}
