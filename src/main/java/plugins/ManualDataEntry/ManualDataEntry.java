/*
 * Collects boxes from each -object option and, in run, appends them to the objects of the problem
 * already set in PackingDataSource. Each handler call only parses three integers into a new
 * RectObject(3) and keeps it. run then gives each box a class, a name, size properties and a
 * random colour, and resets the class count, so a problem must exist before run.
 */
package plugins.ManualDataEntry;

import com.plugin.Parameter;
import com.plugin.Plugin;
import com.plugin.PluginManager;
import com.solsavan.data.PackingDataSource;
import com.solsavan.data.PackingObject;
import com.solsavan.geom.RectObject;
import com.solsavan.util.Tools;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds the objects given with -object to the problem.
 */
public class ManualDataEntry implements Plugin {
    // The options are read before the problem is made, so the objects wait here until run
    protected List objects = new ArrayList();

    public ManualDataEntry() {
        PluginManager.registerParam(new Parameter("object", 3, new String[] {"length", "width", "height"},
            "adds an object of {0} x {1} x {2}; may be given many times") {
            public void process() throws Exception {
                RectObject object = new RectObject(3);
                for (int i = 0; i < 3; i++) {
                    object.setDim(i, Integer.parseInt(getArg(i)));
                }
                objects.add(object);
            }
        });
    }

    public void run() {
        List problemObjects = PackingDataSource.problem.getObjects();
        for (int i = 0; i < objects.size(); i++) {
            RectObject object = (RectObject)objects.get(i);
            // The class is the list's size before this add, so after 25 cut objects the first
            // added box gets class 25.
            object.setObjectClass(problemObjects.size());
            object.setProperty(PackingObject.OBJECT_NAME, "object");
            object.setProperty("Width", new Integer(object.getDim(0)));
            object.setProperty("Height", new Integer(object.getDim(1)));
            object.setProperty("Depth", new Integer(object.getDim(2)));
            object.setProperty(PackingObject.OBJECT_COLOR,
                new Color(Tools.random.nextFloat(), Tools.random.nextFloat(), Tools.random.nextFloat()));
            problemObjects.add(object);
        }
        // Set to the new list size, which is 26 after 25 cut objects and one box, so every class
        // just given is below it.
        PackingDataSource.problem.setClassCount(problemObjects.size());
    }
}
