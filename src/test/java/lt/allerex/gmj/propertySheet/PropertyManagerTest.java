/*
 * Registers a Sin task's properties with PropertyManager and sets them by name and text. Accepted
 * values must reach Sin's fields, and out-of-range, unparseable, unknown-choice or unknown-name
 * values must throw InvalidPropertyException and leave the fields unchanged.
 */
package lt.allerex.gmj.propertySheet;

import static org.junit.Assert.*;

import lt.allerex.gmj.tasks.Sin;

import org.junit.Test;

public class PropertyManagerTest {
    @Test
    public void setsSinsPropertiesWithinTheirBounds() throws Exception {
        Sin sin = new Sin();
        sin.function = 0;
        PropertyManager properties = new PropertyManager();
        sin.customize(properties);

        properties.set("Multiplier", "2.5");
        assertEquals(2.5, sin.multiplier, 0);
        // The function is set by its name, and cos maps to 1.
        properties.set("Function", "cos");
        assertEquals(1, sin.function);
        properties.set("Multiplier", "1000");
        assertEquals(1000, sin.multiplier, 0);

        // 5000 and 0.05 are refused while 1000 and 2.5 are accepted, so the Multiplier bounds lie
        // between these values.
        String[][] refused = {{"Multiplier", "5000"}, {"Multiplier", "0.05"}, {"Multiplier", "abc"},
                              {"Function", "tan"}, {"Speed", "1"}};
        for (int i = 0; i < refused.length; i++) {
            try {
                properties.set(refused[i][0], refused[i][1]);
                fail(refused[i][1] + " accepted");
            } catch (InvalidPropertyException e) {
            }
        }
        assertEquals(1000, sin.multiplier, 0);
        assertEquals(1, sin.function);
    }
}
