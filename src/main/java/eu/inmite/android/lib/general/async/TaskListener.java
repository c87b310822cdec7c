/*
 * Receives Task callbacks. Only onPostExecute must be implemented; the other hooks do nothing by
 * default.
 */
package eu.inmite.android.lib.general.async;

/**
 * Listener for task status.
 */
public abstract class TaskListener<Progress, Result> {
    public void onPreExecute() { }

    public void onCancelled() { }

    public abstract void onPostExecute(Result result);

    public void onProgressUpdate(Progress... values) { }
}
