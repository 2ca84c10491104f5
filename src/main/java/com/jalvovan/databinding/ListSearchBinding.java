/*
 * Wraps the list_search layout, a LinearLayout holding an icon and four text views. inflate
 * creates the view tree and forwards it to bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves all five children by ID before building the object, so a binding either
 * has every reference or is never created.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class ListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listSearchIcon;

  @NonNull
  public final TextView listSearchNombre;

  @NonNull
  public final TextView listSearchPreview;

  @NonNull
  public final TextView listSearchText;

  @NonNull
  public final TextView listSearchTitle;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ListSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView listSearchIcon,
      @NonNull TextView listSearchNombre, @NonNull TextView listSearchPreview,
      @NonNull TextView listSearchText, @NonNull TextView listSearchTitle) {
    this.rootView = rootView;
    this.listSearchIcon = listSearchIcon;
    this.listSearchNombre = listSearchNombre;
    this.listSearchPreview = listSearchPreview;
    this.listSearchText = listSearchText;
    this.listSearchTitle = listSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding to it happens separately, so the returned
    // root is the layout itself.
    View root = inflater.inflate(R.layout.list_search, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below, with id still naming the view that
    // was missing. Views are checked from icon to title, and the first absent one is reported.
    missingId: {
      id = R.id.list_search_icon;
      ImageView listSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (listSearchIcon == null) {
        break missingId;
      }

      id = R.id.list_search_nombre;
      TextView listSearchNombre = ViewBindings.findChildViewById(rootView, id);
      if (listSearchNombre == null) {
        break missingId;
      }

      id = R.id.list_search_preview;
      TextView listSearchPreview = ViewBindings.findChildViewById(rootView, id);
      if (listSearchPreview == null) {
        break missingId;
      }

      id = R.id.list_search_text;
      TextView listSearchText = ViewBindings.findChildViewById(rootView, id);
      if (listSearchText == null) {
        break missingId;
      }

      id = R.id.list_search_title;
      TextView listSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (listSearchTitle == null) {
        break missingId;
      }

      // Narrowing to LinearLayout throws ClassCastException if the root of the bound view is some
      // other type.
      return new ListSearchBinding((LinearLayout) rootView, listSearchIcon, listSearchNombre,
          listSearchPreview, listSearchText, listSearchTitle);
    }
    // Resolves the ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
