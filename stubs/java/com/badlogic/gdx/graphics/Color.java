// Stand-in for libGDX's Color.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    /** A shared scratch colour. */
    public static Color tmp = new Color(1, 1, 1, 1);
    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public Color set(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
        return this;
    }

    public Color mul(Color color) {
        // No clamping to 0..1 afterwards, unlike libGDX's mul.
        r *= color.r;
        g *= color.g;
        b *= color.b;
        a *= color.a;
        return this;
    }

    /** Packed as ABGR, red in the lowest byte. */
    public int toIntBits() {
        return ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
    }

    /** "RRGGBB" or "RRGGBBAA" in hex. */
    public static Color valueOf(String hex) {
        // A leading '#' is not skipped here, unlike libGDX's valueOf.
        int r = Integer.parseInt(hex.substring(0, 2), 16);
        int g = Integer.parseInt(hex.substring(2, 4), 16);
        int b = Integer.parseInt(hex.substring(4, 6), 16);
        int a = hex.length() != 8 ? 255 : Integer.parseInt(hex.substring(6, 8), 16);
        return new Color(r / 255f, g / 255f, b / 255f, a / 255f);
    }
}
