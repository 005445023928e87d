/*
 * Fixes MetricBase's max, min and avg to WindSample pairs.
 */
package app.airquality.model;

public final class WindMetric extends MetricBase<WindSample> {
}
