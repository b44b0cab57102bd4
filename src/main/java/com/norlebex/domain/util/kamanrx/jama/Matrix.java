/*
 * Holds an m-by-n array of doubles. Each arithmetic method leaves its operands as they are and
 * returns a new matrix, while set writes in place and the array constructor keeps the caller's
 * array as storage. JKalman chains these results in its predict and correct steps.
 */
package com.norlebex.domain.util.kamanrx.jama;

/**
 * A dense real matrix with the operations a Kalman filter needs.
 */
public class Matrix {
    /**
     * Row-major storage: a[i] is row i.
     */
    private final double[][] a;
    private final int m;
    private final int n;

    public Matrix(int m, int n) {
        this.m = m;
        this.n = n;
        this.a = new double[m][n];
    }

    /**
     * Keeps the given array (rows of equal length) as the matrix's storage.
     */
    public Matrix(double[][] a) {
        this.a = a;
        this.m = a.length;
        // The column count is read from row 0, so an array with no rows throws here.
        this.n = a[0].length;
    }

    public int getRowDimension() {
        return m;
    }

    public int getColumnDimension() {
        return n;
    }

    public double get(int i, int j) {
        return a[i][j];
    }

    public void set(int i, int j, double s) {
        a[i][j] = s;
    }

    /**
     * An identity matrix of this matrix's dimensions.
     */
    public Matrix identity() {
        // The values of this matrix are ignored. Example: for a 2×3 matrix the result has ones at
        // (0,0) and (1,1) and zeros everywhere else.
        Matrix x = new Matrix(m, n);
        for (int i = 0; i < Math.min(m, n); i++) {
            x.a[i][i] = 1.0;
        }
        return x;
    }

    public Matrix copy() {
        Matrix x = new Matrix(m, n);
        for (int i = 0; i < m; i++) {
            // Copies row by row, so the new matrix shares no row array with this one.
            System.arraycopy(a[i], 0, x.a[i], 0, n);
        }
        return x;
    }

    public Matrix transpose() {
        Matrix x = new Matrix(n, m);
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                x.a[j][i] = a[i][j];
            }
        }
        return x;
    }

    public Matrix plus(Matrix b) {
        // plus and minus do not compare shapes; b is expected to have the same rows and columns as
        // this matrix.
        Matrix x = new Matrix(m, n);
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                x.a[i][j] = a[i][j] + b.a[i][j];
            }
        }
        return x;
    }

    public Matrix minus(Matrix b) {
        Matrix x = new Matrix(m, n);
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                x.a[i][j] = a[i][j] - b.a[i][j];
            }
        }
        return x;
    }

    public Matrix times(Matrix b) {
        if (b.m != n) {
            throw new IllegalArgumentException("Matrix inner dimensions must agree.");
        }
        Matrix x = new Matrix(m, b.n);
        for (int i = 0; i < m; i++) {
            // The i-k-j loop order reads the rows of b in sequence. x starts at zero, so the
            // products add up from there.
            for (int k = 0; k < n; k++) {
                double aik = a[i][k];
                for (int j = 0; j < b.n; j++) {
                    x.a[i][j] += aik * b.a[k][j];
                }
            }
        }
        return x;
    }

    /**
     * The inverse of a square, non-singular matrix, by Gauss-Jordan elimination with partial
     * pivoting.
     */
    public Matrix inverse() {
        if (m != n) {
            throw new IllegalArgumentException("Matrix must be square.");
        }
        // Works on a copy, so the matrix being inverted stays unchanged. inv starts as the
        // identity and receives every row operation that is applied to w.
        double[][] w = copy().a;
        Matrix inv = identity();
        for (int c = 0; c < n; c++) {
            // Partial pivoting: picks the row at or below c that has the largest absolute entry in
            // column c.
            int p = c;
            for (int r = c + 1; r < n; r++) {
                if (Math.abs(w[r][c]) > Math.abs(w[p][c])) {
                    p = r;
                }
            }
            // A zero at the best pivot means column c is zero at and below the diagonal, so no
            // inverse exists.
            if (w[p][c] == 0.0) {
                throw new RuntimeException("Matrix is singular.");
            }
            // Rows are swapped in w and inv together, so the two stay paired.
            double[] t = w[p]; w[p] = w[c]; w[c] = t;
            t = inv.a[p]; inv.a[p] = inv.a[c]; inv.a[c] = t;
            double d = w[c][c];
            // Dividing the row by the pivot makes w[c][c] equal to one.
            for (int j = 0; j < n; j++) {
                w[c][j] /= d;
                inv.a[c][j] /= d;
            }
            // Clears column c in every other row, above and below. Once every column is done, w is
            // the identity and inv is the inverse. Example: for [[2,0],[0,4]] the divisions alone
            // give [[0.5,0],[0,0.25]].
            for (int r = 0; r < n; r++) {
                if (r != c && w[r][c] != 0.0) {
                    double f = w[r][c];
                    for (int j = 0; j < n; j++) {
                        w[r][j] -= f * w[c][j];
                        inv.a[r][j] -= f * inv.a[c][j];
                    }
                }
            }
        }
        return inv;
    }
}
