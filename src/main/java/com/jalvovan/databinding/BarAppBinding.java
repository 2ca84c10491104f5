/*
 * Binds the bar_app layout, whose root is the app's AppBarLayout footer, to seven ImageButtons
 * from btn_data to btn_toc. Each inflate overload inflates the layout and passes the view to bind.
 * bind looks up the buttons one by one and returns a binding only when all seven are found;
 * otherwise it throws on the first missing button. Because the root is the footer itself, getRoot
 * gives the whole bar, which callers can show or hide as a unit.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

import app.view.AppBarLayout;

public final class BarAppBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton btnData;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnMark;

  @NonNull
  public final ImageButton btnStar;

  @NonNull
  public final ImageButton btnToc;

  private BarAppBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageButton btnData,
      @NonNull ImageButton btnEdit,
      @NonNull ImageButton btnHome,
      @NonNull ImageButton btnInfo,
      @NonNull ImageButton btnMark,
      @NonNull ImageButton btnStar,
      @NonNull ImageButton btnToc) {
    this.rootView = rootView;
    this.btnData = btnData;
    this.btnEdit = btnEdit;
    this.btnHome = btnHome;
    this.btnInfo = btnInfo;
    this.btnMark = btnMark;
    this.btnStar = btnStar;
    this.btnToc = btnToc;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the footer detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; with attachToParent true it must be non-null,
    // since the view is added to it by hand.
    View root = inflater.inflate(R.layout.bar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarAppBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, data, edit, home, info, mark, star, toc, and stop at
    // the first null; for example, if btn_info and btn_toc are both absent, id stays on btn_info
    // and the exception names it.
    missingId: {
      id = R.id.btn_data;
      ImageButton btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      ImageButton btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.btn_star;
      ImageButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btn_toc;
      ImageButton btnToc = ViewBindings.findChildViewById(rootView, id);
      if (btnToc == null) {
        break missingId;
      }

      // Reached only when all seven buttons were found, so every field of the binding is non-null;
      // the root is cast to AppBarLayout without a check.
      return new BarAppBinding((AppBarLayout) rootView, btnData, btnEdit, btnHome, btnInfo, btnMark, btnStar, btnToc);
    }
    // The missing view's numeric ID is turned into its resource name so the message identifies
    // which button the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
