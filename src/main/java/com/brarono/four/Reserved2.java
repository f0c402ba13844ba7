/*
 * Empty final class; it defines no state and no behavior.
 */
package com.brarono.four;

public final class Reserved2 {}
