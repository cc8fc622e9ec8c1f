/*
 * Interface for any object that reports a string name through getName.
 */
package naming;

public interface Named {
    String getName();
}
