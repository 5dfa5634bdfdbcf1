package lt.allerex.gmj;

/**
 * A task that brings its own analyser windows (ResultFrame classes).
 */
public interface TaskWithAnalyzers {
    Class[] analyzers() throws ClassNotFoundException;
}
