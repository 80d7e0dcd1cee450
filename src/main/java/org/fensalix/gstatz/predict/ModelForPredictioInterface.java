/*
 * Exposes an indexed integer series, its size and iterators over index ranges for the predictor.
 */
package org.fensalix.gstatz.predict;

import java.util.Iterator;

public interface ModelForPredictioInterface {

    public int getValue(int index);

    public int sizeOfModel();

    public Iterator<Integer> getIterator(int startIndex, int endIndex);
}
