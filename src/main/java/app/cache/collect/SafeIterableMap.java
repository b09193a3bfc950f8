/*
 * Insertion-ordered map kept as a doubly linked list, with a linear lookup by key, whose iterators
 * stay usable while entries are removed. Every iterator or descendingIterator it returns is
 * recorded in a weak map. remove notifies each recorded iterator before it unlinks the node, so
 * the iterators can step past it. putIfAbsent and putLast append at the tail, and find walks from
 * the head comparing keys with equals. Iterators that are no longer referenced fall out of the
 * weak map once they are garbage collected.
 */
package app.cache.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings("WeakerAccess")
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * First node, or null when the map is empty. putLast and remove keep head and tail either both
     * null or both set.
     */
    @Nullable
    public Node<K, V> head;

    @Nullable
    public Node<K, V> tail;

    /**
     * Node count, raised by putLast and lowered by remove. equals compares it first.
     */
    public int size = 0;

    /**
     * Weak keys let abandoned iterators drop out. The keys are the iterators that remove must
     * notify.
     */
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    /**
     * Returns the existing value and leaves it in place, or appends the entry and returns null.
     * With non-null values, null therefore signals that the entry was inserted.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> entry = find(key);
        if (entry != null) {
            return entry.value;
        }
        putLast(key, v);
        return null;
    }

    /**
     * Appends without looking for an existing key. A direct call can therefore add a duplicate
     * key, and find then returns the first one.
     */
    @NonNull
    public Node<K, V> putLast(K key, V v) {
        Node<K, V> newEntry = new Node<>(key, v);
        size++;
        // In an empty list the new node becomes both head and tail.
        if (tail == null) {
            head = newEntry;
            tail = head;
            return newEntry;
        }

        tail.next = newEntry;
        newEntry.prev = tail;
        tail = newEntry;
        return newEntry;
    }

    /**
     * Removes the mapping for the specified key from this map if present.
     *
     * @param key key whose mapping is to be removed from the map
     * @return the previous value associated with the specified key,
     * or {@code null} if there was no mapping for the key
     */
    public V remove(@NonNull K key) {
        Node<K, V> toRemove = find(key);
        if (toRemove == null) {
            return null;
        }
        size--;

        // Iterators are notified while the node's prev and next links are still intact, because
        // they step past it through those links.
        if (!iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> iter : iterators.keySet()) {
                iter.onRemoved(toRemove);
            }
        }

        Node<K, V> left = toRemove.prev;
        Node<K, V> right = toRemove.next;
        if (left != null) {
            left.next = right;
        } else {
            // Removing the first node promotes its successor to head.
            head = right;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = left;
        } else {
            // Removing the last node makes its predecessor the tail.
            tail = left;
        }
        // Clearing the links stops the removed node from keeping its neighbours reachable.
        toRemove.prev = null;
        toRemove.next = null;
        return toRemove.value;
    }

    /**
     * Linear scan from the head using the stored key's equals. Returns null when the key is
     * absent.
     */
    public Node<K, V> find(@NonNull K key) {
        Node<K, V> current = head;
        while (current != null) {
            if (current.key.equals(key)) {
                break;
            }
            current = current.next;
        }
        return current;
    }

    @Override
    @NonNull
    public Iterator<Map.Entry<K, V>> iterator() {
        // Runs from head to tail. On an empty map both ends are null, so hasNext is false at once.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    // Walks from tail to head and stays valid while entries are removed
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at the tail and ends at the head, the reverse of iterator().
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;

    }

    /**
     * List node that is also the Map.Entry handed to iterators. Its key and value are final, so
     * setValue always throws.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;

        @NonNull
        public final V value;

        @Nullable
        public Node<K, V> next;

        @Nullable
        public Node<K, V> prev;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @NonNull
        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<?, ?> entry = (Node<?, ?>) obj;
            // Only another Node can be equal. Key and value are compared with equals.
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the formula Map.Entry specifies.
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Implemented by the iterators. remove calls onRemoved before it unlinks the node.
     */
    public interface NodeRemovalListener<K, V> {

        void onRemoved(@NonNull Node<K, V> node);
    }

    public static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {

        public AscendingIterator(@NonNull Node<K, V> start, @NonNull Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Nullable
        @Override
        public Node<K, V> forward(@NonNull Node<K, V> entry) {
            // Moving forward means toward the tail, so backward steps toward the head.
            return entry.next;
        }

        @Nullable
        @Override
        public Node<K, V> backward(@NonNull Node<K, V> entry) {
            return entry.prev;
        }
    }

    public static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(@NonNull Node<K, V> end, @NonNull Node<K, V> expectedEnd) {
            super(end, expectedEnd);
        }

        @Override
        public Node<K, V> forward(@NonNull Node<K, V> entry) {
            // Here forward means toward the head, and backward, used when the end node is removed,
            // steps toward the tail.
            return entry.prev;
        }

        @Override
        public Node<K, V> backward(@NonNull Node<K, V> entry) {
            return entry.next;
        }
    }


    /**
     * Returns nodes from nextNode through end inclusive, with forward and backward setting the
     * direction. end is fixed at creation, so entries appended later are not visited.
     */
    public abstract static class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>,
            NodeRemovalListener<K, V> {

        @Nullable
        public Node<K, V> nextNode;
        @Nullable
        public Node<K, V> end;

        public ListIteratorBase(@Nullable Node<K, V> start, @Nullable Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.nextNode = start;
        }

        @Override
        public void onRemoved(@NonNull Node<K, V> node) {
            // Removing the only node still to be returned ends the iteration.
            if (end == node && node == nextNode) {
                nextNode = null;
                end = null;
            }

            if (end == node) {
                // If the end node goes, end moves one step back toward the start. Iterating A, B,
                // C with end C, removing C makes B the end.
                end = backward(end);
            }

            if (nextNode == node) {
                // If the next node goes, iteration moves past it, or stops when it was also the
                // end. This runs after end has been updated.
                nextNode = nextNode == end || end == null ? null : forward(nextNode);
            }
        }

        @Override
        public boolean hasNext() {
            return nextNode != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = nextNode;
            // Returns the current node and advances. After the end node, or once end is null,
            // nextNode becomes null.
            nextNode = nextNode == end || end == null ? null : forward(nextNode);
            return result;
        }

        @Nullable
        public abstract Node<K, V> forward(@NonNull Node<K, V> entry);

        @Nullable
        public abstract Node<K, V> backward(@NonNull Node<K, V> entry);
    }

    /**
     * Iterator that follows live links from head instead of a fixed end, so it also visits entries
     * appended after it was created.
     */
    public class ForwardIterator implements Iterator<Map.Entry<K, V>>,
            NodeRemovalListener<K, V> {

        public Node<K, V> current;
        public boolean beforeStart = true;

        @Override
        public void onRemoved(@NonNull Node<K, V> entry) {
            if (entry == current) {
                current = current.prev;
                // If the removed node was the head, current is null and the iterator goes back to
                // before the start, so next returns the new head. Otherwise next continues from
                // the predecessor's new successor.
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // Once past the tail, current stays null, and next keeps returning null.
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // Uses iterator(), so every call registers one more iterator in the weak map until it is
        // garbage collected.
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>) obj;
        // Maps of different sizes are unequal at once. Otherwise entries are compared pairwise in
        // insertion order, so the same mappings in a different order are unequal.
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<?> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // The maps are equal only if both iterators run out together.
        return !(iterator1.hasNext() || iterator2.hasNext());
    }

    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        // Sums the entry hashes, so maps that are equal by equals also have equal hashes.
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }
}
