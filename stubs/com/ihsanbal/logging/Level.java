/*
 * Stands in for the Level enum of the LoggingInterceptor library (com.ihsanbal.logging), which is
 * not served on Maven Central: how much of each request and response LoggingInterceptor logs.
 */
package com.ihsanbal.logging;

public enum Level {
    /** Nothing. */
    NONE,
    /** Request line; response status, URL and time taken. */
    BASIC,
    /** BASIC plus the headers. */
    HEADERS,
    /** HEADERS plus the bodies. */
    BODY
}
