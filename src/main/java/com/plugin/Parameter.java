/*
 * Represents one command-line option: a name, a fixed number of value slots and a description
 * pattern. Subclasses read the filled slots in process. The slot array is sized from argCount when
 * the option is built, so getArg and setArg take indices 0 to argCount-1.
 */
package com.plugin;

import java.text.MessageFormat;

public abstract class Parameter{
    private String name;
    private int argCount;
    private String description;
    private String[] args;
    private String[] argNames;
    
    public Parameter(String name, int argCount, String[] argNames, String description){
        this.name = name;
        this.argCount = argCount;
        this.argNames = argNames;
        this.description = description;
        args = new String[argCount];
    }
    
    public String getName(){
        return name;
    }
    
    public int getArgCount(){
        return argCount;
    }
    
    public String getDescription(){
        // MessageFormat puts the argument names into {0}, {1} and so on in the description.
        return MessageFormat.format(description, argNames);
    }
    
    public String getArgName(int i){
        return argNames[i];
    }
    
    public String getArg(int i){
        return args[i];
    }
    
    public void setArg(String str, int i){
        args[i] = str;
    }
    
    public abstract void process() throws Exception;
}
