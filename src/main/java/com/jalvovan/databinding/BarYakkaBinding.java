/*
 * Binds a LinearLayout-rooted bar layout holding four buttons into final fields;
 * ActivityYakkaNewBinding also uses its bind method to wrap that screen's footer. inflate inflates
 * the layout detached, attaches it to the parent only when asked, then calls bind. bind checks the
 * buttons in the order adopt, generic, itemname, zaikei, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class BarYakkaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button barAdopt;

  @NonNull
  public final Button barGeneric;

  @NonNull
  public final Button barItemname;

  @NonNull
  public final Button barZaikei;

  /**
   * Private so instances come only from bind, after every button has been found.
   */
  private BarYakkaBinding(@NonNull LinearLayout rootView, @NonNull Button barAdopt,
      @NonNull Button barGeneric, @NonNull Button barItemname, @NonNull Button barZaikei) {
    this.rootView = rootView;
    this.barAdopt = barAdopt;
    this.barGeneric = barGeneric;
    this.barItemname = barItemname;
    this.barZaikei = barZaikei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarYakkaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarYakkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_yakka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarYakkaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button barAdopt = ViewBindings.findChildViewById(rootView, R.id.bar_adopt);
      if (barAdopt == null) {
        id = R.id.bar_adopt;
        break missingId;
      }

      Button barGeneric = ViewBindings.findChildViewById(rootView, R.id.bar_generic);
      if (barGeneric == null) {
        id = R.id.bar_generic;
        break missingId;
      }

      Button barItemname = ViewBindings.findChildViewById(rootView, R.id.bar_itemname);
      if (barItemname == null) {
        id = R.id.bar_itemname;
        break missingId;
      }

      Button barZaikei = ViewBindings.findChildViewById(rootView, R.id.bar_zaikei);
      if (barZaikei == null) {
        id = R.id.bar_zaikei;
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other view type fails with
      // ClassCastException even when all four buttons exist.
      return new BarYakkaBinding((LinearLayout) rootView, barAdopt, barGeneric, barItemname,
          barZaikei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
