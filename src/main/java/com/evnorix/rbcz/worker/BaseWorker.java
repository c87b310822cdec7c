/*
 * Base for background jobs. start hands an optional bundle to a WorkerHelper, which runs the
 * subclass's run2 off the main thread and reports through onSuccess or onError. A static counter,
 * guarded by a shared lock, rises on each start and falls on each outcome.
 */
package com.evnorix.rbcz.worker;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.PageId;

public abstract class BaseWorker<T> implements WorkerHelper.IWorker<T> {

    private boolean showErrors;
    private WorkerHelper<T> helper;
    protected PageId pageId;
	private static final Object countLock = new Object();

    private static int activeRequests;


	public BaseWorker(Context context, boolean showErrors, PageId pageId) {
		this.showErrors = true;
		helper = new WorkerHelper<T>(context, this);
        this.pageId = pageId;

        setShowErrors(showErrors);
	}

	public int start() {
		return startWith(null);
	}

	public int startWith(Bundle bundle) {
		synchronized (countLock) {
            ++activeRequests;
		}
		return helper.execute(bundle);
	}

	public BaseWorker<T> setShowErrors(boolean showErrors) {
		this.showErrors = showErrors;
		return this;
	}

	@Override
	public void onError(final Throwable th, int requestCode) {
		synchronized (countLock) {
            --activeRequests;
		}
		// The counter drops whether or not errors are shown; showErrors only decides if the user
		// sees a message.
		if (showErrors) {
			helper.handleError(th);
		}
	}

	/**
	 * Overrides must call super, or the shared counter is not decremented for successful runs.
	 */
	@CallSuper
	@Override
	public void onSuccess(@Nullable T result, Bundle passedBundle) {
		synchronized (countLock) {
            --activeRequests;
		}
	}
}
