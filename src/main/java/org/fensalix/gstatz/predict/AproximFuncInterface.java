package org.fensalix.gstatz.predict;

/**
 * interface for class which can aproximate drawn function.
 */
public interface AproximFuncInterface {

    /**
     * adds new value to aproximate.
     *
     * @param value
     */
    public void addValue(int value);

    /**
     * start of proces which calculate points.
     */
    public void calculatePoints();

    /**
     * gets points from function.
     *
     * @param start - x in which point must be included
     * @param end - x in which point must be included(must be > then start)
     * @return double[2][] - first table- x values, second - y
     */
    public double[][] getPoints(double start, double end);
}
