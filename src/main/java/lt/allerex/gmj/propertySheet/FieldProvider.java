/*
 * Binds to one public field, looked up once at construction, and reads or writes it through
 * reflection. A missing field makes construction fail with IllegalArgumentException.
 */
package lt.allerex.gmj.propertySheet;

import java.lang.reflect.Field;

/**
 * Gets and sets a public field of an object by reflection.
 */
public class FieldProvider extends SimplePropertyProvider {
    private Object object;
    private Field field;

    public FieldProvider(Object object, String fieldName) {
        this.object = object;
        try {
            field = object.getClass().getField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object get() {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object value) {
        try {
            // Reflection unwraps boxed values for primitive fields, so the Double that
            // DoubleProperty passes can set a double field.
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
