/*
 * Holds one process-wide manager that takes an Android Context once and passes it to the shared
 * configuration store and to the identity component. It then turns reported event names into a URL
 * that it saves on that same store. getInstance creates the single object lazily. init must run
 * before reportEvent, because while no context is stored reportEvent only logs an error and
 * returns. The stored context is shared state: init writes it once under the lock and reportEvent
 * reads it, and any later init call is ignored with a warning.
 */
package com.huawei.hms.hatool;

import android.content.Context;

/**
 * A final class with a private constructor, so getInstance is the only way callers obtain an
 * object.
 */
public final class AnalyticsManager3 {
    // ===================================================================
    // Constantes y variables de clase
    // ===================================================================

    private static AnalyticsManager3 instance;
    /**
     * Set at most once, by the first init call that finds it null; reportEvent reads it without
     * taking the lock.
     */
    private Context context;
    /**
     * Guards the check-and-set of context in init only; singleton creation relies on the class
     * monitor through createInstance instead.
     */
    private static final Object lock = new Object();

    // ===================================================================
    // Métodos públicos
    // ===================================================================

    public static AnalyticsManager3 getInstance() {
        // The unsynchronized null check lets every call after the first skip locking;
        // createInstance repeats the check under synchronization, so two racing first calls still
        // end with a single object.
        if (instance == null) {
            createInstance();
        }
        // Se retorna la instancia
        return instance;
    }

    /**
     * Precondition: context must be non-null, because getPackageName is called on the argument
     * after the lock is released.
     */
    public void init(Context context){
        // Holding lock makes the test of this.context and its assignment one step, so two threads
        // calling init at once cannot both act as the first caller.
        synchronized (lock){
            // Si ya hay un contexto, no se vuelve a inicializar
            if (this.context != null) {
                // The log tag is built one character at a time: each slot is a constant XOR'd with
                // a slot filled earlier, so these statements must keep their order or the text
                // changes.
                char[] tagChars = new char[6];
                tagChars[1] = (char) (0xffffff73 ^ 0xffffff1e);
                tagChars[5] = (char) (tagChars[1] ^ 6);
                tagChars[3] = (char) (tagChars[1] ^ 0x3e);
                tagChars[0] = (char) (tagChars[5] ^ 3);
                tagChars[2] = (char) (tagChars[1] ^ 0x1e);
                tagChars[4] = (char) (tagChars[2] ^ 0x17);
                String tag = new String(tagChars).intern();
                // The warning text is assembled the same way into a 32-character array; every
                // index from 0 to 31 is assigned before the String is created.
                char[] messageChars = new char[32];
                messageChars[6] = (char) (0x5cec ^ 0x5c82);
                messageChars[28] = (char) (messageChars[6] ^ 0x14);
                messageChars[9] = (char) (messageChars[6] ^ 0xb);
                messageChars[25] = (char) (messageChars[6] ^ 0xf);
                messageChars[0] = (char) (messageChars[9] ^ 0x21);
                messageChars[27] = (char) (messageChars[0] ^ 0x2d);
                messageChars[3] = (char) (messageChars[28] ^ 0x1b);
                messageChars[23] = (char) (messageChars[25] ^ 0x15);
                messageChars[2] = (char) (messageChars[0] ^ 0x30);
                messageChars[18] = (char) (messageChars[23] ^ 0xd);
                messageChars[8] = (char) (messageChars[3] ^ 6);
                messageChars[31] = (char) (messageChars[27] ^ 0x47);
                messageChars[30] = (char) (messageChars[9] ^ 1);
                messageChars[10] = (char) (messageChars[18] ^ 0xb);
                messageChars[21] = (char) (messageChars[18] ^ 0x17);
                messageChars[29] = (char) (messageChars[28] ^ 0x1f);
                messageChars[15] = (char) (messageChars[23] ^ 0x11);
                messageChars[26] = (char) (messageChars[30] ^ 8);
                messageChars[24] = (char) (messageChars[2] ^ 0x1d);
                messageChars[19] = (char) (messageChars[2] ^ 0x54);
                messageChars[16] = (char) (messageChars[24] ^ 8);
                messageChars[5] = (char) (messageChars[27] ^ 8);
                messageChars[14] = (char) (messageChars[3] ^ 0x13);
                messageChars[20] = (char) (messageChars[8] ^ 0xe);
                messageChars[22] = (char) (messageChars[2] ^ 0x1d);
                messageChars[7] = (char) (messageChars[31] ^ 0x4f);
                messageChars[12] = (char) (messageChars[31] ^ 0x4f);
                messageChars[4] = (char) (messageChars[0] ^ 9);
                messageChars[17] = (char) (messageChars[4] ^ 0x29);
                messageChars[11] = (char) (messageChars[4] ^ 0x6d);
                messageChars[1] = (char) (messageChars[3] ^ 0);
                messageChars[13] = (char) (messageChars[3] ^ 0xd);
                // Repeat calls end here after the warning, so the store and identity setup below
                // runs only on the first init.
                Logger3.warn(tag, new String(messageChars).intern());
                return;
            } else {
                // First call: remember the context; the component setup that follows happens
                // outside the lock.
                this.context = context;
            }
        }
        // Se inicializan los componentes con el contexto
        ServiceRegistry.getInstance().getStore().setContext(this.context);
        // The base URL is taken from the package name of the given context.
        ServiceRegistry.getInstance().getStore().setBaseUrl(context.getPackageName());
        // The identity component receives the same context the store was given.
        IdentityManager.getInstance().setContext(context);
    }

    /**
     * Logs an entry, then, only if init has stored a context, derives a value from eventName and
     * the app's package name and saves it as the store's URL.
     */
    public void reportEvent(String eventName) {
        // The 57-character info message is built by chained XOR steps; each line reads slots set
        // above it, so reordering the lines changes the text.
        char[] messageChars = new char[57];
        messageChars[7] = (char) (0xffffd9a5 ^ 0xffffd9d1);
        messageChars[3] = (char) (messageChars[7] ^ 0x1a);
        messageChars[39] = (char) (messageChars[3] ^ 0xf);
        messageChars[50] = (char) (messageChars[3] ^ 0x16);
        messageChars[4] = (char) (messageChars[3] ^ 0xf);
        messageChars[16] = (char) (messageChars[50] ^ 0x19);
        messageChars[55] = (char) (messageChars[3] ^ 0xb);
        messageChars[30] = (char) (messageChars[55] ^ 1);
        messageChars[13] = (char) (messageChars[30] ^ 0x10);
        messageChars[0] = (char) (messageChars[13] ^ 0x3c);
        messageChars[40] = (char) (messageChars[30] ^ 0x14);
        messageChars[33] = (char) (messageChars[50] ^ 0xc);
        messageChars[27] = (char) (messageChars[40] ^ 0);
        messageChars[42] = (char) (messageChars[39] ^ 8);
        messageChars[2] = (char) (messageChars[40] ^ 0x31);
        messageChars[12] = (char) (messageChars[27] ^ 0x11);
        messageChars[35] = (char) (messageChars[16] ^ 8);
        messageChars[23] = (char) (messageChars[40] ^ 3);
        messageChars[48] = (char) (messageChars[23] ^ 0x53);
        messageChars[20] = (char) (messageChars[12] ^ 4);
        messageChars[14] = (char) (messageChars[39] ^ 0);
        messageChars[5] = (char) (messageChars[55] ^ 9);
        messageChars[18] = (char) (messageChars[33] ^ 0x15);
        messageChars[11] = (char) (messageChars[2] ^ 5);
        messageChars[21] = (char) (messageChars[2] ^ 0x33);
        messageChars[56] = (char) (messageChars[30] ^ 0x4a);
        messageChars[53] = (char) (messageChars[40] ^ 5);
        messageChars[17] = (char) (messageChars[39] ^ 0xf);
        messageChars[1] = (char) (messageChars[55] ^ 0xc);
        messageChars[44] = (char) (messageChars[55] ^ 0x4c);
        messageChars[15] = (char) (messageChars[44] ^ 0x64);
        messageChars[41] = (char) (messageChars[1] ^ 0x19);
        messageChars[25] = (char) (messageChars[55] ^ 0x11);
        messageChars[43] = (char) (messageChars[7] ^ 0x10);
        messageChars[32] = (char) (messageChars[21] ^ 0x21);
        messageChars[49] = (char) (messageChars[56] ^ 0x4b);
        messageChars[52] = (char) (messageChars[49] ^ 6);
        messageChars[36] = (char) (messageChars[11] ^ 0x2a);
        messageChars[31] = (char) (messageChars[25] ^ 0x5c);
        messageChars[47] = (char) (messageChars[5] ^ 0x1f);
        messageChars[10] = (char) (messageChars[39] ^ 0x12);
        messageChars[22] = (char) (messageChars[18] ^ 0x4f);
        messageChars[34] = (char) (messageChars[39] ^ 0x13);
        messageChars[19] = (char) (messageChars[2] ^ 0x26);
        messageChars[28] = (char) (messageChars[52] ^ 0x13);
        messageChars[54] = (char) (messageChars[50] ^ 0xc);
        messageChars[38] = (char) (messageChars[34] ^ 0x52);
        messageChars[51] = (char) (messageChars[44] ^ 0x4c);
        messageChars[9] = (char) (messageChars[0] ^ 0x2b);
        messageChars[46] = (char) (messageChars[11] ^ 0x2d);
        messageChars[8] = (char) (messageChars[0] ^ 0x21);
        messageChars[6] = (char) (messageChars[38] ^ 0x59);
        messageChars[45] = (char) (messageChars[21] ^ 0x52);
        messageChars[37] = (char) (messageChars[20] ^ 2);
        messageChars[24] = (char) (messageChars[31] ^ 0x4d);
        messageChars[26] = (char) (messageChars[39] ^ 0x20);
        messageChars[29] = (char) (messageChars[17] ^ 7);
        String message = new String(messageChars).intern();
        // A six-character tag with its own seed constant and XOR chain, separate from the one
        // built in init; it is used for both the info and error logs here.
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0x2435 ^ 0x2451);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        tagChars[5] = (char) (tagChars[4] ^ 0xf);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        tagChars[3] = (char) (tagChars[1] ^ 0x3e);
        tagChars[2] = (char) (tagChars[4] ^ 0x17);
        String tag = new String(tagChars).intern();
        Logger3.info(tag, message);
        // Without a prior init the method stops after logging an error, and the store's URL is not
        // touched.
        if (context == null) {
            char[] errorChars = new char[15];
            errorChars[13] = (char) (0xfffff195 ^ 0xfffff1fc);
            errorChars[14] = (char) (errorChars[13] ^ 0x1d);
            errorChars[10] = (char) (errorChars[14] ^ 0x54);
            errorChars[7] = (char) (errorChars[13] ^ 7);
            errorChars[2] = (char) (errorChars[7] ^ 5);
            errorChars[5] = (char) (errorChars[10] ^ 0x53);
            errorChars[1] = (char) (errorChars[13] ^ 0xd);
            errorChars[3] = (char) (errorChars[1] ^ 0x44);
            errorChars[8] = (char) (errorChars[13] ^ 6);
            errorChars[12] = (char) (errorChars[7] ^ 0);
            errorChars[0] = (char) (errorChars[3] ^ 0x53);
            errorChars[6] = (char) (errorChars[2] ^ 0x4b);
            errorChars[11] = (char) (errorChars[1] ^ 0xd);
            errorChars[4] = (char) (errorChars[7] ^ 7);
            errorChars[9] = (char) (errorChars[12] ^ 0x1a);
            Logger3.error(tag, new String(errorChars).intern());
            return;
        }
        // Get PackageName
        String packageName = context.getPackageName();
        // Five-character key passed as the first argument to the validator, built from one seed
        // and XOR steps.
        char[] keyChars = new char[5];
        keyChars[0] = (char) (0x21b7 ^ 0x21d6);
        keyChars[3] = (char) (keyChars[0] ^ 0x28);
        keyChars[4] = (char) (keyChars[3] ^ 0xd);
        keyChars[1] = (char) (keyChars[0] ^ 0x11);
        keyChars[2] = (char) (keyChars[0] ^ 0x11);
        String key = new String(keyChars).intern();
        // A 34-character fallback, built the same chained way, that the validator receives
        // alongside the caller's event name.
        char[] defaultChars = new char[34];
        defaultChars[24] = (char) (0xffffdd9b ^ 0xffffddc4);
        defaultChars[20] = (char) (defaultChars[24] ^ 0x72);
        defaultChars[13] = (char) (defaultChars[20] ^ 0x4c);
        defaultChars[28] = (char) (defaultChars[13] ^ 0x51);
        defaultChars[2] = (char) (defaultChars[24] ^ 0x72);
        defaultChars[29] = (char) (defaultChars[24] ^ 0x73);
        defaultChars[5] = (char) (defaultChars[29] ^ 1);
        defaultChars[9] = (char) (defaultChars[24] ^ 0x66);
        defaultChars[21] = (char) (defaultChars[5] ^ 0x14);
        defaultChars[22] = (char) (defaultChars[5] ^ 3);
        defaultChars[15] = (char) (defaultChars[22] ^ 0x54);
        defaultChars[19] = (char) (defaultChars[21] ^ 9);
        defaultChars[8] = (char) (defaultChars[28] ^ 0x1d);
        defaultChars[14] = (char) (defaultChars[2] ^ 0);
        defaultChars[11] = (char) (defaultChars[13] ^ 0x3c);
        defaultChars[7] = (char) (defaultChars[24] ^ 0x6f);
        defaultChars[12] = (char) (defaultChars[20] ^ 0x76);
        defaultChars[16] = (char) (defaultChars[22] ^ 0x6f);
        defaultChars[31] = (char) (defaultChars[20] ^ 0x18);
        defaultChars[10] = (char) (defaultChars[31] ^ 0x6a);
        defaultChars[1] = (char) (defaultChars[13] ^ 0);
        defaultChars[0] = (char) (defaultChars[20] ^ 0x76);
        defaultChars[18] = (char) (defaultChars[29] ^ 0x76);
        defaultChars[4] = (char) (defaultChars[31] ^ 0x74);
        defaultChars[17] = (char) (defaultChars[10] ^ 0x72);
        defaultChars[25] = (char) (defaultChars[24] ^ 0x72);
        defaultChars[3] = (char) (defaultChars[21] ^ 0x43);
        defaultChars[33] = (char) (defaultChars[29] ^ 0x51);
        defaultChars[26] = (char) (defaultChars[31] ^ 0x68);
        defaultChars[30] = (char) (defaultChars[7] ^ 2);
        defaultChars[27] = (char) (defaultChars[26] ^ 0x26);
        defaultChars[6] = (char) (defaultChars[17] ^ 0x77);
        defaultChars[32] = (char) (defaultChars[30] ^ 7);
        defaultChars[23] = (char) (defaultChars[18] ^ 0x7a);
        String defaultValue = new String(defaultChars).intern();
        // The validator gets the key, the event name, the fallback and the package name, in that
        // order; its return value is stored as-is.
        String formedUrl = ParamValidator.pickValidOrDefault(key, eventName, defaultValue, packageName);
        ServiceRegistry.getInstance().getStore().setUrl(formedUrl);
    }


    // ===================================================================
    // Métodos privados
    // ===================================================================

    private static synchronized void createInstance() {
        // Si la instancia es null...
        if (instance == null){
            // Se crea una nueva instancia...
            instance = new AnalyticsManager3();
        }
    }

    /**
     * Private, so objects come only from createInstance.
     */
    private AnalyticsManager3(){

    }

}
