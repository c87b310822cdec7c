/*
 * Runs SecureStorage key derivation for the given key on whichever executor thread takes this
 * task.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.util.SecureStorage;

public class SecureStorageTask extends BaseSASCollectorTask {

    private String key;

    public SecureStorageTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        SecureStorage.getInstance().deriveKey(key);
    }
}
