/*
 * Wraps a list_select_content row layout holding a checkbox, an icon and a title, and hands them
 * out as typed fields. The single-argument inflate delegates to the three-argument one, which
 * inflates and then calls bind. bind can also wrap an existing row view, and it checks the three
 * children in a fixed order, failing on the first one not found.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class ListSelectContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox listCheck;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView listTitle;

  private ListSelectContentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox listCheck,
      @NonNull ImageView listIcon, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listCheck = listCheck;
    this.listIcon = listIcon;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only provides layout params. When attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_select_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure path: each failed lookup breaks out with id still
    // naming that view.
    missingId: {
      // Lookups run checkbox, icon, then title, so if several are missing only the checkbox's id
      // is reported.
      id = R.id.list_check;
      CheckBox listCheck = ViewBindings.findChildViewById(rootView, id);
      if (listCheck == null) {
        break missingId;
      }

      id = R.id.list_icon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws.
      return new ListSelectContentBinding((LinearLayout) rootView, listCheck, listIcon, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
