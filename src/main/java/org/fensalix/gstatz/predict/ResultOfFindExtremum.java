/*
 * Holds the six doubles that findExtremum hands back together: two x positions, a value, and three
 * y values, stored exactly as given with no checks.
 */
package org.fensalix.gstatz.predict;

/**
 * Represents result of {@code findExtremum} method.
 */
class ResultOfFindExtremum {
        double max1X, max2X, avValue;
        double max1Y, max2Y, minY;
        
        ResultOfFindExtremum(double max1X, double max2X
                , double avValue
                , double max1Y, double max2Y, double minY) {
                super();
                this.max1X = max1X;
                this.max2X = max2X;
                this.avValue = avValue;
                this.max1Y = max1Y;
                this.max2Y = max2Y;
                this.minY = minY;
        }
        
}
