/*
 * Producer side of a task: it owns one TaskImpl, completes it through setResult or setException,
 * and hands it out as a Task through getTask.
 */
package tasks;

import app.task.TaskImpl;
import app.taskapi.Task;

public class TaskSource {
    public final TaskImpl task;

    public TaskSource()
    {
        task = new TaskImpl();
    }

    public void setException(Exception exception)
    {
        task.setException(exception);
    }

    public void setResult(Object result)
    {
        task.setResult(result);
    }

    public Task getTask()
    {
        return task;
    }
}
