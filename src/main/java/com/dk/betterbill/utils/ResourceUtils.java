/*
 * Declares an empty abstract class; it contains no members.
 */
package com.dk.betterbill.utils;

public abstract class ResourceUtils {
}
