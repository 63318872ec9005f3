package app.error;

/** A task's failure whose message is shown to the user as the result's error. */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
