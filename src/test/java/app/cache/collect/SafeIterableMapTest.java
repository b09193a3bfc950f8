/*
 * Exercises an insertion-ordered map whose ascending and descending iterators keep working when
 * entries are removed while they are open. The helper builds maps whose values are the keys'
 * positions, so values in the assertions read as indexes. Equality is shown to depend on entry
 * order, while the hash code does not.
 */
package app.cache.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SafeIterableMapTest {
    /**
     * Value is the key's position: map("a", "b", "c") gives a=0, b=1, c=2; a repeated key keeps
     * its first position.
     */
    private static SafeIterableMap<String, Integer> map(String... keys) {
        SafeIterableMap<String, Integer> map = new SafeIterableMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.putIfAbsent(keys[i], i);
        }
        return map;
    }

    /**
     * Drains the iterator into a list of keys, consuming it.
     */
    private static List<String> keys(Iterator<Map.Entry<String, Integer>> iterator) {
        List<String> keys = new ArrayList<>();
        iterator.forEachRemaining(entry -> keys.add(entry.getKey()));
        return keys;
    }

    @Test
    public void keepsInsertionOrderAndTheFirstValueOfAKey() {
        SafeIterableMap<String, Integer> map = map("a", "b", "c");
        // putIfAbsent on a present key returns the stored 1 and ignores 9; on a new key it stores
        // the value and returns null.
        assertEquals(Integer.valueOf(1), map.putIfAbsent("b", 9));
        assertNull(map.putIfAbsent("d", 3));
        assertEquals(List.of("a", "b", "c", "d"), keys(map.iterator()));
        assertEquals(List.of("d", "c", "b", "a"), keys(map.descendingIterator()));
        assertEquals("[a=0, b=1, c=2, d=3]", map.toString());
        // remove returns the removed value, then null once the key is gone; size, read as a field,
        // drops from 4 to 3.
        assertEquals(Integer.valueOf(2), map.remove("c"));
        assertNull(map.remove("c"));
        assertEquals(3, map.size);
    }

    @Test
    public void iteratorsStepOverEntriesRemovedUnderThem() {
        SafeIterableMap<String, Integer> map = map("a", "b", "c", "d");
        Iterator<Map.Entry<String, Integer>> ascending = map.iterator();
        Iterator<Map.Entry<String, Integer>> descending = map.descendingIterator();
        assertEquals("a", ascending.next().getKey());
        assertEquals("d", descending.next().getKey());
        map.remove("b");
        map.remove("c");
        // With b and c removed, ascending goes from a straight to d and descending from d straight
        // to a, never yielding a removed entry.
        assertEquals(List.of("d"), keys(ascending));
        assertEquals(List.of("a"), keys(descending));

        // This iterator has read nothing yet; after a and d go the map is empty and hasNext is
        // false.
        Iterator<Map.Entry<String, Integer>> last = map.iterator();
        map.remove("a");
        map.remove("d");
        assertFalse(last.hasNext());
        assertEquals("[]", map.toString());
    }

    @Test
    public void equalityFollowsEntriesInOrder() {
        assertEquals(map("a", "b"), map("a", "b"));
        assertEquals(map("a", "b").hashCode(), map("a", "b").hashCode());
        SafeIterableMap<String, Integer> swapped = new SafeIterableMap<>();
        swapped.putIfAbsent("b", 1);
        swapped.putIfAbsent("a", 0);
        assertNotEquals(map("a", "b"), swapped);
        // swapped holds the same pairs a=0 and b=1 in the other order, so equals fails but the
        // hash codes still match.
        assertEquals(map("a", "b").hashCode(), swapped.hashCode());
        assertNotEquals(map("a", "b"), map("a", "b", "c"));
    }
}
