package org.fensalix.gstatz.statistics;

/**
 * Factory for {@link ObserverChartPanel}
 */
interface CPFactoryInterface {
    /**
     * Two panel variants; an implementation may return the same kind for both.
     */
    ObserverChartPanel createSmallScale();
    ObserverChartPanel createLargeScale();
}
