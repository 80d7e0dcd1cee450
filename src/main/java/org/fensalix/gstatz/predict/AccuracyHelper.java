package org.fensalix.gstatz.predict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fits a straight line from a prediction's factor to its percent accuracy. It does this by
 * replaying predictions over the last Predictor.LIMIT positions of the model, or over all of a
 * shorter model.
 */
public class AccuracyHelper {

    private static final Log LOG = LogFactory.getLog(AccuracyHelper.class);

    /**
     * getAccuracy clamps its result into 5..95 percent.
     */
    private static final double MIN_ACC = 5;
    private static final double MAX_ACC = 95;

    private Predictor predictor;

    //accuracy function factors
    private double p1;
    private double p2;

    public AccuracyHelper(Predictor predictor) {
        this.predictor = predictor;
    }

    public void calculateAccuracy(int bigLen, int smallLen,
            ModelForPredictioInterface model) {

        Map<ResultOfGetPrediction, Boolean> accMap
                = new HashMap<ResultOfGetPrediction, Boolean>();

        //for calculaton values of min and max in accuracy tab
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;

        // Each window of bigLen values starting at j predicts the value at j + bigLen.
        for (int j = model.sizeOfModel() - Math.min(Predictor.LIMIT, model.sizeOfModel());
                j < model.sizeOfModel() - bigLen; j++) {

            int next = model.getValue(j + bigLen);

            ResultOfGetPrediction[] resPred =
                    predictor.getPredicts(j, bigLen, smallLen, model);
            for (ResultOfGetPrediction pred : resPred) {
                // A prediction counts as a hit when the real next value is within ±3 of it.
                if (next >= pred.value - 3 && next <= pred.value + 3) {
                    accMap.put(pred, true);
                } else {
                    accMap.put(pred, false);
                }

                //counting min and max in accuracy tab
                if (pred.factor < min) {
                    min = pred.factor;
                }
                if (pred.factor > max) {
                    max = pred.factor;
                }
            }//(ResultOfGetPrediction pred : resPred) 
        }

        //tab of accuracy in different intervals
        //number of accurate results (first) and number of all results (last)
        final int ACC_ARR_LEN = 10;
        int[] accArr = new int[ACC_ARR_LEN];


        int[] accArrL = new int[ACC_ARR_LEN];


        double len = max - min;
        for (ResultOfGetPrediction res : accMap.keySet()) {
            // Maps the factor range onto buckets 0..9. For example, min=0, max=2, factor=1 gives
            // (1/2)*9 = 4.5, so bucket 4. If all factors are equal, len is 0, the quotient is NaN,
            // and the cast sends everything to bucket 0.
            int index = (int) ((res.factor - min) / len * (ACC_ARR_LEN - 1));
            if (accMap.get(res)) {
                accArr[index]++;
            }
            accArrL[index]++;
        }

        double[] accPerc = new double[ACC_ARR_LEN];
        double[] accArgs = new double[ACC_ARR_LEN];

        for (int i = 0; i < accArr.length; i++) {
            // An empty bucket reports 0 percent rather than dividing by zero.
            if (accArrL[i] == 0) {
                accPerc[i] = 0;
            } else {
                accPerc[i] = (double) accArr[i] / accArrL[i] * 100;
            }
            // The x for each bucket is its lower edge plus 5% of the range. With min=0 and len=2,
            // bucket 0 gives 0.1 and bucket 9 gives 2.1.
            accArgs[i] = min + ((i / (double) (ACC_ARR_LEN - 1)) * len)
                    + 0.05 * len;
            LOG.debug("accuracy[ " + i + " ]= "
                    + ((int) (accPerc[i] * 1000)) / 1000.0);
        }


        // p1 is the intercept and p2 the slope used by getAccuracy.
        double[] factors = aproximate(accArgs, accPerc);

        this.p1 = factors[0];
        this.p2 = factors[1];
    }

    /**
     * Using method of least squares counts a and b factors of linear function.
     *
     * @param args - values of x
     * @param values - values of y
     * @return table of factors
     */
    private double[] aproximate(double[] args, double[] values) {

        int n = 0;
        double xiSum = 0;
        double xisqSum = 0;
        double xiyiSum = 0;
        double yiSum = 0;

        boolean start = true;
        for (int i = args.length - 1; i >= 0; i--) {
            // Scanning from the end, a zero bucket is skipped only before any bucket has been
            // taken, and only if the one before it is non-zero. So at most one trailing empty
            // bucket is dropped, and never bucket 1 or 0.
            if (values[i] == 0 && start && i - 1 > 0 && values[i - 1] != 0) {
                // trailing empty interval is left out
            } else {
                start = false;
                n++;
                xiSum += args[i];
                xisqSum += args[i] * args[i];
                xiyiSum += args[i] * values[i];
                yiSum += values[i];
            }
        }


        // Determinant n·Σx² − (Σx)². It is zero when n ≤ 1 or all x are equal, and then a flat 20
        // percent line is used.
        double w = n * xisqSum - xiSum * xiSum;


        double p1, p2;

        if (w == 0) {
            p1 = 20;
            p2 = 0;
        } else {
            // Least-squares intercept and slope.
            p1 = (xisqSum * yiSum - xiSum * xiyiSum) / w;
            p2 = (n * xiyiSum - xiSum * yiSum) / w;
        }

        return new double[]{p1, p2};
    }

    /**
     * Count accuracy
     *
     * @param x - factor of resoult
     * @return accuracy of this factor
     */
    public double getAccuracy(double x) {

        double res = p1 + p2 * x;
        if (res < MIN_ACC) {
            res = MIN_ACC;
        } else if (res > MAX_ACC) {
            res = MAX_ACC;
        }
        return res;
    }

    /**
     * make sure that normalized the percent sum of predicted values does not
     * exceed 100 percent
     *
     * @param infos - all predicted values from all intervals
     */
    public void normalizeAccuracy(List<PredictInfo> infos) {
        double sum = 0;
        for (PredictInfo info : infos) {
            sum += info.getAccuracyPercent();
        }

        // Scales every entry proportionally so the total becomes 95. For example, 60 + 50 = 110
        // becomes about 51.8 + 43.2.
        if (sum > MAX_ACC) {
            for (PredictInfo info : infos) {
                info.setAccuracyPercent(
                        info.getAccuracyPercent() / sum * MAX_ACC);
            }
        }


    }
}
