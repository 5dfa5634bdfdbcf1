/*
 * Replaces PackingDataSource.problem with the problem cut3D builds from a length x width x height
 * container and the given times value. The registered -cut handler must run before run for its
 * four values to count; otherwise the defaults 1000, 500, 500 and 2 are used.
 */
package plugins.GenByCutting;

import com.plugin.Parameter;
import com.plugin.Plugin;
import com.plugin.PluginManager;
import com.solsavan.data.PackingDataSource;

import lt.allerex.gmj.tasks.cut3D;

/**
 * Makes the problem by cutting a container into objects, as cut3D does.
 */
public class GenByCutting implements Plugin {
    protected int length = 1000;
    protected int width = 500;
    protected int height = 500;
    protected int times = 2;

    public GenByCutting() {
        PluginManager.registerParam(new Parameter("cut", 4, new String[] {"length", "width", "height", "times"},
            "cuts a container of {0} x {1} x {2} into 5^({3}+1) objects (1000 500 500 2 by default)") {
            public void process() throws Exception {
                length = Integer.parseInt(getArg(0));
                width = Integer.parseInt(getArg(1));
                height = Integer.parseInt(getArg(2));
                times = Integer.parseInt(getArg(3));
            }
        });
    }

    public void run() {
        PackingDataSource.problem = new cut3D(length, width, height, times).getProblem();
    }
}
