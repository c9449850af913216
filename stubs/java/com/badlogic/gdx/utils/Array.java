// Stand-in for libGDX's Array: an ordered list with a public size.
package com.badlogic.gdx.utils;

public class Array<T> {
    public int size;
    /**
     * This is a package-private Object[] here, whereas in libGDX items is a public T[] that
     * callers may read directly.
     */
    Object[] items = new Object[16];

    public void add(T value) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
        items[size++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public void insert(int index, T value) {
        if (index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        add(value);
        System.arraycopy(items, index, items, index + 1, size - 1 - index);
        items[index] = value;
    }

    /** With identity, compares by ==, otherwise by equals(); removes the first match. */
    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) {
                System.arraycopy(items, i + 1, items, i, size - 1 - i);
                items[--size] = null;
                return true;
            }
        }
        return false;
    }
}
