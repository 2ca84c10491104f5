/*
 * Binds a LinearLayout-rooted row layout with an edit icon, a folder icon and a folder title into
 * final fields. inflate inflates it detached, attaches it when requested, and hands it to bind.
 * bind finds edit_icon, folder_icon and folder_title in that order and throws a
 * NullPointerException naming the first one absent, so a returned binding has all three set.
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

public final class ListFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView folderTitle;

  private ListFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull ImageView folderIcon, @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.folderIcon = folderIcon;
    this.folderTitle = folderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams of that parent type,
    // while the root is added only by the explicit addView.
    View root = inflater.inflate(R.layout.list_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView editIcon = ViewBindings.findChildViewById(rootView, R.id.edit_icon);
      if (editIcon == null) {
        id = R.id.edit_icon;
        break missingId;
      }

      ImageView folderIcon = ViewBindings.findChildViewById(rootView, R.id.folder_icon);
      if (folderIcon == null) {
        id = R.id.folder_icon;
        break missingId;
      }

      // folder_title is the same R.id field used by FolderEditDialogBinding, but the lookup is
      // made under this row's root, so only a view in this tree is found.
      TextView folderTitle = ViewBindings.findChildViewById(rootView, R.id.folder_title);
      if (folderTitle == null) {
        id = R.id.folder_title;
        break missingId;
      }

      return new ListFolderBinding((LinearLayout) rootView, editIcon, folderIcon, folderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
