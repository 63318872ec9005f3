package com.xunlei.downloadlib.parameter;

/** Stand-in for the Thunder P2P SDK's task handle (not served by any registry): the task's id and url. */
public final class GetTaskId {
    public final long taskId;
    public final String url;

    public GetTaskId(long taskId, String url) {
        this.taskId = taskId;
        this.url = url;
    }
}
