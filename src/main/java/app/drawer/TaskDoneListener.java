/*
 * Single-method callback interface with a no-argument onTaskDone.
 */
package app.drawer;

public interface TaskDoneListener {
    void onTaskDone();
}
