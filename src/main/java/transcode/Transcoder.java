package transcode;

import resource.ResourceHandle;

import callback.BehaviorCallback;

public interface Transcoder {
    /**
     * Converts a resource handle, and may return the input unchanged.
     */
    ResourceHandle transcode(ResourceHandle resource, BehaviorCallback callback);
}
