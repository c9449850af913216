// Stand-in for libGDX's ObjectMap.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectMap<K, V> {
    private final Map<K, V> map = new HashMap<K, V>();

    public static class Entry<K, V> {
        public K key;
        public V value;
    }

    public V get(K key) {
        return map.get(key);
    }

    /**
     * HashMap accepts a null key here, whereas libGDX's ObjectMap throws IllegalArgumentException
     * for one.
     */
    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }

    /** A copy of the entries at the time of the call. */
    public Iterable<Entry<K, V>> entries() {
        List<Entry<K, V>> list = new ArrayList<Entry<K, V>>();
        for (Map.Entry<K, V> e : map.entrySet()) {
            Entry<K, V> entry = new Entry<K, V>();
            entry.key = e.getKey();
            entry.value = e.getValue();
            list.add(entry);
        }
        return list;
    }
}
