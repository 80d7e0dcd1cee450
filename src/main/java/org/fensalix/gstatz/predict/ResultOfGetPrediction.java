package org.fensalix.gstatz.predict;

import java.util.Formatter;

/**
 * Result of {@code getPrediction} method.
 */
class ResultOfGetPrediction implements Comparable<ResultOfGetPrediction> {
        int value;
        double factor;
        
        ResultOfGetPrediction(int value, double factor) {
                super();
                this.value = value;
                this.factor = factor;
        }
        
        /**
         * Compares two instances;
         * 
         * @return <ul>
         * <li> &lt; 0: first object less than second
         * <li> = 0: equals
         * <li> &gt; 0: first object greater than second
         * </ul>
         */
        public int compareTo(ResultOfGetPrediction res2) {
                // Ordering uses factor only and ignores value, so results with equal factors
                // compare as 0. If either factor is NaN, the result is always 1.
                if (factor < res2.factor)
                        return -1;
                if (factor == res2.factor)
                        return 0;
                return 1;
        }        
        
        @Override
        public String toString() {
                Formatter format = new Formatter();
                // Prints the factor with three decimals. For example, value 5 and factor 0.12345
                // print as "x = 5 (factor = 0.123)".
                return format.format("x = %d (factor = %.3f)", value, factor).toString();
        }
}
