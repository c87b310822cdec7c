/*
 * Base for services that receive broadcasts matching one IntentFilter. Subclasses supply the
 * receiver through createReceiver. isRunning registers the receiver and stop unregisters it, and
 * both always report true. The registered flag makes repeated starts or stops no-ops. Broadcasts
 * are delivered on the handler taken from the injected executor.
 */
package com.dortevik.revelocksdklib.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

abstract class ReceiverRegistration implements ManagedService {
    /**
     * Tracks whether a receiver is currently registered. register and unregister check it, so
     * repeated calls do nothing.
     */
    protected boolean registered = false;
    protected final Context context;
    protected final IntentFilter filter;
    protected final HandlerExecutor registry;

    /**
     * Wraps a single action in a new IntentFilter and delegates to the filter constructor.
     */
    public ReceiverRegistration(Context context, HandlerExecutor collectorRegistry, String action) {
        this(context, collectorRegistry, new IntentFilter(action));
    }

    public ReceiverRegistration(Context context, HandlerExecutor collectorRegistry, IntentFilter filter) {
        this.context = context;
        this.registry = collectorRegistry;
        this.filter = filter;
    }

    protected abstract BroadcastReceiver createReceiver();

    /**
     * Starting is tied to this query: each call attempts registration, which is idempotent through
     * the flag.
     */
    @Override
    public boolean isRunning() {
        register();
        return true;
    }

    @Override
    public boolean stop() {
        unregister();
        return true;
    }

    private void readFilterActions(String text) {
        for (int i = 0; i < filter.countActions(); i++) {
            filter.getAction(i);
        }
    }

    /**
     * A new receiver from createReceiver is registered on each first registration, and repeated
     * calls do nothing until unregister clears the flag.
     */
    protected void register() {
        if (!registered) {
            // The message is built, and the filter's actions walked, only when info logging is
            // enabled.
            if (DortevikLogger.isInfoEnabled()) {
                char[] message = new char[16];
                message[3] = (char) (0x1695 ^ 0x16fc);
                message[1] = (char) (message[3] ^ 0xc);
                message[11] = (char) (message[3] ^ 0xc);
                message[8] = (char) (message[1] ^ 0x37);
                message[14] = (char) (message[11] ^ 0);
                message[13] = (char) (message[3] ^ 0x1f);
                message[6] = (char) (message[1] ^ 0x17);
                message[5] = (char) (message[11] ^ 0x11);
                message[9] = (char) (message[1] ^ 0);
                message[2] = (char) (message[3] ^ 0xe);
                message[4] = (char) (message[11] ^ 0x16);
                message[7] = (char) (message[5] ^ 0x11);
                message[12] = (char) (message[4] ^ 0x1a);
                message[10] = (char) (message[3] ^ 0xa);
                message[0] = (char) (message[11] ^ 0x17);
                message[15] = (char) (message[3] ^ 0x1b);
                readFilterActions(new String(message).intern());
            }

            // A null permission means no permission is required of senders. The executor's handler
            // decides which thread runs onReceive.
            context.registerReceiver(createReceiver(), filter, null, registry.getHandler());
            // The flag is set after registerReceiver returns, so an exception there leaves it
            // false.
            registered = true;
        }
    }

    /**
     * Clears the registration when one is recorded and does nothing otherwise.
     */
    protected void unregister() {
        if (registered) {
            if (DortevikLogger.isInfoEnabled()) {
                char[] message = new char[18];
                message[7] = (char) (0xffffddac ^ 0xffffddd8);
                message[2] = (char) (message[7] ^ 6);
                message[16] = (char) (message[7] ^ 0x11);
                message[3] = (char) (message[7] ^ 0x11);
                message[17] = (char) (message[2] ^ 0);
                message[9] = (char) (message[16] ^ 0);
                message[15] = (char) (message[17] ^ 4);
                message[4] = (char) (message[16] ^ 2);
                message[14] = (char) (message[3] ^ 0xc);
                message[13] = (char) (message[16] ^ 0);
                message[11] = (char) (message[3] ^ 0);
                message[5] = (char) (message[14] ^ 0);
                message[0] = (char) (message[11] ^ 0x10);
                message[10] = (char) (message[16] ^ 0x37);
                message[12] = (char) (message[7] ^ 0x17);
                message[8] = (char) (message[5] ^ 0x1b);
                message[6] = (char) (message[15] ^ 5);
                message[1] = (char) (message[2] ^ 0x1c);
                readFilterActions(new String(message).intern());
            }

            try {
                // An IllegalArgumentException from unregisterReceiver is swallowed, so the flag
                // below is reset either way.
                context.unregisterReceiver(createReceiver());
            } catch (IllegalArgumentException exception) {
                // Nothing to do here. Just ignore it

            }

            registered = false;
        }
    }
}
