/*
 * Comparator with two orders chosen by mode. Mode 0 sorts File objects newest first by
 * lastModified, and any other mode orders MaterialButtons of the toggle group passed as group.
 */
package app.listeners;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
  public final int mode;
  public final Object group;

  public ViewOrderComparator(Object group, int mode) {
    this.mode = mode;
    this.group = group;
  }

  // Mode 0 sorts files newest first, any other mode orders toggle group buttons
  @Override
  public final int compare(Object first, Object second) {
    switch (this.mode) {
      case 0:
        // A later timestamp returns -1 so it sorts first; e.g. 2000 against 1000 gives -1, and
        // equal times give 0.
        long lastModified = ((File) first).lastModified();
        File file = (File) second;
        if (lastModified > file.lastModified()) {
          return -1;
        }
        return ((File) first).lastModified() < file.lastModified() ? 1 : 0;
      default:
        MaterialButton firstButton = (MaterialButton) first;
        MaterialButton secondButton = (MaterialButton) second;
        // Boolean order puts false before true, so unchecked buttons come first and then unpressed
        // ones; ties fall back to each button's child index in the group.
        int order = Boolean.valueOf(firstButton.isChecked()).compareTo(Boolean.valueOf(secondButton.isChecked()));
        if (order == 0) {
          order = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
          if (order == 0) {
            ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.group;
            return Integer.valueOf(materialButtonToggleGroup.indexOfChild(firstButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(secondButton)));
          }
        }
        return order;
    }
  }
}
