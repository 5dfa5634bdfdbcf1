package lt.allerex.gmj.propertySheet;

/**
 * A named property of a task, set from text through its provider.
 */
public abstract class Property {
    protected String name;
    protected SimplePropertyProvider provider;

    public Property(String name, SimplePropertyProvider provider) {
        this.name = name;
        this.provider = provider;
    }

    public abstract void setText(String text) throws InvalidPropertyException;
}
