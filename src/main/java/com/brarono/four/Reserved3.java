/*
 * Another empty final class, holding no members of its own.
 */
package com.brarono.four;

public final class Reserved3 {}
