package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.os.Build;

import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.BuildInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores one Serializable per file name in app-private storage. All I/O and class errors are
 * swallowed.
 */
@Injectable
class ObjectFileStore {
    private final Context context;
    private BuildInfo buildInfo;
    public ObjectFileStore(Context context, BuildInfo buildInfo) {
        this.context = context;
        this.buildInfo = buildInfo;
    }

    /**
     * Returns false when no file with that name exists.
     */
    public boolean delete(String name) {
        return context.deleteFile(name);
    }

    /**
     * Returns null for a missing file, corrupt data or an unknown class, so callers cannot tell
     * failure from absence. The lock covers only calls through this instance.
     */
    public synchronized Serializable readObject(String name) {
        Serializable obj = null;
        // Try-with-resources needs API 19 on Android. Both branches behave the same.
        if (buildInfo.getSdkVersion() >= Build.VERSION_CODES.KITKAT) {
            try (FileInputStream fis = context.openFileInput(name);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                obj = (Serializable) ois.readObject();
            } catch (Exception ignored) {

            }
        } else {
            FileInputStream fis = null;
            ObjectInputStream ois = null;

            try {
                fis = context.openFileInput(name);
                ois = new ObjectInputStream(fis);

                obj = (Serializable) ois.readObject();
            } catch (Exception ignored) {
            } finally {
                // If ois.close throws, fis.close is skipped.
                try {
                    if (ois != null) {
                        ois.close();
                    }

                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return obj;
    }

    /**
     * MODE_PRIVATE replaces any existing file. A failed write can leave a partial file, which
     * readObject then returns as null.
     */
    public synchronized void writeObject(Serializable object, String name) {
        if (buildInfo.getSdkVersion() >= Build.VERSION_CODES.KITKAT) {
            try (FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(object);
            } catch (Exception ignored) {
            }
        } else {
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                fos = context.openFileOutput(name, Context.MODE_PRIVATE);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(object);
            } catch (Exception ignored) {
            } finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }

                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
