/*
 * A JobManager whose schedule2, restart and stop all do nothing, so calls have no effect.
 */
package com.evnorix.rbcz.utils

import android.content.Context

class PreviewJobManagerImpl : JobManager {
    override fun schedule2(context: Context) {
        // no-op
    }

    override fun restart(context: Context) {
        // no-op
    }

    override fun stop(context: Context) {
        // no-op
    }
}
