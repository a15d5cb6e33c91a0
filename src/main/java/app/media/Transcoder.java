package app.media;

import transform.TransformContext;

import app.dispatch.Resource;

/**
 * Implementations may recycle the passed resource, so callers should not use it afterwards.
 */
public interface Transcoder {
  /**
   * Converts a decoded {@link Resource} into a {@link Resource} of another type.
   *
   * @param resource The {@link Resource} of decoded data to transcode.
   */
  Resource transcode(Resource resource, TransformContext context);
}
