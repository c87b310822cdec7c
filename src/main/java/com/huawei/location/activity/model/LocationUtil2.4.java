package com.huawei.location.activity.model;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Resamples a list of float rows to a given row count and multiplies two float matrices held as
 * lists of rows.
 */
public class LocationUtil2 {

    /**
     * Resample the rows of an ArrayList.
     *
     * @param source
     *            original sampled data
     * @param newRows
     *            result rows
     * @return resampled rows
     */
    public static ArrayList<float[]> resampleRows(final ArrayList<float[]> source, final int newRows) {
        float[][] origin = new float[source.size()][source.get(0).length];
        for (int i = 0; i < source.size(); i++) {
            System.arraycopy(source.get(i), 0, origin[i], 0, source.get(i).length);
        }

        if (origin.length == 0) {
            return source;
        }

        float[][] objectResult = new float[newRows][origin[0].length];
        // The step is rounded half up to two decimals and then to a whole stride; with 10 rows
        // into 4 the step is 2.5 and the stride 3, picking rows 0, 3, 6 and 9.
        float step = (float) origin.length / (float) newRows;
        BigDecimal bd = new BigDecimal(step);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        double temp = bd.doubleValue();
        int q = 0;
        int index = 0;
        for (int ii = 0; ii < origin[0].length; ii++) {
            index = 0;
            q = 0;
            while (index < origin.length) {
                // The last output row always copies the last input row; output rows the stride
                // never reaches stay 0.
                if (q == newRows - 1) {
                    objectResult[q][ii] = origin[origin.length - 1][ii];
                    break;
                } else if (index == 0) {
                    objectResult[q][ii] = origin[index][ii];
                    q++;
                    index = index + (int) Math.round(temp);
                } else {
                    // With 10 rows into 4 the divisor is 3 * 2.5 / 2 = 3.75, so row 1 is origin[0]
                    // + (origin[3] - origin[0]) / 3.75.
                    double times = (int) Math.round(temp) * temp / 2.0;
                    // A near-zero divisor writes 0 rather than dividing.
                    if (Math.abs(times) < 0.000001) {
                        objectResult[q][ii] = 0f;
                    } else {
                        objectResult[q][ii] = (float) (origin[index - (int) Math.round(temp)][ii]
                                + (origin[index][ii] - origin[index - (int) Math.round(temp)][ii]) / times);
                    }
                    q++;
                    index = index + (int) Math.round(temp);
                }
            }
        }

        ArrayList<float[]> result = new ArrayList<>(newRows);
        for (float[] f : objectResult) {
            result.add(f);
        }
        return result;
    }

    /**
     * Matrix multiplication.
     *
     * @param a
     *            matrix a
     * @param b
     *            matrix b
     * @param n
     *            size of the square result
     * @return product rows
     */
    public static ArrayList<float[]> multiplyMatrices(final ArrayList<float[]> a, final ArrayList<float[]> b,
            final int n) {
        // Every row must be no longer than the first, and both inputs need at least n rows and n
        // columns.
        float[][] mat1 = new float[a.size()][a.get(0).length];
        for (int i = 0; i < a.size(); i++) {
            System.arraycopy(a.get(i), 0, mat1[i], 0, a.get(i).length);
        }
        float[][] mat2 = new float[b.size()][b.get(0).length];
        for (int i = 0; i < b.size(); i++) {
            System.arraycopy(b.get(i), 0, mat2[i], 0, b.get(i).length);
        }
        float[][] objectResult = new float[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                objectResult[i][j] = 0.0f;
                for (int k = 0; k < n; k++) {
                    objectResult[i][j] += mat1[i][k] * mat2[k][j];
                }
            }
        }
        ArrayList<float[]> list = new ArrayList<>(n);
        for (float[] f : objectResult) {
            list.add(f);
        }
        return list;
    }
}
