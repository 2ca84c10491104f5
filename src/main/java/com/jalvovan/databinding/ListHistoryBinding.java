/*
 * Binds a LinearLayout-rooted history row with an icon, an inner LinearLayout and three TextViews
 * into final fields. Both inflate overloads end in bind, after inflating detached and optionally
 * adding the root to a parent. bind looks up the five children in the order icon, layout2, page,
 * preview2, title2, and throws a NullPointerException naming the first that is missing, so a
 * returned binding never has a null field.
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

public final class ListHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listHistoryIcon;

  /**
   * An inner container distinct from rootView, found by id under the root rather than being the
   * root itself.
   */
  @NonNull
  public final LinearLayout listHistoryLayout2;

  @NonNull
  public final TextView listHistoryPage;

  @NonNull
  public final TextView listHistoryPreview2;

  @NonNull
  public final TextView listHistoryTitle2;

  private ListHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView listHistoryIcon,
      @NonNull LinearLayout listHistoryLayout2, @NonNull TextView listHistoryPage,
      @NonNull TextView listHistoryPreview2, @NonNull TextView listHistoryTitle2) {
    this.rootView = rootView;
    this.listHistoryIcon = listHistoryIcon;
    this.listHistoryLayout2 = listHistoryLayout2;
    this.listHistoryPage = listHistoryPage;
    this.listHistoryPreview2 = listHistoryPreview2;
    this.listHistoryTitle2 = listHistoryTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup sets id and breaks out of this labeled block to the throw below; only
    // complete success returns from inside it.
    missingId: {
      ImageView listHistoryIcon = ViewBindings.findChildViewById(rootView, R.id.list_history_icon);
      if (listHistoryIcon == null) {
        id = R.id.list_history_icon;
        break missingId;
      }

      // The view with this id must be a LinearLayout; the assignment casts the found view, so a
      // view of another type fails with ClassCastException here.
      LinearLayout listHistoryLayout2 = ViewBindings.findChildViewById(rootView, R.id.list_history_layout2);
      if (listHistoryLayout2 == null) {
        id = R.id.list_history_layout2;
        break missingId;
      }

      TextView listHistoryPage = ViewBindings.findChildViewById(rootView, R.id.list_history_page);
      if (listHistoryPage == null) {
        id = R.id.list_history_page;
        break missingId;
      }

      TextView listHistoryPreview2 = ViewBindings.findChildViewById(rootView, R.id.list_history_preview2);
      if (listHistoryPreview2 == null) {
        id = R.id.list_history_preview2;
        break missingId;
      }

      TextView listHistoryTitle2 = ViewBindings.findChildViewById(rootView, R.id.list_history_title2);
      if (listHistoryTitle2 == null) {
        id = R.id.list_history_title2;
        break missingId;
      }

      return new ListHistoryBinding((LinearLayout) rootView, listHistoryIcon, listHistoryLayout2,
          listHistoryPage, listHistoryPreview2, listHistoryTitle2);
    }
    // Turns the failing id into a readable name, such as <package>:id/list_history_page, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
