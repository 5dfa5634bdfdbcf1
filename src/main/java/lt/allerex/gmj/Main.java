/*
 * Runs one optimisation from the command line. It loads the task class by name, lets the task
 * register its properties, applies the Name=value arguments to them and collects analyser classes,
 * then runs a random search for the given iteration count. It prints the best result, which is
 * what lastResult holds after finish. Each analyser is opened and prepared before the final result
 * fires, so analysers that subscribe in prepare receive it.
 */
package lt.allerex.gmj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.allerex.gmj.analysis.ResultFrame;
import lt.allerex.gmj.propertySheet.InvalidPropertyException;
import lt.allerex.gmj.propertySheet.PropertyManager;

/**
 * The optimiser's start: Main task iterations [Name=value ...] [analyser ...]. Short class names
 * are looked up in lt.allerex.gmj.tasks and lt.allerex.gmj.analysis.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        start(args, new ArrayList());
    }

    /**
     * Runs the task and opens the analysers into frames; gives the run's repository, or null when
     * a value is refused.
     */
    public static ResultRepository start(String[] args, List frames) throws Exception {
        AbstractTask task = (AbstractTask)Class.forName(className(args[0], "lt.allerex.gmj.tasks.")).newInstance();
        PropertyManager properties = new PropertyManager();
        task.customize(properties);
        List analyzers = new ArrayList();
        if (task instanceof TaskWithAnalyzers) {
            analyzers.addAll(Arrays.asList(((TaskWithAnalyzers)task).analyzers()));
        }
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0) {
                analyzers.add(Class.forName(className(args[i], "lt.allerex.gmj.analysis.")));
                continue;
            }
            try {
                // The split is at the first '=', so "a=b=c" sets property a to "b=c". A refused
                // name or value prints the reason and ends before any search runs.
                properties.set(args[i].substring(0, eq), args[i].substring(eq + 1));
            } catch (InvalidPropertyException e) {
                System.out.println(e.getMessage());
                return null;
            }
        }

        ResultRepository repository = new RandomSearch(Integer.parseInt(args[1])).run(task);
        System.out.println("Best point: " + Arrays.toString(repository.lastResult().point.x));
        System.out.println("Best value: " + repository.lastResult().value);

        for (int i = 0; i < analyzers.size(); i++) {
            ResultFrame frame = (ResultFrame)((Class)analyzers.get(i)).newInstance();
            frame.prepare(repository);
            frames.add(frame);
        }
        repository.fireFinalResult();
        return repository;
    }

    static String className(String name, String pkg) {
        // A name with no dot gets the package prefix: "Spectrum" with the analysis package becomes
        // lt.allerex.gmj.analysis.Spectrum, while a full name passes unchanged.
        return name.indexOf('.') < 0 ? pkg + name : name;
    }
}
