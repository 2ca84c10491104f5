/*
 * Binds the searchview layout: a FrameLayout root holding an action-bar row, an image, a result
 * list, a text input, a progress bar and a title. inflate turns the layout resource into views and
 * passes the root to bind. bind finds the six children by id, one after another, and returns the
 * binding only if all six exist. Callers then use the public fields directly. Because bind either
 * succeeds fully or throws, no field of a returned binding is null.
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

public final class SearchviewBinding implements ViewBinding {
  /**
   * The outermost view. bind casts it to FrameLayout, so the searchview layout must have that root
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutActionBar;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ListView searchList;

  /**
   * Declared as EditText, so the view under R.id.search_text must be an EditText or a subclass.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final ProgressBar searchViewProgressBar;

  @NonNull
  public final TextView searchViewTitle;

  /**
   * Private. Reached only from bind once every argument has been found non-null.
   */
  private SearchviewBinding(@NonNull FrameLayout rootView,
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
    // The same view that bind received. Adding it to a hierarchy brings all six bound children
    // along.
    return rootView;
  }

  @NonNull
  public static SearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it. Keeping the attach
    // flag false makes inflate return the root itself for bind.
    View root = inflater.inflate(R.layout.searchview, parent, false);
    // parent must be non-null when the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is not found.
    int id;
    // The six lookups run in a fixed order. The first one that returns null ends the block early
    // and skips the rest.
    missingId: {
      id = R.id.linearLayoutActionBar;
      LinearLayout linearLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.search_image;
      // A null result means the id is absent under rootView. A view of another type under this id
      // throws ClassCastException at the assignment instead.
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_list;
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

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new SearchviewBinding((FrameLayout) rootView, linearLayoutActionBar, searchImage,
          searchList, searchText, searchViewProgressBar, searchViewTitle);
    }
    // id is the id of the failed lookup. If the first three views exist but search_text does not,
    // the message ends with search_text's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
