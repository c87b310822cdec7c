/*
 * Growable byte accumulator: write appends bytes and enlarges the backing array when needed, and
 * toByteArray returns a trimmed copy of what has been written so far.
 */
package com.huawei.hms.hatool;

/**
 * 字节流缓存
 */
public class ByteArrayBuffer {

    private byte[] buffer = null;

    private int size = 0;

    public ByteArrayBuffer(int capacity) {
        buffer = new byte[capacity];
    }

    /**
     * 追加写入字节数组的前 bufferLength 个字节, 空间不足时扩容
     */
    public void write(byte[] sBuffer, int bufferLength) {
        if (bufferLength <= 0) {
            return;
        }

        // Fast path when the free tail fits the incoming bytes; otherwise the new array is twice
        // (old length + incoming). Example: capacity 4, size 3, writing 5 bytes gives a new array
        // of 18 and a size of 8.
        if ((buffer.length - size) >= bufferLength) {
            System.arraycopy(sBuffer, 0, this.buffer, size, bufferLength);
        } else {
            byte[] newBuffer = new byte[(buffer.length + bufferLength) << 1];
            System.arraycopy(buffer, 0, newBuffer, 0, size);
            System.arraycopy(sBuffer, 0, newBuffer, size, bufferLength);
            this.buffer = newBuffer;
        }

        size += bufferLength;
    }

    public int getSize() {
        return size;
    }

    /**
     * 字节流转字节数组
     */
    public byte[] toByteArray() {
        if (size <= 0) {
            return new byte[0];
        }

        byte[] newBuffer = new byte[size];
        System.arraycopy(buffer, 0, newBuffer, 0, size);
        return newBuffer;
    }
}
