/*
 * Declares an abstract class that has no fields or methods.
 */
package com.dk.betterbill.utils;

public abstract class BaseUtils {
}
