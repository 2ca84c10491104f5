/*
 * Binds the setting_version layout, a LinearLayout root with four text views and an action-bar
 * row, so callers can fill them without looking views up. inflate builds the tree and passes its
 * root to bind. bind checks the five children in order and constructs the binding only when all
 * are present. Field names follow the view ids: app_name becomes appName, while TextCopyright and
 * TextProductID keep their leading capital because their ids already start with one.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class SettingVersionBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextCopyright;

  @NonNull
  public final TextView TextProductID;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout linearLayoutActionBar;

  @NonNull
  public final TextView settingVersionTitle;

  /**
   * Private. Only bind calls it, after every argument has passed its null check.
   */
  private SettingVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView TextCopyright,
      @NonNull TextView TextProductID, @NonNull TextView appName,
      @NonNull LinearLayout linearLayoutActionBar, @NonNull TextView settingVersionTitle) {
    this.rootView = rootView;
    this.TextCopyright = TextCopyright;
    this.TextProductID = TextProductID;
    this.appName = appName;
    this.linearLayoutActionBar = linearLayoutActionBar;
    this.settingVersionTitle = settingVersionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that inflate returns the layout's root. Passing parent still
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.setting_version, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingVersionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is not found.
    int id;
    // Lookups go TextCopyright, TextProductID, app_name, linearLayoutActionBar,
    // setting_version_title, and stop at the first one that is missing.
    missingId: {
      id = R.id.TextCopyright;
      // findChildViewById yields null for an id it cannot find. A view of another type under the
      // id throws ClassCastException at this assignment instead.
      TextView TextCopyright = ViewBindings.findChildViewById(rootView, id);
      if (TextCopyright == null) {
        break missingId;
      }

      id = R.id.TextProductID;
      TextView TextProductID = ViewBindings.findChildViewById(rootView, id);
      if (TextProductID == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.linearLayoutActionBar;
      LinearLayout linearLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.setting_version_title;
      TextView settingVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionTitle == null) {
        break missingId;
      }

      return new SettingVersionBinding((LinearLayout) rootView, TextCopyright, TextProductID,
          appName, linearLayoutActionBar, settingVersionTitle);
    }
    // For example, if TextCopyright and TextProductID are found but app_name is not, the message
    // ends with app_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
