package ads;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for ArrayBackedSortedMap's entry set: a read-only view of the array entries, then the overflow entries, in key order. */
public final class EntrySetView<K extends Comparable<K>, V> extends AbstractSet<Map.Entry<K, V>> {
    public final ArrayBackedSortedMap<K, V> map;

    public EntrySetView(ArrayBackedSortedMap<K, V> map) {
        this.map = map;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry<K, V>> iterator() {
        List<Map.Entry<K, V>> all = new ArrayList<>((List<Map.Entry<K, V>>) (List<?>) map.entries);
        all.addAll(map.overflow.entrySet());
        return Collections.unmodifiableList(all).iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
