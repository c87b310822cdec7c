/*
 * Maps a finished task to a plain value. Cancellation passes straight to taskSource without
 * calling continuation. Otherwise continuation receives the task, even a failed one, and its
 * return value or thrown exception completes taskSource.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

final class ContinuationResultListener implements OnCompleteListener<Object> {
    Continuation continuation;

    /**
     * 原件任务
     */
    CompletableTask taskSource;

    /**
     * 运行结束时对于任务的成功，取消和失败的操作
     */
    @Override
    public final void onComplete(Task<Object> task) {
        if (task.isCanceled()) {
            taskSource.trySetCanceled();
            return;
        }
        try {
            final Object result = continuation.then(task);
            taskSource.trySetResult(result);
        } catch (Exception e) {
            taskSource.trySetException(e);
        }
    }
}
