/*
 * Forwards AsyncTask's lifecycle hooks to a TaskListener, while subclasses supply only the
 * background work. Each hook is final and reads the listener afresh before calling it, so the task
 * never keeps its caller reachable.
 */
package eu.inmite.android.lib.general.async;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Task which uses {@link TaskListener} to notify caller about task status.
 * The listener is held only weakly; once it has been collected, callbacks are skipped.
 */
public abstract class Task<Params, Progress, Result, Listener extends TaskListener<Progress, Result>> extends AsyncTask<Params, Progress, Result> {

    /**
     * Assigned once in the constructor. get() can return null between any two callbacks, so every
     * hook re-checks it.
     */
    private WeakReference<Listener> listenerRef;

    public Task(Listener listener) {
        listenerRef = new WeakReference<Listener>(listener);
    }

    /**
     * These hooks are final so that subclasses cannot override them and skip the forwarding to the
     * listener.
     */
    @Override
    protected final void onCancelled() {
        TaskListener<Progress, Result> listener = listenerRef.get();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        TaskListener<Progress, Result> listener = listenerRef.get();
        if (listener != null) {
            listener.onPostExecute(result);
        }
    }

    @Override
    protected final void onPreExecute() {
        TaskListener<Progress, Result> listener = listenerRef.get();
        if (listener != null) {
            listener.onPreExecute();
        }
    }

    @Override
    protected final void onProgressUpdate(Progress... values) {
        TaskListener<Progress, Result> listener = listenerRef.get();
        // Passes the varargs array to the listener unchanged.
        if (listener != null) {
            listener.onProgressUpdate(values);
        }
    }
}
