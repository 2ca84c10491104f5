/*
 * Binds the list_simple layout, a LinearLayout row holding a check box, an icon, a radio button
 * and a title. inflate creates the row and passes it to bind. bind finds the four children by ID
 * in that order and builds the object only when all are present, otherwise it throws naming the
 * first absent one.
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

public final class ListSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox listSimpleCheck;

  @NonNull
  public final ImageView listSimpleIcon;

  @NonNull
  public final RadioButton listSimpleRadio;

  @NonNull
  public final TextView listSimpleTitle;

  /**
   * Only bind reaches this, with four non-null views.
   */
  private ListSimpleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox listSimpleCheck,
      @NonNull ImageView listSimpleIcon, @NonNull RadioButton listSimpleRadio,
      @NonNull TextView listSimpleTitle) {
    this.rootView = rootView;
    this.listSimpleCheck = listSimpleCheck;
    this.listSimpleIcon = listSimpleIcon;
    this.listSimpleRadio = listSimpleRadio;
    this.listSimpleTitle = listSimpleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters, and attaching is a separate step, so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw, leaving id set to the view that was not found.
    missingId: {
      id = R.id.list_simple_check;
      // The found view is cast to CheckBox. A view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      CheckBox listSimpleCheck = ViewBindings.findChildViewById(rootView, id);
      if (listSimpleCheck == null) {
        break missingId;
      }

      id = R.id.list_simple_icon;
      ImageView listSimpleIcon = ViewBindings.findChildViewById(rootView, id);
      if (listSimpleIcon == null) {
        break missingId;
      }

      id = R.id.list_simple_radio;
      RadioButton listSimpleRadio = ViewBindings.findChildViewById(rootView, id);
      if (listSimpleRadio == null) {
        break missingId;
      }

      id = R.id.list_simple_title;
      TextView listSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (listSimpleTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListSimpleBinding((LinearLayout) rootView, listSimpleCheck, listSimpleIcon,
          listSimpleRadio, listSimpleTitle);
    }
    // Converts the ID to its resource name, for example one ending in id/list_simple_radio when
    // the radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
