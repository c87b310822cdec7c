/*
 * Listener that turns a cancellation callback into cancellation of a linked CompletableTask.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCanceledListener;

final class CancelForwarder implements OnCanceledListener {
    /**
     * 任务信息
     */
    CompletableTask taskSource;

    /**
     * 取消时需要做的动作
     */
    @Override
    public final void onCanceled() {
        // Does nothing if taskSource already has an outcome; taskSource must be set before the
        // callback fires.
        taskSource.trySetCanceled();
    }
}
