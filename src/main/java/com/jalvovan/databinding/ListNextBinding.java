/*
 * Binds the list_next layout, a LinearLayout with one title TextView. inflate builds the tree and
 * defers to bind, which requires list_next_title. If it is missing, bind throws a
 * NullPointerException carrying its resource name; otherwise it returns a holder whose fields
 * never change.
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

public final class ListNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listNextTitle;

  private ListNextBinding(@NonNull LinearLayout rootView, @NonNull TextView listNextTitle) {
    this.rootView = rootView;
    this.listNextTitle = listNextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row stays detached and its root layout_ attributes are
   * not turned into layout params.
   */
  @NonNull
  public static ListNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Even with one view, the labeled block keeps the common error path: a break leaves id at
    // R.id.list_next_title for the message below.
    missingId: {
      id = R.id.list_next_title;
      TextView listNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (listNextTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ListNextBinding((LinearLayout) rootView, listNextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
