/*
 * Adapts the multiplier field of a Sin task to the property sheet's get and set calls.
 */
package lt.allerex.gmj.tasks;

import lt.allerex.gmj.propertySheet.InvalidPropertyException;
import lt.allerex.gmj.propertySheet.SimplePropertyProvider;

class SinMultiplierProvider extends SimplePropertyProvider
{
  public Sin sin;

  public SinMultiplierProvider(Sin task)
  {
    sin = task;
  }

  public Object get()
  {
    return new Double(sin.multiplier);
  }

  public void set(Object obj) throws InvalidPropertyException
  {
    // Anything other than a Double throws ClassCastException.
    sin.multiplier= ((Double) obj).doubleValue();
  }
}
