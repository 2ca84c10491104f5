/*
 * Binds a LinearLayout-rooted layout holding an EditText and a MyToolbar to two public final
 * fields plus the root. Both inflate overloads inflate the layout without attaching, optionally
 * add it to the given parent, and pass it to bind, which looks up each child by id and fails fast
 * with a NullPointerException naming the first absent id.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

import common.view.MyToolbar;

public final class ActivityMemoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText memoEdit;

  @NonNull
  public final MyToolbar memoEditToolbar;

  private ActivityMemoEditBinding(@NonNull LinearLayout rootView, @NonNull EditText memoEdit,
      @NonNull MyToolbar memoEditToolbar) {
    this.rootView = rootView;
    this.memoEdit = memoEdit;
    this.memoEditToolbar = memoEditToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoEditBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id holding the missing view's resource id; only full
    // success returns from inside it. The edit field is checked first, so if both views are absent
    // the message names memo_edit.
    missingId: {
      EditText memoEdit = ViewBindings.findChildViewById(rootView, R.id.memo_edit);
      if (memoEdit == null) {
        id = R.id.memo_edit;
        break missingId;
      }

      MyToolbar memoEditToolbar = ViewBindings.findChildViewById(rootView, R.id.memo_edit_toolbar);
      if (memoEditToolbar == null) {
        id = R.id.memo_edit_toolbar;
        break missingId;
      }

      return new ActivityMemoEditBinding((LinearLayout) rootView, memoEdit, memoEditToolbar);
    }
    // getResourceName turns the numeric id into its readable resource name, like
    // <package>:id/memo_edit_toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
