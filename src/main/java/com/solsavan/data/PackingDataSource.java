package com.solsavan.data;

import com.solsavan.geom.RectObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the problem that the packer's plugins hand on to each other.
 */
public class PackingDataSource {
    public static PackingProblem problem;

    /**
     * Containers and the objects to pack into them.
     */
    public static class PackingProblem {
        protected int dimension;
        protected int classCount;
        protected List containers = new ArrayList();
        protected List objects = new ArrayList();

        public PackingProblem(int dimension) {
            this.dimension = dimension;
        }

        public void addContainer(RectObject container) {
            containers.add(container);
        }

        public RectObject getContainer(int i) {
            return (RectObject)containers.get(i);
        }

        public List getObjects() {
            return objects;
        }

        public void setClassCount(int classCount) {
            this.classCount = classCount;
        }
    }
}
