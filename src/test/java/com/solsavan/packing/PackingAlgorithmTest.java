/*
 * Checks PackingAlgorithm's layer packing: packed boxes stay in the container without overlapping
 * and add up to the reported volume, the weights pick which object goes first, and the limit caps
 * how many layers are laid. The firstPacked helper builds a fresh algorithm for each weighting and
 * checks the volume it reports.
 */
package com.solsavan.packing;

import static org.junit.Assert.*;

import com.solsavan.data.PackingDataSource;
import com.solsavan.geom.RectObject;

import java.util.List;

import lt.allerex.gmj.tasks.cut3D;

import org.junit.Test;

public class PackingAlgorithmTest {

    static RectObject box(int x, int y, int z) {
        RectObject o = new RectObject(3);
        o.setDim(0, x);
        o.setDim(1, y);
        o.setDim(2, z);
        return o;
    }

    static RectObject firstPacked(PackingDataSource.PackingProblem problem, int[] weights, int limit, long volume) {
        PackingAlgorithm algorithm = new PackingAlgorithm(problem, weights);
        algorithm.layerChooserByObjDims.reset();
        assertEquals(volume, algorithm.packUsingLayers(algorithm.layerChooserByObjDims, limit));
        return (RectObject)algorithm.getPackedObjects().get(0);
    }

    @Test
    public void packedBoxesLieInsideApartAndMakeTheVolume() {
        PackingDataSource.PackingProblem problem = new cut3D().getProblem();
        PackingAlgorithm algorithm = new PackingAlgorithm(problem, new int[] {20, 20, 20, 20, 20});
        algorithm.layerChooserByObjDims.reset();
        long volume = algorithm.packUsingLayers(algorithm.layerChooserByObjDims, 1000);
        List packed = algorithm.getPackedObjects();
        assertTrue(packed.size() > 1);
        RectObject c = problem.getContainer(0);
        long sum = 0;
        for (int i = 0; i < packed.size(); i++) {
            RectObject a = (RectObject)packed.get(i);
            sum += PackingAlgorithm.volume(a);
            for (int k = 0; k < 3; k++) {
                assertTrue(a.getStart(k) >= c.getStart(k));
                assertTrue(a.getStart(k) + a.getDim(k) <= c.getStart(k) + c.getDim(k));
            }
            for (int j = 0; j < i; j++) {
                RectObject b = (RectObject)packed.get(j);
                boolean apart = false;
                for (int k = 0; k < 3; k++) {
                    // Two boxes are apart when, on some axis, one ends at or before the other
                    // starts, so boxes that share a face count as apart.
                    apart |= a.getStart(k) + a.getDim(k) <= b.getStart(k) || b.getStart(k) + b.getDim(k) <= a.getStart(k);
                }
                assertTrue(apart);
            }
        }
        // The returned volume must equal the sum over packed boxes, so unplaced objects add
        // nothing to it.
        assertEquals(sum, volume);
    }

    @Test
    public void weightsChooseTheLayerAndLimitBoundsTheLayers() {
        PackingDataSource.PackingProblem problem = new PackingDataSource.PackingProblem(3);
        problem.addContainer(box(100, 100, 100));
        // deep has volume 9000 and flat 100000; both fit in the 100 cube together, so a full pack
        // gives 109000.
        RectObject deep = box(90, 10, 10);
        RectObject flat = box(10, 100, 100);
        problem.getObjects().add(deep);
        problem.getObjects().add(flat);
        assertSame(deep, firstPacked(problem, new int[] {100, 0, 0, 0, 0}, 1000, 109000));
        assertSame(flat, firstPacked(problem, new int[] {0, 0, 100, 0, 0}, 1000, 109000));
        // With limit 1 only one layer is laid, and it holds deep alone, so the volume falls to
        // 9000.
        assertSame(deep, firstPacked(problem, new int[] {100, 0, 0, 0, 0}, 1, 9000));
    }
}
