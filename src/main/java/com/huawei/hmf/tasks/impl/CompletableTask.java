/*
 * Holds the one-shot outcome of an asynchronous operation (result, failure or cancellation)
 * together with the callbacks waiting on it. The add methods wrap each listener in a dispatcher
 * and pass it to enqueue, which stores it while the task is pending or runs it at once when done.
 * The first trySet call wins: it sets done, records the outcome, wakes threads waiting on lock,
 * and calls every stored listener while still holding the lock; later trySet calls return without
 * change. All state goes through lock, and cancelled is also volatile so isCanceled can read it
 * without locking.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 用来跟踪各个任务的状态
 * 任务大部分方法为添加一个监听器进行监听执行结果
 */
public final class CompletableTask<TResult> extends Task<TResult> {
    /**
     * 用来保证状态变化安全
     */
    private final Object lock = new Object();

    /**
     * 任务是否取消了
     */
    private volatile boolean cancelled;

    /**
     * 任务是否运行结束
     */
    private boolean done;

    /**
     * 任务的执行结果
     */
    private TResult result;

    /**
     * 任务结果是失败，捕获的异常信息
     */
    private Exception exception;

    /**
     * 监听器集合
     */
    private List<ExecuteResult<TResult>> listeners = new ArrayList<>();


    /**
     * Checks completion and stores the listener in one locked step, so a listener cannot slip in
     * after notifyListeners has drained the list and be missed; the immediate call happens outside
     * the lock.
     */
    private Task<TResult> enqueue(ExecuteResult<TResult> listener) {
        boolean isFinish;

        synchronized (lock) {
            isFinish = isComplete();
            if (!isFinish) {
                listeners.add(listener);
            }
        }
        if (isFinish) {
            listener.onComplete(this);
        }

        return this;
    }

    /**
     * Called only from the trySet methods, with lock held and done already true. A listener
     * registered from inside a callback therefore sees isComplete true in enqueue and runs
     * directly, instead of being added to the list being iterated. A checked exception from a
     * listener is rethrown wrapped in RuntimeException, which propagates out of the trySet call.
     */
    private void notifyListeners() {
        synchronized (lock) {
            for (ExecuteResult<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Dropping the list does not lose registrations, because enqueue never adds once done
            // is true.
            listeners = null;
        }
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Each no-executor overload delegates with TaskExecutors.defaultExecutor().
        return addOnCompleteListener(TaskExecutors.defaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor,
                                 OnCompleteListener<TResult> listener) {
        return enqueue(new ReceiverRegistry<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.defaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor,
                                 OnFailureListener listener) {
        return enqueue(new FailureDispatcher<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(TaskExecutors.defaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor,
                                 OnSuccessListener<TResult> listener) {
        return enqueue(new SuccessDispatcher<TResult>(executor, listener));
    }

    /**
     * 获取异常
     */
    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * 获取结果
     */
    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // A failed task throws instead of returning. A canceled task has no exception and
            // returns the result field, which stays null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * 是否取消
     */
    @Override
    public final boolean isCanceled() {
        return this.cancelled;
    }

    /**
     * 是否完成
     */
    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return done;
        }
    }

    /**
     * 任务是否成功
     */
    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Success means done with neither cancellation nor exception; trySetResult(null) still
            // counts as success.
            return done && !isCanceled() && exception == null;
        }
    }

    /**
     * Fails the task unless an outcome is already set. Passing null marks the task done with no
     * exception, so isSuccessful then returns true.
     */
    public final void trySetException(Exception exception) {
        synchronized (lock) {
            if (done) {
                return;
            }

            done = true;
            this.exception = exception;
            // Wakes any thread blocked in lock.wait() before the listeners run.
            lock.notifyAll();
            notifyListeners();
        }
    }

    /**
     * 设置结果
     */
    public final void trySetResult(TResult result) {
        synchronized (lock) {
            if (done) {
                return;
            }

            done = true;
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    /**
     * Returns true only for the call that actually cancelled; false means an outcome was already
     * set.
     */
    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (done) {
                return false;
            }

            done = true;
            cancelled = true;
            lock.notifyAll();
            notifyListeners();

            return true;
        }

    }
}
