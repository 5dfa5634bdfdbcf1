package lt.allerex.gmj.tasks;

import lt.allerex.gmj.Domain;

/**
 * cut3D's five packing weights (dimension, volume, ratio, min-max, random), each 0 to 100.
 */
public class cut3DDomain extends Domain {
    public cut3DDomain() {
        super(new double[] {0, 0, 0, 0, 0}, new double[] {100, 100, 100, 100, 100});
    }
}
