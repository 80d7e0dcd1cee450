/*
 * Turns a short run of model values into scored candidates for the next value, in three steps that
 * Predictor calls in this order. aproximateAndDiscrete feeds the run into an AproximFunction and
 * reads its points over the mean plus or minus three deviations. findExtremums compares those
 * points with a normal curve of the same mean and deviation. getPredictions then turns each
 * stretch into a rounded x value, scored by the stretch's average difference, and merges
 * neighbouring values.
 */
package org.fensalix.gstatz.predict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jfree.data.function.NormalDistributionFunction2D;

public class PredictorHelper {

    /**
     * Predictor passes a start equal to the end of its big window minus len, so the run ends where
     * the big window ends.
     */
    public double[][] aproximateAndDiscrete(ModelForPredictioInterface model,
            double av, double std, int start, int len) {
        AproximFuncInterface aprox
                = new AproximFunction(std, 100, 1000);
        Iterator<Integer> iter
                = model.getIterator(start, start + len);

        while (iter.hasNext()) {
            aprox.addValue(iter.next());
        }
        aprox.calculatePoints();

        // The range is av plus or minus 3 times std, so av 10 and std 2 give 4 to 16. Predictor
        // adds 0.2 to std before calling, which keeps the range non-empty.
        return aprox.getPoints(av - std * 3, av + std * 3);
    }

    /**
     * Walks the difference between the pulse heights and the normal curve of the same mean and
     * deviation. Each fall after a rise closes the stretch since the previous peak, stored with
     * its average difference; the first stretch also counts the first grid point. The last grid
     * point always closes one more stretch.
     */
    public ResultOfFindExtremum[] findExtremums(
            NormalDistributionFunction2D func, double[][] aprox) {
        List<ResultOfFindExtremum> list
                = new LinkedList<ResultOfFindExtremum>();
        boolean toDown = true;
        double maxLoc = 0, maxLocX = 0, minLoc = 0, minLocX = 0;
        double av = 0;
        int n = 0;
        double subb, lastValue = 0;
        boolean topOfGauss = false;
        // With a single grid point only the first branch runs and nothing is stored, so an empty
        // array comes back; an empty grid gives the same result.
        for (int i = 0; i < aprox[0].length; i++) {
            // A positive difference means the approximated curve lies above the Gaussian at that
            // x.
            subb = aprox[1][i] - func.getValue(aprox[0][i]);
            if (i == 0) {
                maxLoc = subb;
                maxLocX = aprox[0][i];
                av = subb;
                n = 1;
                toDown = true;
            } else if (i == aprox[0].length - 1) {
                // At the last point, a curve that is still rising closes the stretch without this
                // point. Otherwise the point is added to the average before the stretch is stored.
                if (subb > lastValue) {
                    av = av / n;
                    list.add(new ResultOfFindExtremum(maxLocX, aprox[0][i],
                            av, maxLoc, subb, lastValue));
                } else {
                    av += subb;
                    n++;
                    av = av / n;
                    list.add(new ResultOfFindExtremum(maxLocX, aprox[0][i],
                            av, maxLoc, subb, subb));
                }
            } else {
                // A rise after a fall marks a minimum at the previous point. If the mean lies
                // between the previous x and this one, the peak being entered is the Gaussian's
                // own top, and the flag stops its fall from closing a stretch.
                if (toDown && subb > lastValue) {
                    if (aprox[0][i - 1] <= func.getMean() && aprox[0][i] >= func.getMean()) {
                        topOfGauss = true;
                    }
                    minLoc = lastValue;
                    minLocX = aprox[0][i - 1];
                    toDown = false;
                } else {
                    // A fall after a rise marks a peak at the previous point. That point's
                    // difference was already added on the previous step, so it is taken back out
                    // before averaging. The new stretch then starts from zero, and the increment
                    // below counts the current point.
                    if (!toDown && subb < lastValue) {
                        if (topOfGauss) {
                            topOfGauss = false;
                        } else {
                            av -= lastValue;
                            n--;
                            av = av / n;
                            list.add(new ResultOfFindExtremum(maxLocX,
                                    aprox[0][i - 1], av, maxLoc, lastValue,
                                    minLoc));
                            maxLoc = lastValue;
                            maxLocX = aprox[0][i - 1];
                            av = 0;
                            n = 0;
                        }
                        toDown = true;
                    } else if (topOfGauss && aprox[1][i] > aprox[1][i - 1]) {
                        topOfGauss = false;
                    }
                }

                av += subb;
                n++;

            }

            lastValue = subb;
        }

        ResultOfFindExtremum[] arr =
                new ResultOfFindExtremum[list.size()];

        return list.toArray(arr);
    }

    public ResultOfGetPrediction[] getPredictions(
            ResultOfFindExtremum extrs[]) {

        List<ResultOfGetPrediction> list =
                new ArrayList<ResultOfGetPrediction>();

        ResultOfGetPrediction lastAdded = null;

        // Each stretch gives the rounded midpoint of its two x bounds; for example, 4.2 and 6.9
        // give 5.55, which rounds to 6. The first stretch's score gets 0.2 added and the last one
        // 0.07. With a single stretch only the 0.2 applies, because i == 0 is tested first.
        for (int i = 0; i < extrs.length; i++) {
            ResultOfFindExtremum extr = extrs[i];
            double xDouble = (extr.max1X + extr.max2X) / 2;
            int x = (int) Math.round(xDouble);
            double factor = extr.avValue;
            if (i == 0) {
                factor += 0.2;
            } else if (i == extrs.length - 1) {
                factor += 0.07;
            }

            // A candidate exactly one above the last kept value is merged into it. The kept value
            // moves up by one only when the new score is higher, and the two scores are averaged:
            // kept 5 at 0.3 and new 6 at 0.5 give 6 at 0.4.
            if (lastAdded != null
                    && x == lastAdded.value + 1) {
                if (factor > lastAdded.factor) {
                    lastAdded.value++;
                }
                lastAdded.factor = (lastAdded.factor + factor) / 2;
            } else {
                // A candidate two or three above the last kept value, or not above it at all,
                // lowers both scores by 0.02 but is still kept separately.
                if (lastAdded != null && x <= lastAdded.value + 3) {
                    lastAdded.factor -= 0.02;
                    factor -= 0.02;
                }
                lastAdded = new ResultOfGetPrediction(x, factor);
                list.add(lastAdded);
            }
        }
        // The order comes from ResultOfGetPrediction's compareTo. Predictor.calculate checks only
        // the first three entries, so this sort decides which candidates can count as hits.
        Collections.sort(list);

        ResultOfGetPrediction[] arr =
                new ResultOfGetPrediction[list.size()];
        return list.toArray(arr);
    }
}
