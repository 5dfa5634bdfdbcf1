package lt.allerex.gmj;

import lt.allerex.gmj.propertySheet.PropertyManager;

/**
 * A task that the method minimises over its domain.
 */
public abstract class AbstractTask {
    public abstract double f(Point point);

    public abstract Domain domain();

    /**
     * Adds the task's own properties to the manager.
     */
    public abstract void customize(PropertyManager propertyManager);
}
