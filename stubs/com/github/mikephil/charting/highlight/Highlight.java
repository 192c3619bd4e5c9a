/*
 * Stand-in for MPAndroidChart's Highlight: the touched point that the stand-in LineChart hands to
 * its marker with the touched entry; it carries nothing that the app reads.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
