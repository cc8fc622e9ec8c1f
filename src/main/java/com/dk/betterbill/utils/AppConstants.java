/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.dk.betterbill.utils;

public abstract class AppConstants {
}
