/*
 * Fixes MetricBase's max, min and avg to AqiIndex values.
 */
package app.airquality.model;

public final class PollutantMetric extends MetricBase<AirQualityReading.AqiIndex> {
}
