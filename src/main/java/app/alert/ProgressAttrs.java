/*
 * Holds a fixed array of five attribute resource IDs.
 */
package app.alert;

public abstract class ProgressAttrs {
    public static final int[] attrIds = new int[]{2130968979, 2130968980, 2130969144, 2130969598, 2130969854};
}
