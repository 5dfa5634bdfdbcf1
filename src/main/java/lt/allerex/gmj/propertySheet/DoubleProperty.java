/*
 * Parses the text as a double and hands it, boxed, to the provider only when it lies within the
 * bounds.
 */
package lt.allerex.gmj.propertySheet;

/**
 * A number property bounded to min..max.
 */
public class DoubleProperty extends Property {
    private double min;
    private double max;

    public DoubleProperty(String name, SimplePropertyProvider provider, double min, double max) {
        super(name, provider);
        this.min = min;
        this.max = max;
    }

    public void setText(String text) throws InvalidPropertyException {
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new InvalidPropertyException(name + ": " + text + " is not a number");
        }
        // Both ends are allowed: with bounds 0 to 100, "100" is set and "100.5" is refused.
        if (value < min || value > max) {
            throw new InvalidPropertyException(name + ": " + text + " is outside " + min + " to " + max);
        }
        provider.set(Double.valueOf(value));
    }
}
