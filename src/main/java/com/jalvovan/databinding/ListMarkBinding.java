/*
 * Binds the list_mark layout: a LinearLayout holding a plain View and a title TextView. inflate
 * builds the view tree and passes its root to bind, which looks up list_mark_mark, then
 * list_mark_title. bind either builds the final-field holder or throws a NullPointerException
 * naming the first id not found.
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

public final class ListMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View listMarkMark;

  @NonNull
  public final TextView listMarkTitle;

  private ListMarkBinding(@NonNull LinearLayout rootView, @NonNull View listMarkMark,
      @NonNull TextView listMarkTitle) {
    this.rootView = rootView;
    this.listMarkMark = listMarkMark;
    this.listMarkTitle = listMarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when list_mark_mark is present but list_mark_title is not,
    // the message built below names list_mark_title.
    missingId: {
      id = R.id.list_mark_mark;
      View listMarkMark = ViewBindings.findChildViewById(rootView, id);
      if (listMarkMark == null) {
        break missingId;
      }

      id = R.id.list_mark_title;
      TextView listMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (listMarkTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ListMarkBinding((LinearLayout) rootView, listMarkMark, listMarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
