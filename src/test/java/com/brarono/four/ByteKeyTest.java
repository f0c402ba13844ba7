/*
 * Checks that ByteKey, used as a DataSource map key, finds entries by byte content rather than by
 * array identity, and that changing the bytes returned by getBytes changes that key's equality and
 * hash code along with them.
 */
package com.brarono.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ByteKeyTest {

    @Test
    public void equalBytesFindTheSameEntryAndChangesShowThrough() {
        byte[] held = {1, 2, 3};
        Map<DataSource, String> map = new HashMap<DataSource, String>();
        map.put(new ByteKey(held), "first");
        assertEquals("first", map.get(new ByteKey(new byte[] {1, 2, 3})));
        assertFalse(map.containsKey(new ByteKey(new byte[] {1, 2, 4})));

        ByteKey key = new ByteKey(held);
        key.getBytes()[2] = 4;
        assertEquals(new ByteKey(new byte[] {1, 2, 4}), key);
        assertEquals(new ByteKey(new byte[] {1, 2, 4}).hashCode(), key.hashCode());
    }
}
