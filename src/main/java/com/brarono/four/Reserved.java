/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarono.four;

public final class Reserved {}
