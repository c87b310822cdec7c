/*
 * Listener that passes a failure on to a linked CompletableTask, which ignores it if it already
 * has an outcome.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnFailureListener;

final class FailureForwarder implements OnFailureListener {
    /**
     * 任务信息
     */
    CompletableTask taskSource;

    /**
     * 失败做的动作
     */
    @Override
    public final void onFailure(Exception exception) {
        taskSource.trySetException(exception);
    }
}
