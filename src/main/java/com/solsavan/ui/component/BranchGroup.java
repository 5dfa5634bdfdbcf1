/*
 * Declares an empty BranchGroup class in this package, with no members of its own.
 */
package com.solsavan.ui.component;

public class BranchGroup {
}
