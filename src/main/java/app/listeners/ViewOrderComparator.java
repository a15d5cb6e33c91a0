package app.listeners;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.Comparator;

/**
 * The mode picks the element type: File for mode 0, MaterialButton otherwise. The group is only
 * read in button mode.
 */
public final class ViewOrderComparator implements Comparator {
  public final int mode;
  public final Object group;

  public ViewOrderComparator(Object obj, int mode) {
    this.mode = mode;
    this.group = obj;
  }

  // Mode 0 sorts files newest first, any other mode orders toggle group buttons
  @Override
  public final int compare(Object first, Object second) {
    Object group = this.group;
    switch (this.mode) {
      case 0:
        long lastModified = ((File) first).lastModified();
        File file = (File) second;
        // A newer lastModified sorts first and equal times compare as 0. For example, 2000 against
        // 1000 gives -1.
        if (lastModified > file.lastModified()) {
          return -1;
        }
        return ((File) first).lastModified() < file.lastModified() ? 1 : 0;
      default:
        MaterialButton materialButton = (MaterialButton) first;
        MaterialButton materialButton2 = (MaterialButton) second;
        // Boolean order puts false before true. Unchecked buttons come first, then unpressed ones,
        // then ties fall back to child index in the group.
        int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
        if (compareTo == 0) {
          compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
          if (compareTo == 0) {
            ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) group;
            return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
          }
        }
        return compareTo;
    }
  }
}
