/*
 * Uploads configuration on a worker thread and, once the uploader reports completion, starts up to
 * four components looked up in the ComponentRegistry2 singleton. run wraps the stored IConfig in a
 * ConfigUploader and attaches a ServiceInitCallback as its completion listener before calling
 * send. ServiceInitCallback.onComplete looks up each component by key and starts the ones it
 * finds, skipping any key with no registered component.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.framework.config.IConfig;

public final class ConfigRunnable implements Runnable {

    private final IConfig config;

    public ConfigRunnable(IConfig iConfig) {
        this.config = iConfig;
    }

    @Override
    public final void run() {
        // A new uploader is built on every run, so nothing carries over between runs except the
        // shared IConfig reference.
        ConfigUploader configUploader = new ConfigUploader(this.config);
        // Starts the registered components once the upload completes
        configUploader.completeListener = new ServiceInitCallback();
        // The listener is assigned before send is called, so it is already in place however soon
        // send reports completion.
        configUploader.send();
    }

    /**
     * Stateless completion listener; all the state it needs comes from the ComponentRegistry2
     * singleton.
     */
    public static final class ServiceInitCallback implements ConfigUploader.UploadListener {

        @Override
        public final void onComplete() {
            ComponentRegistry2 registry = ComponentRegistry2.getInstance();
            // Builds a 20-char registry key: slot 9 comes from a constant XOR and every other slot
            // from a slot set before it, so the order of these assignments decides the key.
            char[] keyChars = new char[20];
            keyChars[9] = (char) (0x4894 ^ 0x48cb);
            keyChars[2] = (char) (keyChars[9] ^ 0x2f);
            keyChars[19] = (char) (keyChars[9] ^ 0x38);
            keyChars[1] = (char) (keyChars[2] ^ 0x1f);
            keyChars[8] = (char) (keyChars[9] ^ 0x2c);
            keyChars[5] = (char) (keyChars[2] ^ 0x1e);
            keyChars[0] = (char) (keyChars[8] ^ 0x2c);
            keyChars[16] = (char) (keyChars[9] ^ 0);
            keyChars[7] = (char) (keyChars[0] ^ 0x2c);
            keyChars[15] = (char) (keyChars[16] ^ 0x38);
            keyChars[6] = (char) (keyChars[1] ^ 0xa);
            keyChars[11] = (char) (keyChars[9] ^ 0x30);
            keyChars[3] = (char) (keyChars[2] ^ 0x15);
            keyChars[10] = (char) (keyChars[9] ^ 0x3c);
            keyChars[12] = (char) (keyChars[8] ^ 0x1d);
            keyChars[18] = (char) (keyChars[15] ^ 6);
            keyChars[17] = (char) (keyChars[8] ^ 7);
            keyChars[13] = (char) (keyChars[3] ^ 3);
            keyChars[14] = (char) (keyChars[19] ^ 0xe);
            keyChars[4] = (char) (keyChars[3] ^ 0xb);
            // intern returns the pooled String instance equal to the built key, so this lookup and
            // the KeyPatterns lookups pass canonical instances.
            ComponentModule alarmService = registry.getComponent(new String(keyChars).intern());
            ComponentModule eventService =
                    ComponentRegistry2.getInstance().getComponent(KeyPatterns.keys[0]);
            // Start order is the built key, then keys[0], keys[3] and keys[5]; a null lookup is
            // skipped, so one unregistered key does not stop the others from starting.
            if (alarmService != null) {
                alarmService.start();
            }
            if (eventService != null) {
                eventService.start();
            }
            ComponentModule analyticsService =
                    ComponentRegistry2.getInstance().getComponent(KeyPatterns.keys[3]);
            if (analyticsService != null) {
                analyticsService.start();
            }
            ComponentModule crashService =
                    ComponentRegistry2.getInstance().getComponent(KeyPatterns.keys[5]);
            if (crashService != null) {
                crashService.start();
            }
        }
    }
}
