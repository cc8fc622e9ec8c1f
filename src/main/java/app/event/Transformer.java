/*
 * Maps one untyped value to another, such as a payload before encoding.
 */
package app.event;

public interface Transformer {
    Object apply(Object value);
}
