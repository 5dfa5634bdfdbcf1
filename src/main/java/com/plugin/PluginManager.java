/*
 * Loads plugins from the subfolders of a "plugins" folder, applies command-line options to the
 * registered Parameter objects, and then runs the plugins from highest to lowest priority. main
 * works in three stages. First it instantiates the "main" class named in each folder's
 * plugin.properties. Next it walks the arguments, where each option takes the values that follow
 * it and runs process at once. Last it sorts the plugins and runs them. The static parameters map
 * is shared by registerParam, main and printHelpScreen, and is only looked up while arguments are
 * parsed.
 */
package com.plugin;

import com.solsavan.settings.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PluginManager extends java.applet.Applet
{
    public static final String PARAM_PREFIX = "-";
    
    /**
     * Copies the five values into static Settings fields, so every reader of Settings sees them,
     * and the next PluginManager overwrites them.
     */
    public PluginManager(int byDimension, int byVolume, int byRatio, int byMinMax, int byRandom){
        Settings.byDimension = byDimension;
        Settings.byVolume = byVolume;
        Settings.byRatio = byRatio;
        Settings.byMinMax = byMinMax;
        Settings.byRandom = byRandom;
    }
    
    //<name, Parameter>
    private static Map parameters = new HashMap();
    
    /**
     * Keyed by name, so registering a second parameter with the same name replaces the first.
     */
    public static void registerParam(Parameter param){
        parameters.put(param.getName(), param);
    }
    
    /**
     * compareTo reverses the usual order so that sorting puts higher priorities first: priorities
     * 1, 5, 3 sort as 5, 3, 1.
     */
    private static class PluginEntry implements Comparable{
        Plugin plugin;
        int priority;
        
        public PluginEntry(Plugin plugin, int priority){
            this.plugin = plugin;
            this.priority = priority;
        }
        
        public int compareTo(Object obj){
            int otherPriority = ((PluginEntry)obj).priority;
            if (priority < otherPriority){
                return 1;
            }else if (priority > otherPriority){
                return -1;
            }else{
                return 0;
            }
        }
        
        public Plugin getPlugin(){
            return plugin;
        }
    }
    
    /**
     * Runs three fixed plugins in this order, without the folder scan or the priority sort used by
     * main.
     */
    public void start(){
        new plugins.GenByCutting.GenByCutting().run();
        new plugins.ManualDataEntry.ManualDataEntry().run();
        new plugins.GUI.GUI().run();
    }
    
    public static void main(String[] args){
        try{
            //PluginEntry[]
            List plugins = new ArrayList();
            
            //cia parenkami visi folderiai is direktorijos "plugins"
            File[] plFiles = (new File("plugins")).listFiles();
            // Without a plugins folder listFiles gives null, and no plugin loads.
            for (int i = 0; plFiles != null && i < plFiles.length; i++){
                // Plain files are skipped, and so is a folder without plugin.properties, with no
                // message.
                if (plFiles[i].isDirectory()){
                    try{
                        Properties prop = new Properties();
                        File propFile = new File(plFiles[i].getAbsolutePath()+File.separator+"plugin.properties");
                        if (propFile.exists()){
                            FileInputStream in = new FileInputStream(propFile);
                            try{
                                prop.load(in);
                            }finally{
                                in.close();
                            }
                            
                            // A missing "main" property, a class that cannot be loaded or created,
                            // or a missing or non-numeric "priority" throws here. The catch below
                            // prints it and only this folder is skipped. An object that is not a
                            // Plugin is dropped without a message.
                            String mainClassName = prop.getProperty("main");
                            Class mainClass = Class.forName(mainClassName);
                            Object mainObj = mainClass.newInstance();
                            if (mainObj instanceof Plugin){
                                plugins.add(new PluginEntry((Plugin)mainObj, Integer.parseInt(prop.getProperty("priority"))));
                            }
                        }
                    }catch(Exception ex){
                        System.out.println("Exception occured while loading plugins: "+ex);
                        ex.printStackTrace();
                    }
                }
            }
            
            //parkomandinamos eilutes apdorojimas
            for (int i = 0; i < args.length; ){
                // i moves inside the body: 1 for the option name plus getArgCount for its values.
                String arg = args[i];
                //jei rastas nezinomas parametras:
                if (!arg.startsWith(PARAM_PREFIX)){
                    throw new Exception("Invalid option '"+arg+"'.\nOption must start with '"+PARAM_PREFIX+"'.");
                }else{ //teisingas formatas
                    arg = arg.substring(PARAM_PREFIX.length());
                    if (arg.equals("help")){
                        printHelpScreen(parameters, System.out);
                        // The empty exception ends main after the help text, so no plugin runs;
                        // the outer catch prints an empty line.
                        throw new Exception("");
                    }
                    Parameter par = (Parameter)parameters.get(arg);
                    if (par == null){
                        throw new Exception("Unknown option '"+PARAM_PREFIX+arg+"'.\nUse option '-help' to see all available options.");
                    }
                    i++;
                    //patikrinam, ar pakankamai parametro reiksmes
                    if (args.length-i < par.getArgCount()){
                        throw new Exception("Not enougth arguments for option '"+arg+"'");
                    }
                    for (int j = 0; j < par.getArgCount(); j++, i++){
                        par.setArg(args[i], j);
                    }
                    // Options are processed in command-line order, before any plugin runs. A
                    // repeated option overwrites its slots and runs process again.
                    par.process();
                }
            }
            
            //surusiuojami plaginai pagal ju prioritetus
            Collections.sort(plugins);
            // Equal priorities keep their load order, because Collections.sort is stable; that
            // order comes from listFiles, which guarantees none.
            while (plugins.size() > 0){
                ((PluginEntry)plugins.remove(0)).getPlugin().run();
            }
        }catch(Exception ex){
            // An exception from parsing, from process or from a plugin's run ends main with just
            // its message, and the plugins after it are not run.
            System.out.println(ex.getMessage());
        }
    }
    
    private static void printHelpScreen(Map parameters, PrintStream out){
        out.println("Packer v0.04");
        out.println("USAGE: java "+PluginManager.class.getName()+" [options...]");
        out.println("Available options:");
        // HashMap iteration order, so options are listed in no fixed order.
        for (Iterator it = parameters.keySet().iterator(); it.hasNext();){
            Parameter par = (Parameter)parameters.get(it.next());
            out.print("\t"+PARAM_PREFIX+par.getName());
            for (int i = 0; i < par.getArgCount(); i++){
                out.print(" "+par.getArgName(i));
            }
            out.println("\n\t\t"+par.getDescription());
        }
    }
}
