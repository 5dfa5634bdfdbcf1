package lt.allerex.gmj.propertySheet;

/**
 * Thrown when a property refuses a value.
 */
public class InvalidPropertyException extends Exception {
    public InvalidPropertyException(String message) {
        super(message);
    }
}
