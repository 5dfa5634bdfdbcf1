package com.solsavan.settings;

/**
 * The packing weights, in cut3D's order; equal until PluginManager or the -weights option sets them.
 */
public class Settings {
    public static int byDimension = 20;
    public static int byVolume = 20;
    public static int byRatio = 20;
    public static int byMinMax = 20;
    public static int byRandom = 20;
}
