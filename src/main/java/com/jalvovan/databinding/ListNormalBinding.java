/*
 * Holds typed references to the views of the list_normal layout, whose root is a LinearLayout.
 * Callers get an instance either from one of the two inflate methods or by passing an already
 * inflated view to bind. Both routes end in bind, which finds fifteen child views by ID and hands
 * them, with the root, to the private constructor. After that the object only stores these
 * references, and getRoot returns the view to place on screen.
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

public final class ListNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listNewDrugDisclosure;

  @NonNull
  public final TextView listNewDrugTitle;

  @NonNull
  public final ImageView listNormalDrag;

  @NonNull
  public final ImageView listNormalIcon;

  @NonNull
  public final LinearLayout listNormalLayout1;

  @NonNull
  public final LinearLayout listNormalLayout2;

  @NonNull
  public final LinearLayout listNormalLayout3;

  @NonNull
  public final TextView listNormalParent3;

  @NonNull
  public final TextView listNormalPrefix1;

  @NonNull
  public final TextView listNormalPrefix2;

  @NonNull
  public final TextView listNormalPreview2;

  @NonNull
  public final TextView listNormalPreview3;

  @NonNull
  public final TextView listNormalTitle1;

  @NonNull
  public final TextView listNormalTitle2;

  @NonNull
  public final TextView listNormalTitle3;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built instance is null.
   */
  private ListNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listNewDrugDisclosure, @NonNull TextView listNewDrugTitle,
      @NonNull ImageView listNormalDrag, @NonNull ImageView listNormalIcon,
      @NonNull LinearLayout listNormalLayout1, @NonNull LinearLayout listNormalLayout2,
      @NonNull LinearLayout listNormalLayout3, @NonNull TextView listNormalParent3,
      @NonNull TextView listNormalPrefix1, @NonNull TextView listNormalPrefix2,
      @NonNull TextView listNormalPreview2, @NonNull TextView listNormalPreview3,
      @NonNull TextView listNormalTitle1, @NonNull TextView listNormalTitle2,
      @NonNull TextView listNormalTitle3) {
    this.rootView = rootView;
    this.listNewDrugDisclosure = listNewDrugDisclosure;
    this.listNewDrugTitle = listNewDrugTitle;
    this.listNormalDrag = listNormalDrag;
    this.listNormalIcon = listNormalIcon;
    this.listNormalLayout1 = listNormalLayout1;
    this.listNormalLayout2 = listNormalLayout2;
    this.listNormalLayout3 = listNormalLayout3;
    this.listNormalParent3 = listNormalParent3;
    this.listNormalPrefix1 = listNormalPrefix1;
    this.listNormalPrefix2 = listNormalPrefix2;
    this.listNormalPreview2 = listNormalPreview2;
    this.listNormalPreview3 = listNormalPreview3;
    this.listNormalTitle1 = listNormalTitle1;
    this.listNormalTitle2 = listNormalTitle2;
    this.listNormalTitle3 = listNormalTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, and the root is
   * returned unattached for the caller to add.
   */
  @NonNull
  public static ListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attaching
    // is done by hand below, so the returned root is always the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.list_normal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNormalBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found.
    int id;
    // A lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the exception. Lookups run in field order, so if several views are absent only
    // the first is reported.
    missingId: {
      id = R.id.list_new_drug_disclosure;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view of a different class under this ID fails the cast to the declared type.
      ImageView listNewDrugDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (listNewDrugDisclosure == null) {
        break missingId;
      }

      id = R.id.list_new_drug_title;
      TextView listNewDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (listNewDrugTitle == null) {
        break missingId;
      }

      id = R.id.list_normal_drag;
      ImageView listNormalDrag = ViewBindings.findChildViewById(rootView, id);
      if (listNormalDrag == null) {
        break missingId;
      }

      id = R.id.list_normal_icon;
      ImageView listNormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (listNormalIcon == null) {
        break missingId;
      }

      id = R.id.list_normal_layout1;
      LinearLayout listNormalLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalLayout1 == null) {
        break missingId;
      }

      id = R.id.list_normal_layout2;
      LinearLayout listNormalLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalLayout2 == null) {
        break missingId;
      }

      id = R.id.list_normal_layout3;
      LinearLayout listNormalLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalLayout3 == null) {
        break missingId;
      }

      id = R.id.list_normal_parent3;
      TextView listNormalParent3 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalParent3 == null) {
        break missingId;
      }

      id = R.id.list_normal_prefix1;
      TextView listNormalPrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalPrefix1 == null) {
        break missingId;
      }

      id = R.id.list_normal_prefix2;
      TextView listNormalPrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalPrefix2 == null) {
        break missingId;
      }

      id = R.id.list_normal_preview2;
      TextView listNormalPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalPreview2 == null) {
        break missingId;
      }

      id = R.id.list_normal_preview3;
      TextView listNormalPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalPreview3 == null) {
        break missingId;
      }

      id = R.id.list_normal_title1;
      TextView listNormalTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalTitle1 == null) {
        break missingId;
      }

      id = R.id.list_normal_title2;
      TextView listNormalTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalTitle2 == null) {
        break missingId;
      }

      id = R.id.list_normal_title3;
      TextView listNormalTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (listNormalTitle3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here even when every ID was found.
      return new ListNormalBinding((LinearLayout) rootView, listNewDrugDisclosure,
          listNewDrugTitle, listNormalDrag, listNormalIcon, listNormalLayout1, listNormalLayout2,
          listNormalLayout3, listNormalParent3, listNormalPrefix1, listNormalPrefix2,
          listNormalPreview2, listNormalPreview3, listNormalTitle1, listNormalTitle2,
          listNormalTitle3);
    }
    // Turns the numeric ID back into its package:type/entry name, so a missing list_normal_icon is
    // reported with a name ending in id/list_normal_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
