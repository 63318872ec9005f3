package events;

/** Receives one log message with its level and tag. */
public interface LogSink {
    void logMessage(int level, String tag, String msg);
}
