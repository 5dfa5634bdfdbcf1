package lt.allerex.gmj.analysis;

import javax.swing.JFrame;

import lt.allerex.gmj.ResultObserver;
import lt.allerex.gmj.ResultRepository;

/**
 * Base of the analyser windows: prepare hands them the repository of a run.
 */
public abstract class ResultFrame extends JFrame implements ResultObserver {
    protected ResultRepository results;

    public ResultFrame(String title) {
        super(title);
        setSize(640, 480);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void prepare(ResultRepository repository) {
        results = repository;
    }
}
