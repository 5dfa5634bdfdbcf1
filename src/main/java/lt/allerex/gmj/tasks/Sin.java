/*
 * Defines a one-variable task whose objective f returns five times the square of the first
 * coordinate, with a fixed domain object and a property sheet that edits the public multiplier and
 * function fields.
 */
package lt.allerex.gmj.tasks;

import lt.allerex.gmj.AbstractTask;
import lt.allerex.gmj.Domain;
import lt.allerex.gmj.Point;
import lt.allerex.gmj.TaskWithAnalyzers;
import lt.allerex.gmj.propertySheet.ChoiceProperty;
import lt.allerex.gmj.propertySheet.DoubleProperty;
import lt.allerex.gmj.propertySheet.FieldProvider;
import lt.allerex.gmj.propertySheet.PropertyManager;

public class Sin extends AbstractTask implements TaskWithAnalyzers {
    private SinDomain domain = new SinDomain();
    public double multiplier = 1;
    public int function = 1;

    public Class[] analyzers() throws ClassNotFoundException {
        // The analyzer class is looked up by name when called, so a missing class reaches the
        // caller as ClassNotFoundException.
        Class spectrumClass = Class.forName("lt.allerex.gmj.analysis.Spectrum");
        return new Class[]{spectrumClass};
    }

  public void customize(PropertyManager propertymanager) {
  String[] functions = {"sin", "cos", "petras", "jonas", "dar kazkas"};
  propertymanager.add(new DoubleProperty("Multiplier",
                                             new FieldProvider(this, "multiplier"),
                                             0.1, 1000));

  propertymanager.add(new ChoiceProperty("Function",
                                             new FieldProvider(this, "function"),
                                             functions));
  }

  public Domain domain()
  {
    return domain;
  }

  public double f(Point point)
  {
  double x = point.x[0];

  // e.g. x = 2 gives 2*2*5 = 20; only x[0] is read.
  return x*x*5;
  }
}
