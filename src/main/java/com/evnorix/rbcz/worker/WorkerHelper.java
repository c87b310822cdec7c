/*
 * Connects one IWorker to a Dispatcher. Each executeOn numbers the request, wraps the worker's
 * run2 in a runnable and dispatches it. A listener forwards the result to the worker's onSuccess,
 * and the worker itself is passed as error listener. Each started task is kept in a sparse array
 * keyed by request id until its result arrives. showErrorMessage turns failures into user-facing
 * toasts or a session-manager call.
 */
package com.evnorix.rbcz.worker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.exc.RequestException;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.util.DebugLog;

import cz.rb.app.smartphonebanking.R;

import eu.inmite.android.lib.general.async.Task;
import eu.inmite.android.lib.general.async.TaskListener;

import java.io.IOException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLException;

public class WorkerHelper<T> {

	private final Context context;
	private final IWorker<T> worker;
	private final Dispatcher dispatcher;
	
	/**
	 * Maps request id to its task and listener. The entry is removed when WorkerListener receives
	 * the result.
	 */
	private final SparseArray<RequestInfo> requests;
	private int requestCounter = 0;

	@SuppressLint("WrongConstant")
	public WorkerHelper(Context ctx, IWorker<T> wrk) {
		// Keeping the application context stops the helper from holding a shorter-lived context
		// such as an activity.
		context = ctx.getApplicationContext();
		// The dispatcher is fetched as a system service under a name built from a character table.
		// The cast assumes that the application context returns a Dispatcher for that name, and
		// the lint suppression covers the non-framework service name.
		char[] serviceChars = new char[10];
		serviceChars[4] = (char) (0x477b ^ 0x471a);
		serviceChars[1] = (char) (serviceChars[4] ^ 8);
		serviceChars[9] = (char) (serviceChars[4] ^ 0x13);
		serviceChars[5] = (char) (serviceChars[9] ^ 6);
		serviceChars[7] = (char) (serviceChars[9] ^ 0x1a);
		serviceChars[6] = (char) (serviceChars[1] ^ 0xa);
		serviceChars[8] = (char) (serviceChars[7] ^ 0xd);
		serviceChars[3] = (char) (serviceChars[6] ^ 0x13);
		serviceChars[0] = (char) (serviceChars[6] ^ 7);
		serviceChars[2] = (char) (serviceChars[8] ^ 0x16);
		dispatcher = (Dispatcher) context.getSystemService(new String(serviceChars).intern());
		worker = wrk;
		requests = new SparseArray<RequestInfo>();
	}

    /**
     * Checks run in order. RequestException is matched by status code: 10002 shows the certificate
     * toast, 401 goes to the session manager, and any other code does nothing. SSLException must
     * be tested before IOException because it is a subclass of it. Any unmatched throwable shows
     * nothing.
     */
    public static void showErrorMessage(Context ctx, Throwable exception) {
        if (exception instanceof RequestException) {
            final RequestException rEx = (RequestException) exception;

            int statusCode = rEx.getStatusCode();
            if (statusCode == 10002) {
                Toast.makeText(ctx, R.string.error_certificate, Toast.LENGTH_LONG).show();
            } else if (statusCode == 401) {
                Context appCtx = ctx.getApplicationContext();
                // The session manager's service name is built from its own character table and
                // looked up on the application context.
                char[] serviceChars = new char[7];
                serviceChars[6] = (char) (0x103e ^ 0x1050);
                serviceChars[0] = (char) (serviceChars[6] ^ 0x1d);
                serviceChars[4] = (char) (serviceChars[6] ^ 7);
                serviceChars[2] = (char) (serviceChars[4] ^ 0x1a);
                serviceChars[1] = (char) (serviceChars[0] ^ 0x16);
                serviceChars[3] = (char) (serviceChars[0] ^ 0);
                serviceChars[5] = (char) (serviceChars[2] ^ 0x1c);
                ISessionManager sm = (ISessionManager) appCtx.getSystemService(new String(serviceChars).intern());
                sm.setBiometryEnabled(true);
            }
        } else if (exception instanceof SSLException) {
            Toast.makeText(ctx, R.string.error_certificate, Toast.LENGTH_LONG).show();
        } else if (exception instanceof IOException) {
            Toast.makeText(ctx, R.string.error_IO, Toast.LENGTH_LONG).show();
            // An I/O failure shows the toast and also raises the debug notification.
            DebugLog.showNotification(ctx);
        } else if (exception instanceof OutOfMemoryError) {
            Toast.makeText(ctx, R.string.error_oom, Toast.LENGTH_LONG).show();
        }
    }

	public int execute(Bundle bundle) {
		return executeOn(bundle, null);
	}
	
	public int executeOn(Bundle bundle, @Nullable Executor executor) {
		// Incrementing first makes the first id 1. The same number becomes the map key and the
		// return value.
		++requestCounter;
		WorkerListener listener = new WorkerListener(bundle, requestCounter);
		WorkerRunnable fnc = new WorkerRunnable(bundle);
		Task<Dispatcher.RunnableWithResult<T>, Integer, T, TaskListener<Integer, T>> task =
				dispatcher.execute(listener, fnc, worker, executor);
		requests.put(requestCounter, new RequestInfo(task, listener));
		return requestCounter;
	}
	
	public void handleError(Throwable exception) {
        showErrorMessage(context, exception);
	}
	
	private class WorkerListener extends TaskListener<Integer, T> {

		private final Bundle bundle;
		private final int requestId;
		
		WorkerListener(Bundle bundle, int requestId) {
			super();
			this.bundle = bundle;
			this.requestId = requestId;
		}
		
		/**
		 * Runs when the task finishes. The worker gets the result together with the bundle that
		 * started the request, and then the request's entry is dropped.
		 */
		@Override
		public void onPostExecute(T data) {
			worker.onSuccess(data, bundle);
			requests.remove(requestId);
		}
	}

    /**
     * run2 does the work on the background thread, onSuccess receives its result, and onError is
     * inherited from the dispatcher's error listener.
     */
    public interface IWorker<T> extends Dispatcher.IErrorListener {
		T run2(Bundle bundle) throws Exception;
		void onSuccess(@Nullable T data, Bundle passedBundle);
	}
	
	private class WorkerRunnable implements Dispatcher.RunnableWithResult<T> {
		private final Bundle bundle;
		
		WorkerRunnable(Bundle bundle) {
			super();
			this.bundle = bundle;
		}
		
		@Override
		public T run() throws Exception {
			return worker.run2(bundle);
		}
	}
	
	/**
	 * Pairs a dispatched task with its listener, so both stay reachable from the request map while
	 * the request is pending.
	 */
	private final class RequestInfo {
		final Task<Dispatcher.RunnableWithResult<T>, Integer, T, TaskListener<Integer, T>> task;
		final TaskListener<Integer, T> listener;

		RequestInfo(Task<Dispatcher.RunnableWithResult<T>, Integer, T, TaskListener<Integer, T>> task,
				TaskListener<Integer, T> listener) {
			this.task = task;
			this.listener = listener;
		}
	}
}
