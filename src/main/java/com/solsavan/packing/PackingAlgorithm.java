package com.solsavan.packing;

import com.solsavan.data.PackingDataSource;
import com.solsavan.geom.RectObject;
import com.solsavan.util.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Packs the problem's objects into its first container in layers along axis 0. Each layer is as
 * deep as the object the chooser picks, and its cross-section (axes 1 and 2) is filled in shelves.
 */
public class PackingAlgorithm {
    protected PackingDataSource.PackingProblem problem;
    // dimension, volume, ratio, min-max, random
    protected int[] weights;
    protected List packedObjects = new ArrayList();

    public LayerChooser layerChooserByObjDims = new LayerChooser();

    public PackingAlgorithm(PackingDataSource.PackingProblem problem, int[] weights) {
        this.problem = problem;
        this.weights = weights;
    }

    /**
     * Picks the object that sets the next layer's depth, within the depth it has left.
     */
    public class LayerChooser {
        protected int depthLeft;

        /**
         * Gives the chooser the whole container's depth again; call before each packing.
         */
        public void reset() {
            depthLeft = problem.getContainer(0).getDim(0);
        }

        /**
         * The object left with the highest weighted score among those that fit the depth left and
         * the cross-section, or null if none fits. Its depth is taken from the depth left.
         */
        public RectObject choose(List objects) {
            RectObject container = problem.getContainer(0);
            double face = (double)container.getDim(1) * container.getDim(2);
            double maxVolume = 0;
            for (int i = 0; i < objects.size(); i++) {
                maxVolume = Math.max(maxVolume, volume((RectObject)objects.get(i)));
            }
            RectObject best = null;
            double bestScore = 0;
            for (int i = 0; i < objects.size(); i++) {
                RectObject o = (RectObject)objects.get(i);
                if (o.getDim(0) > depthLeft || o.getDim(1) > container.getDim(1) || o.getDim(2) > container.getDim(2)) {
                    continue;
                }
                int min = Math.min(o.getDim(0), Math.min(o.getDim(1), o.getDim(2)));
                int max = Math.max(o.getDim(0), Math.max(o.getDim(1), o.getDim(2)));
                double score = weights[0] * (double)o.getDim(0) / depthLeft
                    + weights[1] * volume(o) / maxVolume
                    + weights[2] * (double)o.getDim(1) * o.getDim(2) / face
                    + weights[3] * (double)min / max
                    + weights[4] * Tools.random.nextDouble();
                if (best == null || score > bestScore) {
                    best = o;
                    bestScore = score;
                }
            }
            if (best != null) {
                depthLeft -= best.getDim(0);
            }
            return best;
        }
    }

    public static long volume(RectObject o) {
        return (long)o.getDim(0) * o.getDim(1) * o.getDim(2);
    }

    /**
     * Lays layers until the chooser finds no object that fits, and returns the packed volume.
     * @param limit the most layers to lay (cut3D's 1000 is its container's length, one unit a layer)
     */
    public long packUsingLayers(LayerChooser chooser, int limit) {
        RectObject container = problem.getContainer(0);
        List left = new ArrayList(problem.getObjects());
        packedObjects.clear();
        long packed = 0;
        int depth = 0;
        for (int layer = 0; layer < limit; layer++) {
            RectObject first = chooser.choose(left);
            if (first == null) {
                break;
            }
            left.remove(first);
            // The layer setter goes first, then those that fit its depth, tallest first
            List candidates = new ArrayList();
            for (int i = 0; i < left.size(); i++) {
                if (((RectObject)left.get(i)).getDim(0) <= first.getDim(0)) {
                    candidates.add(left.get(i));
                }
            }
            Collections.sort(candidates, new Comparator() {
                public int compare(Object a, Object b) {
                    return ((RectObject)b).getDim(2) - ((RectObject)a).getDim(2);
                }
            });
            candidates.add(0, first);
            // Shelves across axis 1, stacked along axis 2: {bottom, height, used width}
            List shelves = new ArrayList();
            int top = 0;
            for (int i = 0; i < candidates.size(); i++) {
                RectObject o = (RectObject)candidates.get(i);
                int[] shelf = null;
                for (int j = 0; j < shelves.size() && shelf == null; j++) {
                    int[] s = (int[])shelves.get(j);
                    if (o.getDim(2) <= s[1] && s[2] + o.getDim(1) <= container.getDim(1)) {
                        shelf = s;
                    }
                }
                if (shelf == null && top + o.getDim(2) <= container.getDim(2)) {
                    shelf = new int[] {top, o.getDim(2), 0};
                    shelves.add(shelf);
                    top += o.getDim(2);
                }
                if (shelf != null) {
                    o.setStart(0, container.getStart(0) + depth);
                    o.setStart(1, container.getStart(1) + shelf[2]);
                    o.setStart(2, container.getStart(2) + shelf[0]);
                    shelf[2] += o.getDim(1);
                    left.remove(o);
                    packedObjects.add(o);
                    packed += volume(o);
                }
            }
            depth += first.getDim(0);
        }
        return packed;
    }

    /**
     * The objects the last packing placed, in the order placed.
     */
    public List getPackedObjects() {
        return packedObjects;
    }
}
