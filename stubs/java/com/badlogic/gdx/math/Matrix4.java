// Stand-in for libGDX's Matrix4: column-major 4x4 float matrix; Mrc is the index of row r, column c.
package com.badlogic.gdx.math;

public class Matrix4 {
    public static final int M00 = 0, M01 = 4, M02 = 8, M03 = 12, M10 = 1, M11 = 5, M12 = 9, M13 = 13;
    public static final int M20 = 2, M21 = 6, M22 = 10, M23 = 14, M30 = 3, M31 = 7, M32 = 11, M33 = 15;
    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(val, 0);
        val[M00] = val[M11] = val[M22] = val[M33] = 1;
        return this;
    }

    public Matrix4 set(Matrix4 matrix) {
        System.arraycopy(matrix.val, 0, val, 0, 16);
        return this;
    }

    /** this = this * matrix. */
    public Matrix4 mul(Matrix4 matrix) {
        return mul(matrix.val);
    }

    private Matrix4 mul(float[] m) {
        float[] r = new float[16];
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                for (int k = 0; k < 4; k++)
                    r[col * 4 + row] += val[k * 4 + row] * m[col * 4 + k];
        System.arraycopy(r, 0, val, 0, 16);
        return this;
    }

    public Matrix4 setToTranslation(float x, float y, float z) {
        idt();
        val[M03] = x;
        val[M13] = y;
        val[M23] = z;
        return this;
    }

    /** Post-multiplies by a translation. */
    public Matrix4 translate(float x, float y, float z) {
        return mul(new Matrix4().setToTranslation(x, y, z).val);
    }

    /** Post-multiplies by a scaling. */
    public Matrix4 scale(float x, float y, float z) {
        Matrix4 s = new Matrix4();
        s.val[M00] = x;
        s.val[M11] = y;
        s.val[M22] = z;
        return mul(s.val);
    }

    /** Post-multiplies by a rotation of the given degrees (counter-clockwise) about the axis. */
    public Matrix4 rotate(float axisX, float axisY, float axisZ, float degrees) {
        float len = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
        if (len == 0) return this;
        float x = axisX / len, y = axisY / len, z = axisZ / len;
        double rad = Math.toRadians(degrees);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad), t = 1 - c;
        Matrix4 r = new Matrix4();
        float[] v = r.val;
        v[M00] = t * x * x + c;
        v[M01] = t * x * y - s * z;
        v[M02] = t * x * z + s * y;
        v[M10] = t * x * y + s * z;
        v[M11] = t * y * y + c;
        v[M12] = t * y * z - s * x;
        v[M20] = t * x * z - s * y;
        v[M21] = t * y * z + s * x;
        v[M22] = t * z * z + c;
        return mul(v);
    }

    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        idt();
        val[M00] = 2 / (right - left);
        val[M11] = 2 / (top - bottom);
        val[M22] = -2 / (far - near);
        val[M03] = -(right + left) / (right - left);
        val[M13] = -(top + bottom) / (top - bottom);
        val[M23] = -(far + near) / (far - near);
        return this;
    }
}
