package com.plugin;

/**
 * A part of the packer that PluginManager runs.
 */
public interface Plugin {
    public void run();
}
