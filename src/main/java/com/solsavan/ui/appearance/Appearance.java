/*
 * Declares an empty Appearance class in this package, with no members of its own.
 */
package com.solsavan.ui.appearance;

public class Appearance {
}
