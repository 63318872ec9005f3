package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Thunder P2P SDK's task helper (not served by any registry): it keeps the
 * running tasks by id; removeTask stops and removes one, as the app's ActionTask 15 calls.
 */
public final class XLTaskHelper {
    public final Map<Long, GetTaskId> tasks = new LinkedHashMap<>();

    public GetTaskId addTask(String url) {
        GetTaskId task = new GetTaskId(tasks.size() + 1, url);
        tasks.put(task.taskId, task);
        return task;
    }

    public static void removeTask(XLTaskHelper helper, GetTaskId task) {
        helper.tasks.remove(task.taskId);
    }
}
