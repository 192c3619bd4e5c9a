/*
 * Stand-in for yarolegovich's DSVOrientation: the scroll direction of the stand-in
 * DiscreteScrollView (only the horizontal one is used).
 */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    /**
     * The real enum also has VERTICAL.
     */
    HORIZONTAL
}
