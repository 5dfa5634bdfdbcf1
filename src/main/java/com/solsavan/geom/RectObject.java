/*
 * An axis-aligned box made of parallel start and size arrays, whose shared length is fixed at
 * construction as its dimension, plus a class number and the inherited named properties.
 */
package com.solsavan.geom;

import com.solsavan.data.PackingObject;

/**
 * A box: its start and size on each axis.
 */
public class RectObject extends PackingObject {
    protected int[] start;
    protected int[] dim;
    protected int objectClass;

    public RectObject(int dimension) {
        start = new int[dimension];
        dim = new int[dimension];
    }

    public int getDimension() {
        return dim.length;
    }

    public int getStart(int axis) {
        return start[axis];
    }

    public void setStart(int axis, int value) {
        start[axis] = value;
    }

    public int getDim(int axis) {
        return dim[axis];
    }

    public void setDim(int axis, int value) {
        dim[axis] = value;
    }

    /**
     * The size is halved as a float so odd sizes keep their half: start 4 and size 5 give 6.5.
     */
    public float getCenterCoord(int axis) {
        return start[axis] + dim[axis] / 2f;
    }

    public void setObjectClass(int objectClass) {
        this.objectClass = objectClass;
    }
}
