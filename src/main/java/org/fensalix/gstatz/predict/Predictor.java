package org.fensalix.gstatz.predict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.data.function.NormalDistributionFunction2D;

/**
 * class which analyse working model and try to predict next value.
 */
public class Predictor {

    private static final Log LOG = LogFactory.getLog(Predictor.class);

    /**
     * The most values searched. calculate and AccuracyHelper search all of a shorter model.
     */
    public static final int LIMIT = 30;
    /**
     * A hit is a real value within ±INTERVAL of one of the first NUMBERS predictions.
     */
    private static int INTERVAL = 2;
    private static int NUMBERS = 3;

    private ModelForPredictioInterface model;
    private PredictorHelper predictorHelper = new PredictorHelper();
    private AccuracyHelper accuracyHelper = new AccuracyHelper(this);

    public Predictor(ModelForPredictioInterface model) {
        this.model = model;
    }

    /**
     * provides the predicted values.It is first method which must be called
     * after creating instance. It is automatically finding best lenght of big
     * interval and small interval.
     *
     * @return predicted values
     */
    public PredictInfo[] predict() {

        // Fewer than three values gives no predictions.
        if (model.sizeOfModel() < 3) {
            return new PredictInfo[]{};
        }

        // Coarse-to-fine search for the big and small window lengths. Each call returns the start
        // of the best run of bigLen or smallLen consecutive lengths, and the next call searches
        // only from there. The runs narrow 5/– to 5/5, 3/5, 3/3, 1/3 and 1/1; the last call yields
        // single lengths. With smallLen -1 the first call returns small start 1.
        int[] res = calculate(-1, -1, -1, -1, 5, -1);

        res = calculate(res[0], res[1], res[0] + 5, -1, 5, 5);

        res = calculate(res[0], res[1], res[0] + 5, res[1] + 5, 3, 5);

        res = calculate(res[0], res[1], res[0] + 3, res[1] + 5, 3, 3);

        res = calculate(res[0], res[1], res[0] + 3, res[1] + 3, 1, 3);

        res = calculate(res[0], res[1], res[0] + 1, res[1] + 3, 1, 1);


        LOG.debug("Long interval's len= " + res[0]
                + ", small interval's len= " + res[1]);

        // Must run before getAccuracy below, which uses the fitted line.
        accuracyHelper.calculateAccuracy(res[0], res[1], model);

        ResultOfGetPrediction[] predicts = getPredicts(res[0], res[1]);

        List<PredictInfo> pinfosList = new ArrayList<PredictInfo>();

        for (ResultOfGetPrediction pred : predicts) {
            pinfosList.add(new PredictInfo(pred.value,
                    accuracyHelper.getAccuracy(pred.factor)));
        }

        // Sorted most accurate first before normalizing.
        Collections.sort(pinfosList);
        accuracyHelper.normalizeAccuracy(pinfosList);

        PredictInfo[] pinfos = new PredictInfo[pinfosList.size()];
        return pinfosList.toArray(pinfos);

    }

    private int[] calculate(int bigStart, int smallStart, int bigEnd,
            int smallEnd, int bigLen, int smallLen) {

        if (model.sizeOfModel() < 3) {
            return new int[]{0, 0};
        }
        int limit = Math.min(LIMIT, model.sizeOfModel());


        int[] bigWon = new int[limit];
        int[] smallWon = new int[limit];

        int[] bigWonL = new int[limit];
        int[] smallWonL = new int[limit];

        // Big lengths are kept in 2..limit-1 and small lengths in 1..limit-2. The -1 checks are
        // covered by the range checks.
        if (bigStart == -1 || bigStart < 2) {
            bigStart = 2;
        }
        if (bigEnd == -1 || bigEnd > limit - 1) {
            bigEnd = limit - 1;
        }

        if (smallStart == -1 || smallStart < 1) {
            smallStart = 1;
        }
        if (smallEnd == -1 || smallEnd > limit - 2) {
            smallEnd = limit - 2;
        }

        for (int i = bigEnd; i >= bigStart; i--) {
            // Windows [j, j+i) within the last limit values. The value at j+i is the one to
            // predict.
            for (int j = model.sizeOfModel() - limit; j
                    < model.sizeOfModel() - i; j++) {

                double av = averange(j, i);
                // The added 0.2 keeps the deviation above zero when every value in the window is
                // equal.
                double std = stdDev(j, i, av) + 0.2;

                int next = model.getValue(j + i);

                NormalDistributionFunction2D func
                        = new NormalDistributionFunction2D(av, std);

                // k < i, so the small window [j+i-k, j+i) is the tail of the big one.
                for (int k = smallStart; k <= smallEnd && k < i; k++) {
                    double[][] aproxPoints = predictorHelper.
                            aproximateAndDiscrete(model, av, std,
                            j + i - k, k);

                    ResultOfFindExtremum[] resExtr =
                            predictorHelper.
                            findExtremums(func, aproxPoints);

                    ResultOfGetPrediction[] resPred =
                            predictorHelper.getPredictions(resExtr);

                    for (int l = 0; l < resPred.length && l < NUMBERS; l++) {
                        if (next >= resPred[l].value - INTERVAL
                                && next <= resPred[l].value
                                + INTERVAL) {
                            incArrayField(bigWon, i);
                            incArrayField(smallWon, k);
                            // At most one hit per (i, k) pair, even if several predictions match.
                            break;
                        }
                    }

                    // Attempts are counted whether or not there was a hit.
                    incArrayField(bigWonL, i);
                    incArrayField(smallWonL, k);
                }


            }
        }
        int bigNewStart = bigStart;
        int smallNewStart = smallStart;

        double bigMaxSuml = 0, smallMaxSuml = 0;

        for (int i = 0; i < bigWon.length; i++) {
            double bigSum;
            if (bigLen != -1) {
                bigSum = 0;
                // Sum of bigLen consecutive hit counts starting at length i. Strict > keeps the
                // earliest start on ties, and the searched range's start if every sum is zero.
                for (int j = i; j < i + bigLen && j < bigWon.length; j++) {
                    bigSum += bigWon[j];
                }

                if (bigSum > bigMaxSuml) {
                    bigNewStart = i;
                    bigMaxSuml = bigSum;
                }
            }

            double smallSum;
            if (smallLen != -1) {
                smallSum = 0;
                for (int j = i; j < i + smallLen && j < smallWon.length; j++) {
                    smallSum += smallWon[j];
                }

                if (smallSum > smallMaxSuml) {
                    smallNewStart = i;
                    smallMaxSuml = smallSum;
                }
            }
        }

        // Logged only on the final 1/1 pass.
        if (LOG.isDebugEnabled() && bigLen == 1 && smallLen == 1) {
            Formatter format = new Formatter();
            double accuracy = 0;
            if (bigWonL[bigNewStart] != 0) {
                accuracy = (double) bigWon[bigNewStart]
                        / bigWonL[bigNewStart] * 100;
            }
            LOG.debug(format.format("accuracy= %.2f%%", accuracy));
        }

        return new int[]{bigNewStart, smallNewStart};
    }

    private ResultOfGetPrediction[] getPredicts(int bigLen, int smallLen) {
        // Predicts from the last bigLen values of the model.
        return getPredicts(model.sizeOfModel() - bigLen, bigLen, smallLen, model);
    }

    public ResultOfGetPrediction[] getPredicts(int indexOfStart, int bigLen, int smallLen, ModelForPredictioInterface model) {
        double av = averange(indexOfStart, bigLen, model);
        double std = stdDev(indexOfStart, bigLen, av, model) + 0.2;
        NormalDistributionFunction2D func
                = new NormalDistributionFunction2D(av, std);

        double[][] aproxPoints = predictorHelper.aproximateAndDiscrete(model,
                av, std, indexOfStart + bigLen - smallLen, smallLen);

        ResultOfFindExtremum[] resExtr = predictorHelper.
                findExtremums(func, aproxPoints);
        ResultOfGetPrediction[] resPred = predictorHelper.
                getPredictions(resExtr);

        return resPred;
    }

    private double averange(int start, int len) {
        return averange(start, len, model);
    }

    private double stdDev(int start, int len, double av) {
        return stdDev(start, len, av, model);
    }

    public double averange(int start, int len, ModelForPredictioInterface model) {
        int sum = 0;
        Iterator<Integer> iter = model.getIterator(start, start + len);
        while (iter.hasNext()) {
            sum += iter.next();
        }
        // Divides by len, not by the number of values iterated. For 2, 4, 6 this gives 4.
        return sum / (double) len;
    }

    public double stdDev(int start, int len, double av,
            ModelForPredictioInterface model) {
        Iterator<Integer> iter = model.getIterator(start, start + len);
        double sd = 0;
        while (iter.hasNext()) {
            int value = iter.next();
            sd += (value - av) * (value - av);
        }
        // Population deviation: for 2, 4, 6 with mean 4, sqrt(8/3) ≈ 1.63.
        sd = Math.sqrt(sd / len);
        return sd;
    }

    private void incArrayField(int[] arr, int n) {
        // n must be below limit, the length of every counting array.
        arr[n]++;

    }
}
