/*
 * Declares an abstract class with no fields or methods.
 */
package com.dk.betterbill.utils;

public abstract class ResultHolder {
}
