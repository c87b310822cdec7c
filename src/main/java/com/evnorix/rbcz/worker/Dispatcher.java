/*
 * Runs a job on an executor inside an async task, giving its result to a task listener and sending
 * any thrown error to an error listener. Failures are first logged under a fixed tag. For request
 * exceptions that carry a server body, that body is logged at debug level as well. A one-permit
 * semaphore, shared by every task of one dispatcher, can serialise jobs not marked parallel. Tasks
 * started through execute are always marked parallel.
 */
package com.evnorix.rbcz.worker;

import android.os.AsyncTask;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.exc.MchRequestException;
import com.evnorix.rbcz.exc.RequestException;
import com.evnorix.rbcz.util.DebugLog;

import eu.inmite.android.lib.general.async.Task;
import eu.inmite.android.lib.general.async.TaskListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class Dispatcher {

	public interface IErrorListener {
		void onError(Throwable exception, final int errorCode);
	}

    private final Handler handler;
    private final Semaphore semaphore;

    public Dispatcher() {
        super();
        // The no-argument Handler binds to the looper of the constructing thread, so error
        // callbacks run on that thread. Constructing a Dispatcher on a thread without a looper
        // throws.
        handler = new Handler();
        // A single permit means that at most one non-parallel job of this dispatcher runs at a
        // time.
        semaphore = new Semaphore(1);
    }

    /**
     * Unit of background work; it may throw anything, and DispatchTask catches the throw and
     * reports it rather than letting it escape.
     */
    public interface RunnableWithResult<T> {
		public T run() throws Exception;
	}

    /**
     * Logs the failure on the calling worker thread, then posts the listener call to the handler.
     * A null exception skips logging, but the post still happens and the listener receives null
     * with code -1.
     */
    protected void notifyError(final Throwable exception, final IErrorListener errorListener) {
	    if (exception != null) {
	        // The log prefix is assembled from a character table. The full message is that prefix
	        // followed by the exception's message, which Java string concatenation turns into the
	        // text null when getMessage returns null.
	        char[] prefixChars = new char[31];
	        prefixChars[5] = (char) (0xffffab1b ^ 0xffffab6f);
	        prefixChars[1] = (char) (prefixChars[5] ^ 0x1d);
	        prefixChars[18] = (char) (prefixChars[5] ^ 0x3b);
	        prefixChars[12] = (char) (prefixChars[1] ^ 7);
	        prefixChars[21] = (char) (prefixChars[5] ^ 1);
	        prefixChars[10] = (char) (prefixChars[18] ^ 0x61);
	        prefixChars[26] = (char) (prefixChars[21] ^ 0x5d);
	        prefixChars[4] = (char) (prefixChars[12] ^ 0xf);
	        prefixChars[22] = (char) (prefixChars[1] ^ 0x1b);
	        prefixChars[6] = (char) (prefixChars[12] ^ 0xd);
	        prefixChars[16] = (char) (prefixChars[22] ^ 0x1d);
	        prefixChars[27] = (char) (prefixChars[1] ^ 0x40);
	        prefixChars[9] = (char) (prefixChars[10] ^ 0x5c);
	        prefixChars[13] = (char) (prefixChars[1] ^ 0x2c);
	        prefixChars[7] = (char) (prefixChars[13] ^ 0x2d);
	        prefixChars[29] = (char) (prefixChars[12] ^ 0x43);
	        prefixChars[15] = (char) (prefixChars[16] ^ 0x1d);
	        prefixChars[25] = (char) (prefixChars[4] ^ 5);
	        prefixChars[23] = (char) (prefixChars[22] ^ 0);
	        prefixChars[8] = (char) (prefixChars[22] ^ 0x17);
	        prefixChars[0] = (char) (prefixChars[5] ^ 0x30);
	        prefixChars[28] = (char) (prefixChars[7] ^ 0x48);
	        prefixChars[19] = (char) (prefixChars[29] ^ 0x4e);
	        prefixChars[17] = (char) (prefixChars[19] ^ 0x11);
	        prefixChars[3] = (char) (prefixChars[5] ^ 4);
	        prefixChars[2] = (char) (prefixChars[9] ^ 1);
	        prefixChars[11] = (char) (prefixChars[3] ^ 0x1f);
	        prefixChars[30] = (char) (prefixChars[12] ^ 0x4e);
	        prefixChars[14] = (char) (prefixChars[15] ^ 0);
	        prefixChars[24] = (char) (prefixChars[6] ^ 6);
	        prefixChars[20] = (char) (prefixChars[5] ^ 0x17);
	        String message = new String(prefixChars).intern() + exception.getMessage();
	        // The log tag is built the same way from its own table.
	        char[] tagChars = new char[5];
	        tagChars[3] = (char) (0xffff8171 ^ 0xffff813e);
	        tagChars[4] = (char) (tagChars[3] ^ 0x1d);
	        tagChars[1] = (char) (tagChars[4] ^ 0);
	        tagChars[0] = (char) (tagChars[3] ^ 0xa);
	        tagChars[2] = (char) (tagChars[1] ^ 0);
	        DebugLog.error(new String(tagChars).intern(), message, exception);
	        // Only MCH request failures carry a server response, and an empty (null) response is
	        // not logged.
	        if (exception instanceof MchRequestException) {
                String response = ((MchRequestException) exception).getServerResponse();
                if (response != null) {
                    char[] responseTagChars = new char[15];
                    responseTagChars[14] = (char) (0xffff9cb9 ^ 0xffff9cfc);
                    responseTagChars[0] = (char) (responseTagChars[14] ^ 0x16);
                    responseTagChars[10] = (char) (responseTagChars[14] ^ 0x15);
                    responseTagChars[12] = (char) (responseTagChars[10] ^ 0x1e);
                    responseTagChars[7] = (char) (responseTagChars[12] ^ 0x1c);
                    responseTagChars[6] = (char) (responseTagChars[12] ^ 0x6e);
                    responseTagChars[1] = (char) (responseTagChars[0] ^ 0x16);
                    responseTagChars[3] = (char) (responseTagChars[0] ^ 5);
                    responseTagChars[2] = (char) (responseTagChars[0] ^ 1);
                    responseTagChars[5] = (char) (responseTagChars[10] ^ 2);
                    responseTagChars[11] = (char) (responseTagChars[10] ^ 0x1f);
                    responseTagChars[9] = (char) (responseTagChars[7] ^ 1);
                    responseTagChars[4] = (char) (responseTagChars[2] ^ 0x17);
                    responseTagChars[13] = (char) (responseTagChars[1] ^ 0x16);
                    responseTagChars[8] = (char) (responseTagChars[11] ^ 0xa);
                    DebugLog.debug(new String(responseTagChars).intern(), response);
                }
            }
        }

		// Posting moves the listener call from the background thread to the handler's thread,
		// where UI work such as toasts can run.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (errorListener != null) {
					// -1 stands for no status. For example, a RequestException with status 401
					// yields onError(e, 401), while an IOException yields onError(e, -1).
					int code = -1;
					if (exception instanceof RequestException) {
						code = ((RequestException) exception).getStatusCode();
					}
					errorListener.onError(exception, code);
				}
			}
		});
	}
	
	/**
	 * Starts the job at once and returns the task so the caller can keep a handle on it. A null
	 * executor falls back to AsyncTask's thread pool, so several jobs may run concurrently.
	 */
	public <T> Task<RunnableWithResult<T>, Integer, T, TaskListener<Integer, T>> execute(
            TaskListener<Integer, T> listener, RunnableWithResult<T> runnable,
            IErrorListener errorListener, @Nullable Executor executor) {
        // Passing true makes the task skip the semaphore.
        DispatchTask task = new DispatchTask<T>(listener, errorListener, true);
        task.executeOnExecutor(executor != null ? executor : AsyncTask.THREAD_POOL_EXECUTOR, runnable);
        return task;
    }

    private class DispatchTask<T> extends Task<RunnableWithResult<T>, Integer, T, TaskListener<Integer, T>> {

        private final boolean runInParallel;
        /**
         * Held weakly so that a pending task does not keep the error listener alive. If the
         * listener has been collected when a failure occurs, notifyError gets null and the posted
         * callback does nothing.
         */
        private final WeakReference<IErrorListener> errorListenerRef;

        DispatchTask(TaskListener<Integer, T> listener, IErrorListener errorListener, boolean _runInParallel) {
            super(listener);
            errorListenerRef = new WeakReference<>(errorListener);
            runInParallel = _runInParallel;
        }

        @Override
        protected T doInBackground(RunnableWithResult<T>... params) {
            // Exactly one runnable is expected. Any other argument count returns null without
            // running anything or reporting an error.
            if ((params != null) && (params.length == 1)) {
                final RunnableWithResult<T> action = params[0];
                T result = null;
                // Non-parallel jobs block here until the permit is free.
                if (!runInParallel) {
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        // On interrupt the task logs a warning and returns null without calling
                        // the error listener, and it does not release, because no permit was
                        // taken.
                        char[] textChars = new char[29];
                        textChars[12] = (char) (0xffffa87c ^ 0xffffa80f);
                        textChars[3] = (char) (textChars[12] ^ 0x16);
                        textChars[27] = (char) (textChars[12] ^ 1);
                        textChars[0] = (char) (textChars[27] ^ 0x1b);
                        textChars[22] = (char) (textChars[3] ^ 4);
                        textChars[23] = (char) (textChars[12] ^ 0x10);
                        textChars[14] = (char) (textChars[27] ^ 0x1f);
                        textChars[21] = (char) (textChars[3] ^ 0x45);
                        textChars[26] = (char) (textChars[21] ^ 0x49);
                        textChars[8] = (char) (textChars[22] ^ 0x15);
                        textChars[19] = (char) (textChars[12] ^ 1);
                        textChars[17] = (char) (textChars[3] ^ 0xd);
                        textChars[18] = (char) (textChars[27] ^ 0x1d);
                        textChars[16] = (char) (textChars[18] ^ 0x1f);
                        textChars[11] = (char) (textChars[21] ^ 0);
                        textChars[13] = (char) (textChars[16] ^ 0x15);
                        textChars[9] = (char) (textChars[12] ^ 0x16);
                        textChars[4] = (char) (textChars[8] ^ 6);
                        textChars[5] = (char) (textChars[21] ^ 0x52);
                        textChars[2] = (char) (textChars[0] ^ 0x1d);
                        textChars[25] = (char) (textChars[8] ^ 1);
                        textChars[20] = (char) (textChars[21] ^ 0x45);
                        textChars[10] = (char) (textChars[23] ^ 7);
                        textChars[1] = (char) (textChars[4] ^ 0x1c);
                        textChars[6] = (char) (textChars[1] ^ 0x1b);
                        textChars[28] = (char) (textChars[14] ^ 8);
                        textChars[7] = (char) (textChars[26] ^ 0x19);
                        textChars[15] = (char) (textChars[2] ^ 0x15);
                        textChars[24] = (char) (textChars[16] ^ 1);
                        DebugLog.warn(new String(textChars).intern(), e);
                        return null;
                    }
                }
                // Any Throwable, including errors such as OutOfMemoryError, is reported through
                // notifyError, and the task then returns null.
                try {
                    result = action.run();
                } catch (Throwable e) {
                    notifyError(e, errorListenerRef.get());
                } finally {
                    // The permit is released only on the non-parallel path that acquired it, even
                    // when the job throws, which keeps the permit count balanced.
                    if (!runInParallel) {
                        semaphore.release();
                    }
                }
                return result;
            }
            return null;
        }
    }
}
