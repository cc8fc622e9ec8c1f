/*
 * Abstract class holding one static noOp method that does nothing.
 */
package com.dk.betterbill.utils;

public abstract class ThreadUtils {

    public static void noOp() {

    }

}
