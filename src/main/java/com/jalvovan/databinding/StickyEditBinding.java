/*
 * Binds the sticky_edit layout: a LinearLayout root with a close image, two titles and a text
 * input. inflate builds the view tree and hands its root to bind. bind looks up the four children
 * in order and returns the binding only when each one exists. When a child is missing, bind throws
 * an exception naming the first id it failed to find.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class StickyEditBinding implements ViewBinding {
  /**
   * The outermost view. bind casts it to LinearLayout, so the sticky_edit layout must have that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its id, R.id.Close.
   */
  @NonNull
  public final ImageView Close;

  @NonNull
  public final TextView contentsTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView stickyEditTitle;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private StickyEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView Close,
      @NonNull TextView contentsTitle, @NonNull EditText editText,
      @NonNull TextView stickyEditTitle) {
    this.rootView = rootView;
    this.Close = Close;
    this.contentsTitle = contentsTitle;
    this.editText = editText;
    this.stickyEditTitle = stickyEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout's root for bind. Passing parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.sticky_edit, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyEditBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is not found.
    int id;
    // Order matters for the message: Close is checked first and sticky_edit_title last.
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.contents_title;
      TextView contentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitle == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.sticky_edit_title;
      TextView stickyEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickyEditTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new StickyEditBinding((LinearLayout) rootView, Close, contentsTitle, editText,
          stickyEditTitle);
    }
    // For example, if Close and contents_title are found but edit_text is not, id is
    // R.id.edit_text and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
