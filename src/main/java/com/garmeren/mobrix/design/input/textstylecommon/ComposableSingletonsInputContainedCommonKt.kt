/*
 * Exposes five composable lambdas that only call the instance lambda of a numbered holder object
 * in this package. The labeledInputPreview holder reads the other four fields back as its text,
 * placeholder, additional and trailing slots.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.runtime.Composable

object ComposableSingletonsInputContainedCommonKt {

    val textPreviewOne: @Composable () -> Unit = {
        ComposableSingletonsInputContainedCommonKt1.`instance`()
    }

    val textPreviewTwo: @Composable () -> Unit = {
        ComposableSingletonsInputContainedCommonKt2.`instance`()
    }

    val blueBoxPreview: @Composable () -> Unit = {
        ComposableSingletonsInputContainedCommonKt3.`instance`()
    }

    val magentaBoxPreview: @Composable () -> Unit = {
        ComposableSingletonsInputContainedCommonKt4.`instance`()
    }

    val labeledInputPreview: @Composable () -> Unit = {
        ComposableSingletonsInputContainedCommonKt5.`instance`()
    }
}
