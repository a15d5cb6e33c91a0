package app.imaging;

/**
 * String joins used for SQL LIKE patterns and labels.
 */
public final class StringUtils {

    /**
     * Puts the wildcards around the text, e.g. ("%", "DCIM/App", "%") gives "%DCIM/App%".
     */
    public static String buildLikePattern(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    public static String concat(String first, String second) {
        // Plain concatenation; a null argument becomes the text "null".
        return first + second;
    }
}
