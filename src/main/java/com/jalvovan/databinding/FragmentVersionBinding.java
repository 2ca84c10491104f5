/*
 * Binds a LinearLayout-rooted layout of one button, one EditText and four TextViews into final
 * fields. The single-argument inflate delegates to the three-argument one with no parent; that one
 * inflates unattached, optionally adds the root to the parent, and passes it to bind. bind
 * resolves the six children one by one, jumping out of its labeled block at the first missing view
 * and throwing a NullPointerException whose message carries that view's resource name.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class FragmentVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button versionCopyright;

  @NonNull
  public final EditText versionEdit;

  @NonNull
  public final TextView versionLkey;

  @NonNull
  public final TextView versionProduct;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final TextView versionVersion;

  /**
   * Private so every instance comes from bind with all six views present.
   */
  private FragmentVersionBinding(@NonNull LinearLayout rootView, @NonNull Button versionCopyright,
      @NonNull EditText versionEdit, @NonNull TextView versionLkey, @NonNull TextView versionProduct,
      @NonNull TextView versionTitle, @NonNull TextView versionVersion) {
    this.rootView = rootView;
    this.versionCopyright = versionCopyright;
    this.versionEdit = versionEdit;
    this.versionLkey = versionLkey;
    this.versionProduct = versionProduct;
    this.versionTitle = versionTitle;
    this.versionVersion = versionVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the explicit
    // addView.
    View root = inflater.inflate(R.layout.fragment_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view that failed; it is only read after a break, and each break
    // sets it first, so it is always assigned there.
    int id;
    missingId: {
      Button versionCopyright = ViewBindings.findChildViewById(rootView, R.id.version_copyright);
      if (versionCopyright == null) {
        id = R.id.version_copyright;
        break missingId;
      }

      EditText versionEdit = ViewBindings.findChildViewById(rootView, R.id.version_edit);
      if (versionEdit == null) {
        id = R.id.version_edit;
        break missingId;
      }

      TextView versionLkey = ViewBindings.findChildViewById(rootView, R.id.version_lkey);
      if (versionLkey == null) {
        id = R.id.version_lkey;
        break missingId;
      }

      TextView versionProduct = ViewBindings.findChildViewById(rootView, R.id.version_product);
      if (versionProduct == null) {
        id = R.id.version_product;
        break missingId;
      }

      TextView versionTitle = ViewBindings.findChildViewById(rootView, R.id.version_title);
      if (versionTitle == null) {
        id = R.id.version_title;
        break missingId;
      }

      TextView versionVersion = ViewBindings.findChildViewById(rootView, R.id.version_version);
      if (versionVersion == null) {
        id = R.id.version_version;
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentVersionBinding((LinearLayout) rootView, versionCopyright, versionEdit,
          versionLkey, versionProduct, versionTitle, versionVersion);
    }
    // Resource names are looked up from the root's own Resources, giving a form like
    // <package>:id/version_lkey in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
