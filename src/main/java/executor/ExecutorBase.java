/*
 * Abstract class that declares no members, so subclasses inherit nothing from it.
 */
package executor;

public abstract class ExecutorBase {

}
