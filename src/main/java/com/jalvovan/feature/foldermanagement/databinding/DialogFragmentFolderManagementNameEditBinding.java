/*
 * Binds the folder-name edit dialog layout, a LinearLayout root with an EditText for the name and
 * a TextView title. inflate builds the tree detached and optionally attaches it, then bind looks
 * both views up in turn and stores them. The first view found missing aborts binding with a
 * NullPointerException naming its resource.
 */
package com.jalvovan.feature.foldermanagement.databinding;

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

import com.jalvovan.feature.foldermanagement.R;

public final class DialogFragmentFolderManagementNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText folderName;

  @NonNull
  public final TextView folderTitle;

  private DialogFragmentFolderManagementNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText folderName, @NonNull TextView folderTitle) {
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
  public static DialogFragmentFolderManagementNameEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFolderManagementNameEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_folder_management_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFolderManagementNameEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this block to the shared throw below, carrying the id that
    // failed. For example, if folder_name is found but folder_title is not, id equals
    // R.id.folder_title when the message is built.
    missingId: {
      id = R.id.folder_name;
      EditText folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // Checked after folder_name, so when both are missing only folder_name is reported.
      id = R.id.folder_title;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new DialogFragmentFolderManagementNameEditBinding((LinearLayout) rootView, folderName,
          folderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
