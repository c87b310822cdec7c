package com.ralnoro.ia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A base class for Activities that receive a Java object from the code that launches them.
 * The object is handed over in-process: it is held in a static map and only its integer key travels in the Intent.
 */
public abstract class LaggingActivity extends Activity
{
    /**
     * Objects handed to Activities that are being launched, keyed by id. An entry is removed when its Activity is destroyed
     * without having saved its instance state.
     */
    private static Map<Integer, Object> pendingObjects = new HashMap<>();

    /**
     * The next available integer key for use in the {@linkplain #pendingObjects} map.
     */
    private static int nextId = 0;


    /**
     * The integer key that will identify the object providing the state for this Activity in the {@linkplain #pendingObjects} map.
     */
    private int activityId;

    /**
     * Indicates that instance state has been saved in this Activity, ensures that pending objects are not removed from the {@linkplain #pendingObjects}
     * map.
     */
    protected boolean stateSaved = false;


    /**
     * Locate the object providing the state required for this Activity.
     *
     * @param id The integer identifier of the object to fetch.
     * @return The located object.
     */
    static private Object getPendingObject(int id)
    {
        // Returns null both for an unknown id and for an id registered with a null object.
        return pendingObjects.get(id);
    }

    /**
     * Stores an object under the next free integer key.
     *
     * @param o The object to record for later retrieval.
     * @return The integer identifier under which the object was stored.
     */
    static private int registerObject(Object o)
    {
        int tempId = nextId++;
        pendingObjects.put(tempId, o);
        return tempId;
    }

    /**
     * Remove an object from the {@linkplain #pendingObjects} map.
     *
     * @param id The integer key identifying the object to remove.
     */
    static private void removePendingObject(int id)
    {
        // An entry whose stored object is null is left in the map.
        if (pendingObjects.get(id) != null)
        {
            pendingObjects.remove(id);
        }
    }



    /**
     * Starts the given Activity class and hands it the object; the class must extend {@code LaggingActivity}, otherwise a
     * {@link RuntimeException} is thrown.
     */
    protected static void launch(Context context, Class clazz, Object o)
    {
        // Only LaggingActivity subclasses can read the handed-over object back, so any other class
        // is rejected before anything is registered.
        if (LaggingActivity.class.isAssignableFrom(clazz))
        {
            Intent startIntent = new Intent(context, clazz);
            // Registered before startActivity so the entry is already in the map when the new
            // Activity's onCreate looks it up. Ids rise by one per launch: 0, 1, 2, and so on.
            int tempId = registerObject(o);
            char[] keyChars = new char[11];
            keyChars[8] = (char) (0xffffab0e ^ 0xffffab51);
            keyChars[9] = (char) (keyChars[8] ^ 0x16);
            keyChars[3] = (char) (keyChars[9] ^ 0);
            keyChars[6] = (char) (keyChars[9] ^ 0x1d);
            keyChars[1] = (char) (keyChars[8] ^ 0x1c);
            keyChars[4] = (char) (keyChars[9] ^ 0x1f);
            keyChars[5] = (char) (keyChars[6] ^ 0x1d);
            keyChars[10] = (char) (keyChars[1] ^ 7);
            keyChars[2] = (char) (keyChars[8] ^ 0xb);
            keyChars[0] = (char) (keyChars[5] ^ 8);
            keyChars[7] = (char) (keyChars[3] ^ 0x10);
            // Only the integer id travels in the Intent. The object itself never leaves this
            // process.
            startIntent.putExtra(new String(keyChars).intern(), tempId);
            // Nothing undoes the registration if this call throws, so the entry stays in the map.
            context.startActivity(startIntent);
        }
        else
        {
            // The class check failed: the exception message is built here and nothing is
            // registered or started.
            char[] messageChars = new char[75];
            messageChars[9] = (char) (0x7c2f ^ 0x7c5b);
            messageChars[61] = (char) (messageChars[9] ^ 0x13);
            messageChars[74] = (char) (messageChars[9] ^ 0x5a);
            messageChars[25] = (char) (messageChars[61] ^ 0x13);
            messageChars[49] = (char) (messageChars[25] ^ 0x16);
            messageChars[19] = (char) (messageChars[49] ^ 0x10);
            messageChars[32] = (char) (messageChars[25] ^ 0x18);
            messageChars[1] = (char) (messageChars[49] ^ 3);
            messageChars[31] = (char) (messageChars[9] ^ 0x37);
            messageChars[51] = (char) (messageChars[25] ^ 0x18);
            messageChars[21] = (char) (messageChars[49] ^ 0x58);
            messageChars[68] = (char) (messageChars[74] ^ 0x5a);
            messageChars[28] = (char) (messageChars[25] ^ 0x1d);
            messageChars[5] = (char) (messageChars[51] ^ 2);
            messageChars[18] = (char) (messageChars[68] ^ 0x15);
            messageChars[66] = (char) (messageChars[32] ^ 0x2d);
            messageChars[30] = (char) (messageChars[49] ^ 0x1b);
            messageChars[52] = (char) (messageChars[30] ^ 0x18);
            messageChars[50] = (char) (messageChars[74] ^ 0x4d);
            messageChars[64] = (char) (messageChars[9] ^ 0x1a);
            messageChars[35] = (char) (messageChars[5] ^ 0x1d);
            messageChars[38] = (char) (messageChars[30] ^ 0xc);
            messageChars[58] = (char) (messageChars[38] ^ 0x55);
            messageChars[55] = (char) (messageChars[49] ^ 0x42);
            messageChars[36] = (char) (messageChars[19] ^ 0x52);
            messageChars[14] = (char) (messageChars[66] ^ 0x38);
            messageChars[40] = (char) (messageChars[19] ^ 6);
            messageChars[60] = (char) (messageChars[1] ^ 0);
            messageChars[47] = (char) (messageChars[55] ^ 0x53);
            messageChars[26] = (char) (messageChars[40] ^ 0x1d);
            messageChars[65] = (char) (messageChars[58] ^ 0x47);
            messageChars[70] = (char) (messageChars[52] ^ 0x17);
            messageChars[33] = (char) (messageChars[55] ^ 0x41);
            messageChars[10] = (char) (messageChars[40] ^ 0x1d);
            messageChars[54] = (char) (messageChars[14] ^ 0xa);
            messageChars[13] = (char) (messageChars[1] ^ 0x15);
            messageChars[72] = (char) (messageChars[38] ^ 1);
            messageChars[73] = (char) (messageChars[51] ^ 0x15);
            messageChars[59] = (char) (messageChars[19] ^ 0x3e);
            messageChars[4] = (char) (messageChars[38] ^ 0x1c);
            messageChars[11] = (char) (messageChars[33] ^ 0x17);
            messageChars[48] = (char) (messageChars[38] ^ 0);
            messageChars[6] = (char) (messageChars[49] ^ 5);
            messageChars[23] = (char) (messageChars[68] ^ 0x15);
            messageChars[7] = (char) (messageChars[13] ^ 0x35);
            messageChars[0] = (char) (messageChars[14] ^ 0x35);
            messageChars[42] = (char) (messageChars[49] ^ 0);
            messageChars[3] = (char) (messageChars[55] ^ 0x47);
            messageChars[2] = (char) (messageChars[26] ^ 0xe);
            messageChars[46] = (char) (messageChars[60] ^ 0x41);
            messageChars[22] = (char) (messageChars[9] ^ 0x54);
            messageChars[43] = (char) (messageChars[73] ^ 0x1c);
            messageChars[20] = (char) (messageChars[64] ^ 0x1a);
            messageChars[56] = (char) (messageChars[4] ^ 6);
            messageChars[15] = (char) (messageChars[20] ^ 0x5a);
            messageChars[71] = (char) (messageChars[74] ^ 0x47);
            messageChars[44] = (char) (messageChars[2] ^ 0x47);
            messageChars[34] = (char) (messageChars[74] ^ 0x5d);
            messageChars[63] = (char) (messageChars[72] ^ 0x1d);
            messageChars[62] = (char) (messageChars[6] ^ 0);
            messageChars[41] = (char) (messageChars[60] ^ 0x41);
            messageChars[53] = (char) (messageChars[41] ^ 0x53);
            messageChars[67] = (char) (messageChars[48] ^ 0x16);
            messageChars[17] = (char) (messageChars[40] ^ 0);
            messageChars[12] = (char) (messageChars[72] ^ 0x1d);
            messageChars[27] = (char) (messageChars[0] ^ 0x3a);
            messageChars[16] = (char) (messageChars[56] ^ 0x1c);
            messageChars[29] = (char) (messageChars[74] ^ 0x5a);
            messageChars[8] = (char) (messageChars[2] ^ 4);
            messageChars[69] = (char) (messageChars[61] ^ 0xe);
            messageChars[39] = (char) (messageChars[9] ^ 7);
            messageChars[24] = (char) (messageChars[69] ^ 0xa);
            messageChars[45] = (char) (messageChars[67] ^ 2);
            messageChars[57] = (char) (messageChars[53] ^ 0x15);
            messageChars[37] = (char) (messageChars[44] ^ 0x4d);
            throw new RuntimeException(new String(messageChars).intern());
        }
    }

    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass call comes first, as Activity requires, before the payload is looked up.
        super.onCreate(savedInstanceState);

        Intent incoming = getIntent();
        char[] keyChars = new char[11];
        keyChars[9] = (char) (0x3caf ^ 0x3ce6);
        keyChars[10] = (char) (keyChars[9] ^ 0xd);
        keyChars[7] = (char) (keyChars[10] ^ 0x1d);
        keyChars[3] = (char) (keyChars[10] ^ 0xd);
        keyChars[1] = (char) (keyChars[10] ^ 7);
        keyChars[4] = (char) (keyChars[7] ^ 0xf);
        keyChars[0] = (char) (keyChars[3] ^ 8);
        keyChars[5] = (char) (keyChars[7] ^ 0x10);
        keyChars[8] = (char) (keyChars[9] ^ 0x16);
        keyChars[6] = (char) (keyChars[4] ^ 2);
        keyChars[2] = (char) (keyChars[0] ^ 0x15);
        // A missing extra yields 0, which is also the key the first registered object receives.
        activityId = incoming.getIntExtra(new String(keyChars).intern(), 0);

        // Re-creation uses the same Intent, so it finds the same entry as long as it was kept in
        // onDestroy. The map lives only in memory, so a new process starts with it empty.
        Object payload = getPendingObject(activityId);
        if (payload == null)
        {
            // With no object to work on, the Activity closes itself and onPayloadReady is never
            // called.
            finish();
        }
        else
        {
            // Only reached with a non-null payload. The bundle is null on a first start and
            // non-null on re-creation.
            onPayloadReady(savedInstanceState, payload);
        }
    }

    /**
     * @see Activity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        // The entry is kept when state was saved, so a re-created instance can fetch the same
        // object. Otherwise this instance is its last user and the entry is dropped.
        if (!stateSaved) { removePendingObject(activityId); }
        super.onDestroy();
    }

    /**
     * @see Activity#onSaveInstanceState(Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Once set, the flag is never cleared for this instance.
        stateSaved = true;
    }




    /**
     * Called from {@code onCreate} with the object handed over by the launching code.
     *
     * @param bundle The Android bundle containing Android-managed state information, if any.
     * @param payload The object passed to this Activity by the launching code.
     */
    abstract void onPayloadReady(Bundle bundle, Object payload);

}
