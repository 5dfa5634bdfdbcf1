/*
 * A one-coordinate domain from -10 to 10, which RandomSearch samples uniformly.
 */
package lt.allerex.gmj.tasks;

import lt.allerex.gmj.Domain;

/**
 * Sin's one coordinate, -10 to 10.
 */
public class SinDomain extends Domain {
    public SinDomain() {
        super(new double[] {-10}, new double[] {10});
    }
}
