package download;

import java.util.Objects;

/** A download of the queue, kept by its url. */
public class TaskInfo {
    public String url;
    public String name;
    public int progress;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TaskInfo && Objects.equals(url, ((TaskInfo) obj).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
