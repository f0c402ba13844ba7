/*
 * Holds shared mutable static flags and a counter, starting false and zero.
 */
package com.brarono.four;

class State {
    static Boolean enabled = false;
    static Boolean visible = false;
    static Boolean ready = false;
    static Boolean active = false;
    static int count = 0;
    static boolean dirty = false;
}
