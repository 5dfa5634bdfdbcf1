/*
 * Keeps properties in a name-keyed map plus a list of the names in first-set order, so they can be
 * listed in a stable order.
 */
package com.solsavan.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Something to pack, with named properties kept in the order they were first set.
 */
public class PackingObject {
    public static final String OBJECT_NAME = "Name";
    public static final String OBJECT_COLOR = "Color";

    protected List propertyNames = new ArrayList();
    protected Map properties = new HashMap();

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        // A repeated name only replaces the value, so the name keeps its first place and the names
        // list holds no duplicates.
        if (!properties.containsKey(name)) {
            propertyNames.add(name);
        }
        properties.put(name, value);
    }

    public List getPropertyNames() {
        return propertyNames;
    }
}
