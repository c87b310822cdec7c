/*
 * Runnable that renames whatever thread runs it, then passes its TileStore to
 * TileStore.verifyCache. The new name is a fixed 21-character string built at runtime, followed by
 * this task's hashCode, so each task instance puts its own suffix on the thread. The store is set
 * once in the constructor and is the only state the task carries.
 */
package com.huawei.location.tiles.store;

class CacheTask implements Runnable {
    final TileStore cache;

    CacheTask(TileStore cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        Thread p = Thread.currentThread();
        // Each entry is derived by XOR from an entry assigned on an earlier line, starting from
        // the seed at index 6, so these assignments cannot be reordered.
        char[] nameChars = new char[21];
        nameChars[6] = (char) (0xffffebda ^ 0xffffebb6);
        nameChars[3] = (char) (nameChars[6] ^ 0x41);
        nameChars[8] = (char) (nameChars[3] ^ 0x7e);
        nameChars[13] = (char) (nameChars[6] ^ 0x21);
        nameChars[1] = (char) (nameChars[3] ^ 0x69);
        nameChars[11] = (char) (nameChars[13] ^ 0x3f);
        nameChars[2] = (char) (nameChars[11] ^ 0x3f);
        nameChars[20] = (char) (nameChars[11] ^ 0x5f);
        nameChars[12] = (char) (nameChars[3] ^ 0x48);
        nameChars[19] = (char) (nameChars[6] ^ 0x1e);
        nameChars[15] = (char) (nameChars[19] ^ 0x1c);
        nameChars[16] = (char) (nameChars[3] ^ 0x4c);
        nameChars[5] = (char) (nameChars[20] ^ 0x44);
        nameChars[4] = (char) (nameChars[19] ^ 0x26);
        nameChars[14] = (char) (nameChars[11] ^ 0x13);
        nameChars[9] = (char) (nameChars[12] ^ 0x11);
        nameChars[7] = (char) (nameChars[15] ^ 0xb);
        nameChars[17] = (char) (nameChars[9] ^ 0x13);
        nameChars[10] = (char) (nameChars[17] ^ 8);
        nameChars[0] = (char) (nameChars[1] ^ 0x17);
        nameChars[18] = (char) (nameChars[9] ^ 0x11);
        p.setName(new String(nameChars).intern() + hashCode());
        TileStore.verifyCache(this.cache);
    }
}
