/*
 * Binds a LinearLayout-rooted dialog layout, with an EditText for a folder name and a TextView
 * title, into final fields. The inflate overloads inflate the layout unattached, optionally add it
 * to a parent, and defer to bind, which resolves folder_name and then folder_title and throws on
 * the first one missing.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class FolderEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText folderName;

  @NonNull
  public final TextView folderTitle;

  private FolderEditDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText folderName,
      @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.folderTitle = folderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing parent still lets its layout
    // parameters apply to the root, while the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.folder_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText folderName = ViewBindings.findChildViewById(rootView, R.id.folder_name);
      if (folderName == null) {
        id = R.id.folder_name;
        break missingId;
      }

      // Reached only once folder_name exists, so a missing title is reported on its own.
      TextView folderTitle = ViewBindings.findChildViewById(rootView, R.id.folder_title);
      if (folderTitle == null) {
        id = R.id.folder_title;
        break missingId;
      }

      return new FolderEditDialogBinding((LinearLayout) rootView, folderName, folderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
