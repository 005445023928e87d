/*
 * Fixes MetricBase's max, min and avg to Float values.
 */
package app.airquality.model;

public final class WindSpeedMetric extends MetricBase<Float> {
}
