/*
 * Builds a label by joining the fixed prefix UnityScar with a given version.
 */
package app.scar;

import app.imaging.StringUtils;

public final class ScarLabel {
    public final String label;

    public ScarLabel(final String unityVersion) {
        label = StringUtils.concat("UnityScar", unityVersion);
    }
}
