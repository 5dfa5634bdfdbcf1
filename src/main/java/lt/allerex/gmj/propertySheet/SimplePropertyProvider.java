package lt.allerex.gmj.propertySheet;

/**
 * Base of the providers: gets and sets the value that a property edits.
 */
public abstract class SimplePropertyProvider {
    public abstract Object get();

    public abstract void set(Object value) throws InvalidPropertyException;
}
