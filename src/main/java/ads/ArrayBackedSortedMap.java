/*
 * Keeps a sorted map whose smallest keys live in a list of at most maxSize entries, searched by
 * binary search, while any further keys spill into a TreeMap overflow. put and removeEntryAt move
 * entries across the boundary: a full list evicts its last entry into overflow, and a removal
 * pulls the overflow's first entry back. As a result, every list key stays below every overflow
 * key. Lookups check the list first and then overflow. makeImmutable freezes both overflow maps,
 * and every mutating path then fails through checkMutable.
 */
package ads;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ArrayBackedSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int SENTINEL = 0;
    public final int maxSize;
    public List<ArrayMapEntry> entries;
    /**
     * Created lazily by entrySet; volatile so that other threads see the published view.
     */
    public volatile EntrySetView entrySetView;
    public boolean immutable;
    public Map<K, V> overflow;
    public Map<K, V> overflowDescending;

    public ArrayBackedSortedMap(int maxSize) {
        this.maxSize = maxSize;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.overflowDescending = Collections.emptyMap();
    }

    /**
     * Idempotent: a second call returns at once. Empty overflow maps become shared empty maps and
     * non-empty ones become unmodifiable wrappers; after that, put, remove, clear and
     * getOverflowMap all throw UnsupportedOperationException.
     */
    public void makeImmutable() {
        Map<K, V> overflowView;
        Map<K, V> descendingView;
        if (this.immutable) {
            return;
        }
        if (this.overflow.isEmpty()) {
            overflowView = Collections.emptyMap();
        } else {
            overflowView = Collections.unmodifiableMap(this.overflow);
        }
        this.overflow = overflowView;
        if (this.overflowDescending.isEmpty()) {
            descendingView = Collections.emptyMap();
        } else {
            descendingView = Collections.unmodifiableMap(this.overflowDescending);
        }
        this.overflowDescending = descendingView;
        this.immutable = true;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        // A key that is not Comparable fails this cast with ClassCastException.
        Comparable comparable = (Comparable) obj;
        int index = findIndex((K) comparable);
        if (index >= 0) {
            return removeEntryAt(index);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        // Removing from overflow leaves the list full, so overflow keys stay above every list key.
        return this.overflow.remove(comparable);
    }

    @Override
    public final V put(K key, V value) {
        checkMutable();
        int index = findIndex(key);
        if (index >= 0) {
            ArrayMapEntry entry = this.entries.get(index);
            // Each entry keeps a back-reference to its map, so a value cannot be replaced through
            // the entry once the map is frozen.
            entry.map.checkMutable();
            Object oldValue = entry.value;
            entry.value = value;
            return (V) oldValue;
        }
        checkMutable();
        // Swaps the shared empty list for a real ArrayList sized to maxSize on the first insert.
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList<>(this.maxSize);
        }
        // Decodes findIndex's negative result into an insertion point. With maxSize 3 and keys
        // [2,5,9], putting 12 gives insertAt 3, which goes straight to overflow; putting 6 gives
        // insertAt 2.
        int insertAt = -(index + 1);
        if (insertAt >= this.maxSize) {
            return getOverflowMap().put(key, value);
        }
        int size = this.entries.size();
        int capacity = this.maxSize;
        // When the list is full, its largest entry moves to overflow to make room. In the example,
        // 9 moves out and the list becomes [2,5,6].
        if (size == capacity) {
            ArrayMapEntry removed = this.entries.remove(capacity - 1);
            ((SortedMap) getOverflowMap()).put(removed.key, removed.value);
        }
        this.entries.add(insertAt, new ArrayMapEntry(this, key, value));
        return null;
    }

    /**
     * Removes list slot i and refills the list from the TreeMap's first, smallest, overflow entry.
     * Appending that entry at the end keeps the list sorted because overflow keys are all larger.
     */
    public final V removeEntryAt(int i) {
        checkMutable();
        Object value = this.entries.remove(i).value;
        if (!this.overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = getOverflowMap().entrySet().iterator();
            Map.Entry<K, V> next = iterator.next();
            this.entries.add(new ArrayMapEntry(this, next.getKey(), next.getValue()));
            iterator.remove();
        }
        return (V) value;
    }

    /**
     * Returns the index of k, or -(insertionPoint + 1) when absent. It checks the last key first,
     * so appends in ascending order skip the search. With keys [2,5,9]: k=12 gives -4, k=9 gives
     * 2, and k=6 narrows low to 2 and returns -3.
     */
    public final int findIndex(K k) {
        int high = this.entries.size() - 1;
        if (high >= 0) {
            int cmp = k.compareTo((K) this.entries.get(high).key);
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = k.compareTo((K) this.entries.get(mid).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    @Override
    public final V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int index = findIndex((K) comparable);
        // A negative index falls through to overflow, which holds every key not kept in the list.
        return index >= 0 ? (V) this.entries.get(index).value : this.overflow.get(comparable);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (this.overflow.isEmpty()) {
            return;
        }
        this.overflow.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return findIndex((K) comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this);
        }
        return (Set<Map.Entry<K, V>>) (Set) this.entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // For other Map types, this uses AbstractMap's entry-by-entry comparison.
        if (!(obj instanceof ArrayBackedSortedMap)) {
            return super.equals(obj);
        }
        ArrayBackedSortedMap other = (ArrayBackedSortedMap) obj;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int arraySize = getArraySize();
        // With equal list sizes, both lists cover the same key ranks, so a pairwise walk and then
        // an overflow comparison decide equality. Otherwise the entry sets are compared as a
        // whole.
        if (arraySize == other.getArraySize()) {
            for (int i = 0; i < arraySize; i++) {
                if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                    return false;
                }
            }
            if (arraySize != size) {
                return this.overflow.equals(other.overflow);
            }
            return true;
        }
        return ((AbstractSet) entrySet()).equals(other.entrySet());
    }

    @Override
    public final int hashCode() {
        int arraySize = getArraySize();
        int mapHashCode = 0;
        for (int i = 0; i < arraySize; i++) {
            mapHashCode += this.entries.get(i).hashCode();
        }
        // Adds the overflow map's hash to the sum of the list entries' hashes.
        return this.overflow.size() > 0 ? mapHashCode + this.overflow.hashCode() : mapHashCode;
    }

    @Override
    public final int size() {
        return this.entries.size() + this.overflow.size();
    }

    public final int getArraySize() {
        return this.entries.size();
    }

    public final Map.Entry<K, V> getArrayEntry(int i) {
        return this.entries.get(i);
    }

    /**
     * Replaces the shared empty overflow map with a TreeMap on first use and records its
     * descending view alongside it. Throws once the map is frozen.
     */
    public final SortedMap<K, V> getOverflowMap() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }
}
