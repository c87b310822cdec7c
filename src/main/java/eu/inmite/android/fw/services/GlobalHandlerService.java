/*
 * Routes Handler messages to callbacks that are held through BetterWeakReference wrappers.
 * Listeners live either in a per-"what" list inside a SparseArray or in one global list. For each
 * message, handleMessage first runs the listeners registered for msg.what while holding the
 * SparseArray's lock. It then runs the global listeners. Every dispatch removes entries whose
 * get() returns null, and a per-"what" list is dropped once nothing is left in it.
 */
package eu.inmite.android.fw.services;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import eu.inmite.android.fw.helper.BetterWeakReference;
import eu.inmite.android.fw.interfaces.IService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GlobalHandlerService implements Handler.Callback, IService {

    /**
     * Keys are Message.what values. A key's list is removed from here as soon as a dispatch leaves
     * it empty.
     */
    private SparseArray<List<BetterWeakReference<Callback>>> listenersByWhat = new SparseArray<List<BetterWeakReference<Callback>>>();
    /**
     * These listeners see every message, whatever its what value.
     */
    private List<BetterWeakReference<Callback>> globalListeners = new ArrayList<BetterWeakReference<Callback>>();

    /**
     * Locks the list itself while iterating. Cleared entries are removed through Iterator.remove
     * so the loop stays valid. Example: given [A, cleared, B], A and B receive msg and the list
     * ends as [A, B].
     */
    private void dispatchToListeners(List<BetterWeakReference<Callback>> listeners, Message msg) {
        synchronized (listeners) {
            for (Iterator<BetterWeakReference<Callback>> it = listeners.iterator(); it.hasNext();) {
                BetterWeakReference<Callback> listener = it.next();
                if (listener.get() != null) {
                    listener.get().handleMessage(msg);
                } else {
                    it.remove();
                }
            }
        }
    }

    /**
     * Always returns true, so the Handler treats every message as handled. Per-"what" listeners
     * run before global ones.
     */
    @Override
	public boolean handleMessage(Message msg) {
		// if listeners exist for this message's "what" value, dispatch to them
        synchronized (listenersByWhat) {
            // The result is null when no list was ever registered for this what value, or when its
            // list was already removed.
            final List<BetterWeakReference<Callback>> listeners = listenersByWhat.get(msg.what);
            if (listeners != null) {
                dispatchToListeners(listeners, msg);

                // If pruning removed every entry, the key is deleted. For example, what=5 with
                // only cleared references ends with key 5 gone.
                if (listeners.size() == 0) {
                    listenersByWhat.remove(msg.what);
                }
            }
        }

		// also dispatch to global listeners
        dispatchToListeners(globalListeners, msg);
		return true;
    }
}
