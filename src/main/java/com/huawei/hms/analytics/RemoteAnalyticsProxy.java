/*
 * Acts as a client-side Binder proxy that sends analytics calls to a remote service as Parcel
 * transactions. Each call writes the interface descriptor first, then its arguments, and sends a
 * fixed transaction code. It then reads the reply after rethrowing any exception the remote side
 * wrote. isEnabled passes RemoteException to its caller, while initialize and sendCommand catch
 * failures, log a warning and return false or null. Every call obtains two parcels and recycles
 * them in a finally block.
 */
package com.huawei.hms.analytics;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.analytics.core.log.HiLog;

public final class RemoteAnalyticsProxy implements IInterface, TimeUtils {
    /**
     * Interface token written at the head of every request parcel.
     */
    private final String descriptor;
    /**
     * Code used only by sendCommand; isEnabled and initialize use the literal codes 3 and 2.
     */
    private final int transactionCode = 1;
    /**
     * Binder that every transaction goes to, also returned by asBinder.
     */
    private final IBinder remote;

    public RemoteAnalyticsProxy(String iDescriptor, IBinder iRemote) {
        this.descriptor = iDescriptor;
        this.remote = iRemote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Asks the remote side with code 3 and maps the reply int to a boolean, nonzero meaning true:
     * 1 gives true and 0 gives false. Unlike the other calls, it lets a RemoteException from
     * transact or readException reach the caller.
     */
    public final boolean isEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(this.descriptor);
            this.remote.transact(3, data, reply, 0);
            // Must come before reading the result, since it consumes the exception header placed
            // ahead of the return value and rethrows any exception the remote side reported.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Sends code 2 with a single int argument of 1 and returns true only when the reply int is
     * nonzero. Any failure, including a remote exception, is logged and yields false.
     */
    public final boolean initialize() {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(this.descriptor);
            data.writeInt(1);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
        } catch (Exception e) {
            char[] tagChars = new char[11];
            tagChars[8] = (char) (0xffffac6d ^ 0xffffac04);
            tagChars[2] = (char) (tagChars[8] ^ 0);
            tagChars[4] = (char) (tagChars[2] ^ 0x3a);
            tagChars[1] = (char) (tagChars[8] ^ 8);
            tagChars[5] = (char) (tagChars[4] ^ 0x36);
            tagChars[0] = (char) (tagChars[2] ^ 0x26);
            tagChars[3] = (char) (tagChars[4] ^ 0x37);
            tagChars[9] = (char) (tagChars[1] ^ 2);
            tagChars[7] = (char) (tagChars[3] ^ 0x12);
            tagChars[6] = (char) (tagChars[3] ^ 0x16);
            tagChars[10] = (char) (tagChars[0] ^ 0x2a);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[29];
            messageChars[3] = (char) (0xffffd81f ^ 0xffffd87e);
            messageChars[13] = (char) (messageChars[3] ^ 0xc);
            messageChars[12] = (char) (messageChars[13] ^ 4);
            messageChars[1] = (char) (messageChars[3] ^ 0x12);
            messageChars[21] = (char) (messageChars[1] ^ 0xb);
            messageChars[11] = (char) (messageChars[3] ^ 0x2d);
            messageChars[14] = (char) (messageChars[1] ^ 0x1a);
            messageChars[25] = (char) (messageChars[12] ^ 0x1d);
            messageChars[6] = (char) (messageChars[3] ^ 0x35);
            messageChars[26] = (char) (messageChars[3] ^ 8);
            messageChars[10] = (char) (messageChars[3] ^ 0xa);
            messageChars[5] = (char) (messageChars[10] ^ 0xf);
            messageChars[0] = (char) (messageChars[3] ^ 8);
            messageChars[16] = (char) (messageChars[5] ^ 1);
            messageChars[27] = (char) (messageChars[5] ^ 0xb);
            messageChars[7] = (char) (messageChars[11] ^ 0x3e);
            messageChars[2] = (char) (messageChars[5] ^ 0x2b);
            messageChars[18] = (char) (messageChars[25] ^ 0x58);
            messageChars[17] = (char) (messageChars[21] ^ 0x1c);
            messageChars[22] = (char) (messageChars[26] ^ 0xa);
            messageChars[24] = (char) (messageChars[13] ^ 0x1d);
            messageChars[9] = (char) (messageChars[13] ^ 0xe);
            messageChars[15] = (char) (messageChars[27] ^ 0x1b);
            messageChars[19] = (char) (messageChars[6] ^ 0x74);
            messageChars[4] = (char) (messageChars[13] ^ 4);
            messageChars[28] = (char) (messageChars[22] ^ 0xd);
            messageChars[23] = (char) (messageChars[22] ^ 6);
            messageChars[20] = (char) (messageChars[9] ^ 0x26);
            messageChars[8] = (char) (messageChars[18] ^ 0x4d);
            HiLog.w(tag, new String(messageChars).intern());
        } finally {
            // Runs on success and on failure alike, so both parcels go back to the pool even after
            // a caught exception.
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Writes each argument as a string in the given order, so the remote side must read them
     * positionally; with no arguments, only the token is sent. Returns the reply string, or null
     * when the call fails or the remote side wrote a null string.
     */
    public final String sendCommand(String... args) {
        String result = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(this.descriptor);
            for (String arg : args) {
                data.writeString(arg);
            }
            // Flag 0 makes the call synchronous, so the reply parcel is filled before
            // readException runs.
            this.remote.transact(this.transactionCode, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Exception e) {
            char[] tagChars = new char[11];
            tagChars[0] = (char) (0x49c4 ^ 0x498b);
            tagChars[6] = (char) (tagChars[0] ^ 0x3d);
            tagChars[7] = (char) (tagChars[0] ^ 0x39);
            tagChars[4] = (char) (tagChars[0] ^ 0x1c);
            tagChars[10] = (char) (tagChars[4] ^ 0x36);
            tagChars[5] = (char) (tagChars[4] ^ 0x36);
            tagChars[3] = (char) (tagChars[0] ^ 0x2b);
            tagChars[1] = (char) (tagChars[10] ^ 4);
            tagChars[9] = (char) (tagChars[4] ^ 0x30);
            tagChars[8] = (char) (tagChars[1] ^ 8);
            tagChars[2] = (char) (tagChars[9] ^ 0xa);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[16];
            messageChars[5] = (char) (0x11df ^ 0x11f3);
            messageChars[14] = (char) (messageChars[5] ^ 0x43);
            messageChars[2] = (char) (messageChars[14] ^ 0x1b);
            messageChars[10] = (char) (messageChars[5] ^ 0x49);
            messageChars[0] = (char) (messageChars[5] ^ 0x4b);
            messageChars[7] = (char) (messageChars[14] ^ 0x2a);
            messageChars[9] = (char) (messageChars[0] ^ 4);
            messageChars[3] = (char) (messageChars[10] ^ 0x2c);
            messageChars[15] = (char) (messageChars[0] ^ 9);
            messageChars[6] = (char) (messageChars[9] ^ 0x43);
            messageChars[1] = (char) (messageChars[7] ^ 0x20);
            messageChars[12] = (char) (messageChars[14] ^ 0x1b);
            messageChars[11] = (char) (messageChars[5] ^ 0x5c);
            messageChars[8] = (char) (messageChars[5] ^ 0x54);
            messageChars[4] = (char) (messageChars[2] ^ 0x10);
            messageChars[13] = (char) (messageChars[6] ^ 0x49);
            HiLog.w(tag, new String(messageChars).intern());
        } finally {
            // Releases the parcels whether the result was read or a warning was logged, so
            // repeated failing commands do not leak them.
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
