package encoding;

/** Stand-in for a Glide internal: the options handed to Transformer.writeStreamToFile. */
public class TransformContext {
}
