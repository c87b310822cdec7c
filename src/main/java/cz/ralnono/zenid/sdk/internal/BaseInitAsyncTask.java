/*
 * Times one asynchronous init run: onPreExecute stores a start timestamp, then onPostExecute turns
 * it into elapsed time and notifies the callback once doInBackground, supplied by subclasses,
 * finishes.
 */
package cz.ralnono.zenid.sdk.internal;

import android.os.AsyncTask;

import cz.ralnono.zenid.sdk.Verifier;

public abstract class BaseInitAsyncTask extends AsyncTask<Void, Void, Boolean> {
    protected Verifier.InitCallback initCallback;

    private long time;

    public BaseInitAsyncTask(Verifier.InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        time = System.currentTimeMillis();
    }

    @Override
    protected void onPostExecute(Boolean res) {
        // From here, time holds elapsed milliseconds rather than a timestamp. The callback is told
        // onInitialized whatever res is, and initCallback must be non-null.
        time = System.currentTimeMillis() - time;

        initCallback.onInitialized();
    }
}
