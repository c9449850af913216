// Stand-in for libGDX's SnapshotArray: begin() hands out a typed copy that later changes leave alone.
package com.badlogic.gdx.utils;

public class SnapshotArray<T> extends Array<T> {
    private final Class<T> type;

    public SnapshotArray(Class<T> type) {
        this.type = type;
    }

    /** A T[] of exactly size elements. */
    @SuppressWarnings("unchecked")
    public T[] begin() {
        T[] snapshot = (T[]) java.lang.reflect.Array.newInstance(type, size);
        System.arraycopy(items, 0, snapshot, 0, size);
        return snapshot;
    }

    public void end() {
    }
}
