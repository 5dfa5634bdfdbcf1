/*
 * Keeps properties in the order they were added and routes text to the first one whose name
 * matches exactly.
 */
package lt.allerex.gmj.propertySheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the properties that a task adds and sets them by name.
 */
public class PropertyManager {
    private List properties = new ArrayList();

    public void add(Property property) {
        properties.add(property);
    }

    public void set(String name, String text) throws InvalidPropertyException {
        for (int i = 0; i < properties.size(); i++) {
            Property property = (Property)properties.get(i);
            if (property.name.equals(name)) {
                property.setText(text);
                return;
            }
        }
        // Reached only when no name matches, so a misspelt Name=value argument is refused instead
        // of being ignored.
        throw new InvalidPropertyException("No property " + name);
    }
}
