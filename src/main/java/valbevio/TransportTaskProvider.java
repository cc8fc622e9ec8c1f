/*
 * Interface that exposes one untyped Play services Task through getTask.
 */
package valbevio;

import com.google.android.gms.tasks.Task;

public interface TransportTaskProvider {
    Task getTask();
}
