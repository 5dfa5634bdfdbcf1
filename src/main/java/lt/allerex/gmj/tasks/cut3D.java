/*
 * Builds a 3-D packing test problem and scores packing parameters on it. The constructor adds one
 * container centred on the origin, cuts its box recursively into smaller boxes that become the
 * problem's objects, and gives each object its own class, size properties and a random colour. f
 * rescales five coordinates to sum to 100 and runs the layer-based packing on that problem with
 * them.
 */
package lt.allerex.gmj.tasks;

import com.solsavan.data.PackingDataSource;
import com.solsavan.data.PackingObject;
import com.solsavan.geom.RectObject;
import com.solsavan.packing.PackingAlgorithm;
import com.solsavan.util.Tools;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import lt.allerex.gmj.AbstractTask;
import lt.allerex.gmj.Domain;
import lt.allerex.gmj.Point;
import lt.allerex.gmj.TaskWithAnalyzers;
import lt.allerex.gmj.propertySheet.PropertyManager;

public class cut3D
    extends AbstractTask
    implements TaskWithAnalyzers {
  /**
   * Defaults: a 1000 by 500 by 500 container cut to depth 2.
   */
  public cut3D() {
    this(1000, 500, 500, 2);
  }

  public cut3D(int containerLength, int containerWidth, int containerHeight, int times) {

    domain = new cut3DDomain();

    int containerCount = 1;
    int dataGenMethodComboBox = NON_GUILLOTINE_CUT; // how objects were created

//#Specijali shmotek generation
    for (int j = 0; j < containerCount; j++) {
      RectObject container = new RectObject(3);

      int[] containerDims = { containerLength, containerWidth, containerHeight};
      for (int i = 0; i < container.getDimension(); i++) {
        // Starts at minus half of each size, so e.g. 1000 spans -500 to 500; an odd 501 starts at
        // -250 by integer division.
        container.setStart(i, - (containerDims[i] / 2));
        container.setDim(i, containerDims[i]);
      }

      container.setProperty(PackingObject.OBJECT_NAME, "test container");
      container.setProperty("Width", new Integer(container.getDim(0)));
      container.setProperty("Height", new Integer(container.getDim(1)));
      container.setProperty("Depth", new Integer(container.getDim(2)));
      problem.addContainer(container);

      // getObjects is passed as the result list that cut appends its pieces to.
      cut(container.getDimension(), problem.getObjects(),
          times, container, dataGenMethodComboBox);
    }
//#Endc

    for (int i = 0; i < problem.getObjects().size(); i++) {
      RectObject object = (RectObject) problem.getObjects().get(i);
      // Each object gets its index as its class, matching setClassCount below, so no two objects
      // share a class.
      object.setObjectClass(i);
      object.setProperty(PackingObject.OBJECT_NAME, "object");
      object.setProperty("Width", new Integer(object.getDim(0)));
      object.setProperty("Height", new Integer(object.getDim(1)));
      object.setProperty("Depth", new Integer(object.getDim(2)));
      object.setProperty(PackingObject.OBJECT_COLOR,
                         new Color(Tools.random.nextFloat(),
                                   Tools.random.nextFloat(),
                                   Tools.random.nextFloat()));
    }

    problem.setClassCount(problem.getObjects().size());

  }

  public Class[] analyzers() throws ClassNotFoundException {
    // Looks up the analyser class by name at call time; a missing class throws
    // ClassNotFoundException.
    Class analyserClass = Class.forName(
        "lt.allerex.gmj.analysis.Analyser3D");
    return new Class[] {
        analyserClass};
  }

  public void customize(PropertyManager propertymanager) {

  }

  public Domain domain() {
    return domain;
  }

  public PackingDataSource.PackingProblem getProblem() {
    return problem;
  }

  /**
   * Values for cutMethod; the constructor passes NON_GUILLOTINE_CUT.
   */
  final int CUT_TO_EQUAL_PARTS = 0;
  final int CUT_TO_RANDOM_PARTS = 1;
  final int NON_GUILLOTINE_CUT = 2;



  private cut3DDomain domain;

  public void cut(int dimensions, List result, int times, RectObject object,
                  int cutMethod) {
    List temp = new ArrayList(5);
    int index, index2, value;

    // Each call makes newObjectCount copies of the box and recurses times more levels, adding only
    // the last level's pieces, so 5 pieces and times 2 give 5^3 = 125 objects.
    int newObjectCount = (cutMethod == NON_GUILLOTINE_CUT) ? 5 : 2;
    for (int i = 0; i < newObjectCount; i++) {
      RectObject ro = new RectObject(dimensions);
      for (int j = 0; j < dimensions; j++)
        ro.setDim(j, object.getDim(j));
      temp.add(ro);
    }
    index = Tools.random.nextInt(dimensions);
    if (cutMethod != NON_GUILLOTINE_CUT) {
      if (cutMethod == CUT_TO_EQUAL_PARTS) {
        // Equal split by integer division; e.g. 7 gives 3 and 4.
        value = object.getDim(index) / 2;
      }
      else {
        // nextInt needs the dimension to exceed twice times, or it throws
        // IllegalArgumentException; each piece keeps at least times units.
        value = Tools.random.nextInt(object.getDim(index) - times * 2) + times;
      }
      ( (RectObject) temp.get(0)).setDim(index, value);
      ( (RectObject) temp.get(1)).setDim(index, object.getDim(index) - value);
    }
    else {


      // Needs at least two dimensions, or this loop never ends. Pieces 0 and 1 take a third of
      // index and two thirds of index2, pieces 2 and 3 the remainders, and piece 4 their
      // differences; with 1000 on index and 500 on index2 this gives 333x333 twice, 667x167 twice
      // and 334x166, whose areas add up to 500000, the parent's face.
      while ( (index2 = Tools.random.nextInt(dimensions)) == index) {}
      ( (RectObject) temp.get(0)).setDim(index, object.getDim(index) / 3);
      ( (RectObject) temp.get(0)).setDim(index2, object.getDim(index2) * 2 / 3);

      ( (RectObject) temp.get(1)).setDim(index, object.getDim(index) / 3);
      ( (RectObject) temp.get(1)).setDim(index2, object.getDim(index2) * 2 / 3);
      ( (RectObject) temp.get(2)).setDim(index,
                                         object.getDim(index) -
                                         ( (RectObject) temp.get(0)).getDim(index));
      ( (RectObject) temp.get(2)).setDim(index2,
                                         object.getDim(index2) -
                                         ( (RectObject) temp.get(0)).getDim(index2));
      ( (RectObject) temp.get(3)).setDim(index,
                                         object.getDim(index) -
                                         ( (RectObject) temp.get(0)).getDim(index));
      ( (RectObject) temp.get(3)).setDim(index2,
                                         object.getDim(index2) -
                                         ( (RectObject) temp.get(0)).getDim(index2));
      ( (RectObject) temp.get(4)).setDim(index,
                                         ( (RectObject) temp.get(2)).getDim(
          index) -
                                         ( (RectObject) temp.get(0)).getDim(
          index));
      ( (RectObject) temp.get(4)).setDim(index2,
                                         ( (RectObject) temp.get(0)).getDim(
          index2) -
                                         ( (RectObject) temp.get(2)).getDim(
          index2));
    }
    // At times 0 the pieces are leaves and go to result; otherwise each one is cut again with
    // times - 1.
    if (times > 0) {
      for (int i = 0; i < newObjectCount; i++)
        cut(dimensions, result, times - 1, (RectObject) temp.get(i), cutMethod);
    }
    else
      result.addAll(temp);
  }

  public double f(Point point) {

    // Reads x[0] to x[4], so the point needs at least five coordinates; they are rescaled in
    // place, which changes the caller's point.
    double sum = point.x[0] + point.x[1] + point.x[2] +
                 point.x[3] +
                 point.x[4];
    double sumx = 100;
    // e.g. 1, 1, 3, 0, 0 sum to 5 and become 20, 20, 60, 0, 0.
    point.x[0] = point.x[0] / sum * sumx;
    point.x[1] = point.x[1] / sum * sumx;
    point.x[2] = point.x[2] / sum * sumx;
    point.x[3] = point.x[3] / sum * sumx;
    point.x[4] = point.x[4] / sum * sumx;





    // Casting truncates, so the ints passed on may total less than 100; e.g. 1, 1, 1, 0, 0 give 33
    // each, 99 in all.
    PackingAlgorithm packingAlgorithm = new PackingAlgorithm(problem,
        new int[] { (int) point.x[0], (int) point.x[1],
        (int) point.x[2],
        (int) point.x[3],
        (int) point.x[4]});

    // run the layer-based packing
    packingAlgorithm.layerChooserByObjDims.reset();
    long value = packingAlgorithm.packUsingLayers(packingAlgorithm.
        layerChooserByObjDims, 1000);
    // Negated, so a larger packing result yields a smaller f.
    return -value;
  }

  /*==============PACKING_EXPERIMENT_VARIABLE===============*/
  private PackingDataSource.PackingProblem problem = new PackingDataSource.PackingProblem(3);
  Vector vector = new Vector();
}
