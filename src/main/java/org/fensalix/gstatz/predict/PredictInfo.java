/*
 * Pairs a predicted value with its accuracy percentage; the natural ordering puts the highest
 * accuracy first, and toString prints both.
 */
package org.fensalix.gstatz.predict;

import java.util.Formatter;

public class PredictInfo implements Comparable<PredictInfo> {

    private int value;
    private double accuracyPercent;

    public int getValue() {
        return value;
    }

    public double getAccuracyPercent() {
        return accuracyPercent;
    }

    public void setAccuracyPercent(double accuracyPercent) {
        this.accuracyPercent = accuracyPercent;
    }

    public PredictInfo(int value, double accuracyPercent) {
        this.value = value;
        this.accuracyPercent = accuracyPercent;
    }

    /**
     * Sorts in descending order of accuracy: for 80 against 60 this returns -1, so
     * Collections.sort places the 80 first. Equal percentages give 0.
     */
    public int compareTo(PredictInfo pi) {
        if (accuracyPercent > pi.accuracyPercent) {
            return -1;
        } else if (accuracyPercent == pi.accuracyPercent) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public String toString() {
        // A new Formatter builds each string, and accuracy is rounded to two decimals.
        Formatter format = new Formatter();
        return format.format("value= %d, acc= %.2f",
                value, accuracyPercent).toString();
    }
}
