/*
 * ArrayBackedSortedMap holds up to maxSize of the smallest keys in an array and the rest in a
 * sorted overflow map. keySet, get, size and equals still see one ordered map.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ArrayBackedSortedMapTest {

    /**
     * Each key k is stored with the value "v" followed by k, in the order given.
     */
    private static ArrayBackedSortedMap<Integer, String> mapOf(int maxSize, int... keys) {
        ArrayBackedSortedMap<Integer, String> map = new ArrayBackedSortedMap<>(maxSize);
        for (int key : keys) {
            map.put(key, "v" + key);
        }
        return map;
    }

    @Test
    public void keepsKeysInOrderAndOverflowsPastMaxSize() {
        // With maxSize 2 and keys put as 3, 1, 2, 4, the array ends with 1 and 2 and overflow with
        // 3 and 4. Smaller keys put later push larger ones out of the array.
        ArrayBackedSortedMap<Integer, String> map = mapOf(2, 3, 1, 2, 4);

        assertEquals(Arrays.asList(1, 2, 3, 4), new ArrayList<>(map.keySet()));
        assertEquals(2, map.getArraySize());
        assertEquals(Integer.valueOf(2), map.getArrayEntry(1).getKey());
        assertEquals(Arrays.asList(3, 4), new ArrayList<>(map.overflow.keySet()));
        assertEquals("v3", map.get(3));
        // A put on a key already in overflow returns its old value and leaves the size at 4.
        assertEquals("v3", map.put(3, "new"));
        assertEquals("new", map.get(3));
        assertEquals(4, map.size());
    }

    @Test
    public void removeFromArrayPullsFirstOverflowEntryBack() {
        ArrayBackedSortedMap<Integer, String> map = mapOf(2, 1, 2, 3, 4);

        // Removing 1 frees an array slot. Key 3, the smallest in overflow, moves into it, leaving
        // array [2, 3] and overflow [4].
        assertEquals("v1", map.remove(1));

        assertEquals(2, map.getArraySize());
        assertEquals(Integer.valueOf(3), map.getArrayEntry(1).getKey());
        assertEquals(Arrays.asList(4), new ArrayList<>(map.overflow.keySet()));
        assertEquals(Arrays.asList(2, 3, 4), new ArrayList<>(map.keySet()));
    }

    @Test
    public void equalsAndHashCodeAgreeWithPlainMap() {
        ArrayBackedSortedMap<Integer, String> map = mapOf(2, 1, 2, 3, 4);
        Map<Integer, String> plain = new TreeMap<>();
        for (int key = 1; key <= 4; key++) {
            plain.put(key, "v" + key);
        }

        assertTrue(map.equals(plain));
        assertTrue(plain.equals(map));
        assertEquals(plain.hashCode(), map.hashCode());
        // Equality ignores how entries are split: with maxSize 10 all four keys sit in the array,
        // yet it equals the split map.
        assertTrue(map.equals(mapOf(10, 4, 3, 2, 1)));
        assertTrue(map.equals(mapOf(2, 4, 3, 2, 1)));
        ArrayBackedSortedMap<Integer, String> other = mapOf(2, 1, 2, 3, 4);
        // The same keys with one changed value must make the maps unequal.
        other.put(4, "changed");
        assertNotEquals(map, other);
    }

    @Test
    public void immutableMapRejectsChangesButStillReads() {
        // maxSize 1 puts key 1 in the array and key 2 in overflow, so both parts are checked.
        ArrayBackedSortedMap<Integer, String> map = mapOf(1, 1, 2);
        map.makeImmutable();

        assertEquals("v2", map.get(2));
        assertRejected(() -> map.put(3, "v3"));
        assertRejected(() -> map.remove(1));
        assertRejected(map::clear);
        // The entries handed out and the overflow map itself are locked as well, not only the
        // map's own methods.
        assertRejected(() -> map.getArrayEntry(0).setValue("x"));
        assertRejected(() -> map.overflow.put(5, "v5"));
        assertEquals(2, map.size());
    }

    private static void assertRejected(Runnable change) {
        try {
            change.run();
            fail("change accepted");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
