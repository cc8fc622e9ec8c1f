/*
 * Declares an abstract class with no members; it holds no configuration.
 */
package com.dk.betterbill.utils;

public abstract class ConfigHelper {
}
