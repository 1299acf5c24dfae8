package app.taskapi;

import tasks.TaskSource;

/**
 * Producer side of a task under its Task API name; the work is done by tasks.TaskSource.
 */
public class TaskCompletionSource extends TaskSource {
}
