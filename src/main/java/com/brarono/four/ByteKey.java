/*
 * Wraps a byte array as a DataSource key whose equals and hashCode compare array contents, not
 * identity; getName returns null.
 */
package com.brarono.four;

import java.util.Arrays;

class ByteKey implements DataSource {

    static final ByteKey EMPTY = new ByteKey();
    final byte[] bytes;

    ByteKey() {
        this.bytes = new byte[14];
    }

    /**
     * Keeps the caller's array uncopied, so later writes to it change this key's hash.
     */
    ByteKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteKey && Arrays.equals(bytes, ((ByteKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

}
