/*
 * Sets a swipe-dismiss behavior's fields from fixed values: the start-to-end direction constant,
 * then 0.1 and 0.6, each clamped into the 0 to 1 range before it is stored.
 */
package app.behavior;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissSetup {
    public SwipeDismissSetup(SwipeDismissBehavior swipe) {
        swipe.d = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;

        float sensitivity = 0.1f;
        float minSensitivity = Math.min(Math.max(0.0f, sensitivity), 1.0f);

        swipe.f = minSensitivity;

        float dragDismissThreshold = 0.6f;

        float clampedThreshold = Math.min(Math.max(0.0f, dragDismissThreshold), 1.0f);

        swipe.g = clampedThreshold;
    }
}
