/*
 * Turns an Int string resource id into its text through the captured Context.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda358(
    private val localContext: Context
) : Lambda<String>(1), Function1<Int, String> {
    override fun invoke(type: Int): String {
        // getString throws Resources.NotFoundException when the id does not exist.
        return localContext.getString(type)
    }
}
