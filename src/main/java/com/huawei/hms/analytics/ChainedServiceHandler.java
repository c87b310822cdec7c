/*
 * Forms a chain of service handlers in which each one can fall back to its parent. When a handler
 * reports an error, it logs a warning and then walks up its parents, connecting the first one
 * whose service is available. If no ancestor qualifies, the shared result callback receives three
 * empty strings. Subclasses supply connect and isServiceAvailable, and unbind releases whatever
 * binding the connection field holds.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hms.analytics.core.log.HiLog;

public abstract class ChainedServiceHandler implements ServiceEventListener {
    protected final Context context;
    /**
     * Binding released by unbind; while it or its holder is null, unbind does nothing.
     */
    protected ServiceBinder connection;
    /**
     * Fallback handler tried when this one reports an error; null marks the top of the chain.
     */
    private final ChainedServiceHandler parent;
    /**
     * Callback that receives three empty strings only when no handler in the chain can take over
     * after an error.
     */
    protected final TimeUtils.ResultCallback reporter;

    protected ChainedServiceHandler(Context iContext, TimeUtils.ResultCallback iReporter, ChainedServiceHandler iParent) {
        this.context = iContext;
        this.reporter = iReporter;
        this.parent = iParent;
    }

    /**
     * Does nothing by default; subclasses override it to react to a new binder.
     */
    @Override
    public void onConnectionChanged(ServiceBinder.BinderHolder binderHolder) throws IllegalAccessException {
    }

    public abstract void connect();

    /**
     * Unbinds through the context stored in the connection, not this handler's own context. Any
     * exception from unbindService is caught and only logged as a warning, so callers never see a
     * failed unbind.
     */
    public final void unbind() {
        try {
            if (this.connection != null && this.connection.holder != null) {
                this.connection.context.unbindService(this.connection.holder);
            }
        } catch (Exception e) {
            char[] tagChars = new char[10];
            tagChars[1] = (char) (0x61cc ^ 0x61ad);
            tagChars[9] = (char) (tagChars[1] ^ 0x13);
            tagChars[8] = (char) (tagChars[9] ^ 0x17);
            tagChars[5] = (char) (tagChars[9] ^ 0x17);
            tagChars[2] = (char) (tagChars[8] ^ 0xc);
            tagChars[6] = (char) (tagChars[2] ^ 5);
            tagChars[4] = (char) (tagChars[9] ^ 0x3a);
            tagChars[7] = (char) (tagChars[9] ^ 2);
            tagChars[0] = (char) (tagChars[9] ^ 0x1d);
            tagChars[3] = (char) (tagChars[8] ^ 1);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[24];
            messageChars[20] = (char) (0xffff9f58 ^ 0xffff9f2c);
            messageChars[2] = (char) (messageChars[20] ^ 0x36);
            messageChars[16] = (char) (messageChars[2] ^ 0x3a);
            messageChars[21] = (char) (messageChars[16] ^ 0x11);
            messageChars[9] = (char) (messageChars[21] ^ 0x1b);
            messageChars[4] = (char) (messageChars[9] ^ 0x1c);
            messageChars[23] = (char) (messageChars[20] ^ 0x1a);
            messageChars[0] = (char) (messageChars[2] ^ 0x37);
            messageChars[5] = (char) (messageChars[16] ^ 0x1c);
            messageChars[11] = (char) (messageChars[21] ^ 0);
            messageChars[15] = (char) (messageChars[21] ^ 0xc);
            messageChars[13] = (char) (messageChars[11] ^ 0xc);
            messageChars[6] = (char) (messageChars[0] ^ 0x55);
            messageChars[10] = (char) (messageChars[0] ^ 3);
            messageChars[8] = (char) (messageChars[16] ^ 0x1d);
            messageChars[12] = (char) (messageChars[8] ^ 6);
            messageChars[1] = (char) (messageChars[15] ^ 0xb);
            messageChars[18] = (char) (messageChars[4] ^ 0xb);
            messageChars[7] = (char) (messageChars[13] ^ 0x16);
            messageChars[3] = (char) (messageChars[15] ^ 0xc);
            messageChars[19] = (char) (messageChars[1] ^ 0x1e);
            messageChars[14] = (char) (messageChars[4] ^ 0x4e);
            messageChars[17] = (char) (messageChars[19] ^ 0x13);
            messageChars[22] = (char) (messageChars[13] ^ 0xa);
            HiLog.w(tag, new String(messageChars).intern());
        }
    }

    public final boolean isPackageInstalled(String iPackageName) {
        try {
            // Returns true when the package manager finds the package. A missing package throws,
            // which is caught and turns into false, as does a null package info.
            if (this.context.getPackageManager().getPackageInfo(iPackageName, 16384) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public abstract boolean isServiceAvailable();

    @Override
    public void reportError(String iMessage) {
        char[] tagChars = new char[10];
        tagChars[7] = (char) (0xfffface6 ^ 0xffffac96);
        tagChars[9] = (char) (tagChars[7] ^ 2);
        tagChars[4] = (char) (tagChars[9] ^ 0x3a);
        tagChars[6] = (char) (tagChars[9] ^ 0x1e);
        tagChars[1] = (char) (tagChars[7] ^ 0x11);
        tagChars[0] = (char) (tagChars[1] ^ 0xe);
        tagChars[3] = (char) (tagChars[7] ^ 0x14);
        tagChars[5] = (char) (tagChars[9] ^ 0x17);
        tagChars[8] = (char) (tagChars[5] ^ 0);
        tagChars[2] = (char) (tagChars[0] ^ 6);
        HiLog.w(new String(tagChars).intern(), iMessage);
        // The reporter is called only when no ancestor can take over, so a successful fallback
        // suppresses the empty result.
        if (!tryParentChain(this.parent)) {
            this.reporter.onResult("", "", "");
        }
    }

    // Walks up the parent chain and connects the first handler whose service is available.
    private boolean tryParentChain(ChainedServiceHandler iParent) {
        if (iParent == null) {
            return false;
        }
        if (iParent.isServiceAvailable()) {
            iParent.connect();
            return true;
        }
        // Recursion depth equals the number of ancestors checked. An unavailable parent is skipped
        // without being connected: with parents B then C where only C is available, B is checked,
        // C is connected and true is returned.
        return tryParentChain(iParent.parent);
    }
}
