/*
 * Binds the fragment_userinfo layout, a ScrollView holding an account TextView and a logout
 * Button. inflate creates the tree and calls bind, which looks up account_text, then logout_btn.
 * The first one absent stops the search and is named in a NullPointerException, so a holder is
 * built only when both exist. getRoot returns the ScrollView passed in.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

/**
 * ユーザー情報表示画面
 */
public final class FragmentUserinfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final Button logoutBtn;

  private FragmentUserinfoBinding(@NonNull ScrollView rootView, @NonNull TextView accountText,
      @NonNull Button logoutBtn) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation; the view is added to it only
   * if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order matters for errors: if both views are missing, only account_text is reported
    // because the block exits at the first null.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException for any other root type.
      return new FragmentUserinfoBinding((ScrollView) rootView, accountText, logoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
