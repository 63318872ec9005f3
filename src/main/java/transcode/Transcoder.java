/*
 * Narrows Glide's ResourceTranscoder to a single transcode method working on raw Resource values.
 */
package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public interface Transcoder extends ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
