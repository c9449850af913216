// Stand-in for libGDX's StringBuilder: public chars and length, content equality.
package com.badlogic.gdx.utils;

public class StringBuilder implements CharSequence {
    public char[] chars = new char[16];
    public int length;

    public StringBuilder append(CharSequence text) {
        int n = text.length();
        if (length + n > chars.length) chars = java.util.Arrays.copyOf(chars, Math.max(chars.length * 2, length + n));
        for (int i = 0; i < n; i++) {
            chars[length + i] = text.charAt(i);
        }
        length += n;
        return this;
    }

    /** Characters added by growing are zeros. */
    public void setLength(int newLength) {
        // A negative newLength is not rejected here, whereas libGDX throws
        // StringIndexOutOfBoundsException.
        if (newLength > chars.length) chars = java.util.Arrays.copyOf(chars, newLength);
        for (int i = length; i < newLength; i++) {
            chars[i] = 0;
        }
        length = newLength;
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public char charAt(int index) {
        // Only the array bounds are checked here, so an index at or past length returns a leftover
        // char, whereas libGDX throws StringIndexOutOfBoundsException.
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new String(chars, start, end - start);
    }

    @Override
    public String toString() {
        return new String(chars, 0, length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringBuilder && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
