/*
 * Binds the view_search layout, a FrameLayout root holding a bar layout, an image, a text field, a
 * list, a progress bar and a title. inflate creates the tree and forwards it to bind, which can
 * also wrap a view inflated elsewhere. bind resolves all six children by ID in that order and
 * builds the object only when every one is found.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class ViewSearchBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the row layouts, and returned as such
   * by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutActionBar;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ProgressBar searchViewProgressBar;

  @NonNull
  public final TextView searchViewTitle;

  /**
   * Called only from bind after all six lookups have succeeded, so every field is set.
   */
  private ViewSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutActionBar, @NonNull ImageView searchImage,
      @NonNull ListView searchList, @NonNull EditText searchText,
      @NonNull ProgressBar searchViewProgressBar, @NonNull TextView searchViewTitle) {
    this.rootView = rootView;
    this.linearLayoutActionBar = linearLayoutActionBar;
    this.searchImage = searchImage;
    this.searchList = searchList;
    this.searchText = searchText;
    this.searchViewProgressBar = searchViewProgressBar;
    this.searchViewTitle = searchViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters. Attachment is done by hand, so the returned root is
    // always the FrameLayout.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block to the throw below, with id still holding the missing ID.
    // Because checks run in order, an absent bar layout is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.linearLayoutActionBar;
      // This ID is camelCase in the resources while the others use underscores; the lookup uses it
      // as it stands.
      LinearLayout linearLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_list;
      // The found view is cast to ListView. A different class under search_list throws
      // ClassCastException instead of the missing-view error.
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_view_progress_bar;
      ProgressBar searchViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchViewProgressBar == null) {
        break missingId;
      }

      id = R.id.search_view_title;
      TextView searchViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchViewTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewSearchBinding((FrameLayout) rootView, linearLayoutActionBar, searchImage,
          searchList, searchText, searchViewProgressBar, searchViewTitle);
    }
    // Maps the ID to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
