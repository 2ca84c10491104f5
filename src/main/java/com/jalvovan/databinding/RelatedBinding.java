/*
 * Binds the related layout, whose root is a LinearLayout holding an action-bar row, a list and a
 * title. inflate builds the views and passes the root to bind. bind looks up the three children in
 * order and returns a binding only when every one is present. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class RelatedBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts it to LinearLayout, so the related layout must have
   * that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutActionBar;

  @NonNull
  public final ListView relatedList;

  @NonNull
  public final TextView relatedTitle;

  /**
   * Private. Only bind calls it, after each child has been checked for null.
   */
  private RelatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutActionBar, @NonNull ListView relatedList,
      @NonNull TextView relatedTitle) {
    this.rootView = rootView;
    this.linearLayoutActionBar = linearLayoutActionBar;
    this.relatedList = relatedList;
    this.relatedTitle = relatedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout's root rather than parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.related, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is not found.
    int id;
    // The lookups run in this order, so when several views are missing, only the first one checked
    // is reported.
    missingId: {
      id = R.id.linearLayoutActionBar;
      LinearLayout linearLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.related_list;
      ListView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.related_title;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      return new RelatedBinding((LinearLayout) rootView, linearLayoutActionBar, relatedList,
          relatedTitle);
    }
    // For example, if linearLayoutActionBar is found but related_list is not, id is
    // R.id.related_list and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
