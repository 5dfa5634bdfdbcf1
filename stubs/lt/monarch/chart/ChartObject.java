// Stands in for the outside chart library lt.monarch.chart; JFreeChart does the drawing.
package lt.monarch.chart;

/**
 * Anything that a chart shows.
 */
public interface ChartObject {
}
