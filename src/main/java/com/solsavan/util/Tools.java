package com.solsavan.util;

import java.util.Random;

/**
 * The one random source of the packer and of cut3D.
 */
public class Tools {
    public static Random random = new Random();
}
