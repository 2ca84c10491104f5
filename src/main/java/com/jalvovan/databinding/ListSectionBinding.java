/*
 * Binds the list_section layout, a LinearLayout root with a single title text view. Both inflate
 * overloads end in bind, which resolves that one child by ID and builds the object.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class ListSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listSectionTitle;

  private ListSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView listSectionTitle) {
    this.rootView = rootView;
    this.listSectionTitle = listSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception below can only report list_section_title. The labeled
    // block keeps the same shape as bindings with several views.
    missingId: {
      id = R.id.list_section_title;
      // Searches only below the root, so the title must be a descendant, not the root view.
      TextView listSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listSectionTitle == null) {
        break missingId;
      }

      return new ListSectionBinding((LinearLayout) rootView, listSectionTitle);
    }
    // Gives the ID's resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
