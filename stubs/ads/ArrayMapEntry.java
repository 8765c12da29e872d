package ads;

import java.util.Map;
import java.util.Objects;

/** Stand-in for ArrayBackedSortedMap's array entry: a key, its value and the map it belongs to. */
public final class ArrayMapEntry<K extends Comparable<K>, V> implements Map.Entry<K, V> {
    public final ArrayBackedSortedMap<K, V> map;
    public final K key;
    public V value;

    public ArrayMapEntry(ArrayBackedSortedMap<K, V> map, K key, V value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V newValue) {
        map.checkMutable();
        V old = value;
        value = newValue;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return Objects.equals(key, other.getKey()) && Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
