/*
 * Declares an empty Color3f class in this package, with no members of its own.
 */
package com.solsavan.ui.component;

public class Color3f {
}
