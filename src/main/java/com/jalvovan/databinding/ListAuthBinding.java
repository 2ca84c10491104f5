/*
 * Binds one row of the list_auth layout: a LinearLayout holding a CheckBox, an ImageView, a
 * TextView and a RadioButton. Either inflate overload builds the row and passes its root to bind.
 * bind looks up the four children in a fixed order and builds the holder only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id. Fields are final, so a
 * holder keeps pointing at the views found at bind time.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

/**
 * The constructor is private and called only from bind, so every instance has all four child
 * fields non-null.
 */
public final class ListAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox listAuthCheck;

  @NonNull
  public final ImageView listAuthIcon;

  @NonNull
  public final TextView listAuthTitle;

  @NonNull
  public final RadioButton listAuthValidFlg;

  private ListAuthBinding(@NonNull LinearLayout rootView, @NonNull CheckBox listAuthCheck,
      @NonNull ImageView listAuthIcon, @NonNull TextView listAuthTitle,
      @NonNull RadioButton listAuthValidFlg) {
    this.rootView = rootView;
    this.listAuthCheck = listAuthCheck;
    this.listAuthIcon = listAuthIcon;
    this.listAuthTitle = listAuthTitle;
    this.listAuthValidFlg = listAuthValidFlg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows inflated with a parent get layout params from it but stay detached unless
    // attachToParent is true; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id assignment precedes its lookup, so after a break id names the missing view; with the
    // check box present but the icon absent, the message names list_auth_icon.
    missingId: {
      id = R.id.list_auth_check;
      CheckBox listAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (listAuthCheck == null) {
        break missingId;
      }

      id = R.id.list_auth_icon;
      ImageView listAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (listAuthIcon == null) {
        break missingId;
      }

      id = R.id.list_auth_title;
      TextView listAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (listAuthTitle == null) {
        break missingId;
      }

      id = R.id.list_auth_valid_flg;
      RadioButton listAuthValidFlg = ViewBindings.findChildViewById(rootView, id);
      if (listAuthValidFlg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ListAuthBinding((LinearLayout) rootView, listAuthCheck, listAuthIcon,
          listAuthTitle, listAuthValidFlg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
