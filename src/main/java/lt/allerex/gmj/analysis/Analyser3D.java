/*
 * A result frame that, in prepare, takes the first five coordinates of the repository's last
 * result point and truncates them to ints. It hands them to a PluginManager, which stores them in
 * shared Settings, then runs that manager's fixed plugins and shows the frame. The observer
 * callbacks only print a word; finalResult also keeps the repository.
 */
package lt.allerex.gmj.analysis;

import com.plugin.PluginManager;

import lt.allerex.gmj.ResultRepository;

public class Analyser3D extends ResultFrame {
  private ResultRepository resultRep;
      
  public void newResult(ResultRepository repository) {
    System.out.println("new");
  }
  public void finalResult(ResultRepository repository) { 
        resultRep = repository;
        System.out.println("final");
  }
  public void newProgressResult(ResultRepository repository) {
    System.out.println("progress");
  }
  
  public void prepare(ResultRepository repository) {
    super.prepare(repository);  
    resultRep = repository;
    
    // The last point needs at least five coordinates; the int cast truncates, so 2.9 becomes 2.
    int byDimension = (int)resultRep.lastResult().point.x[0];
    int byVolume = (int)resultRep.lastResult().point.x[1];
    int byRatio = (int)resultRep.lastResult().point.x[2];
    int byMinMax = (int)resultRep.lastResult().point.x[3];
    int byRandom = (int)resultRep.lastResult().point.x[4];       
    
    results.addObserver(this);
      
    PluginManager pluginMan = new PluginManager(byDimension, byVolume, byRatio,byMinMax, byRandom);
    pluginMan.start();
    show();
    
  } 
  
  public Analyser3D() {     
    super("CutAnalyser");
  }
}
