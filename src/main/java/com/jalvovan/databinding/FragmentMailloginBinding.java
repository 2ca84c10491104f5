/*
 * Binds a ScrollView-rooted layout into final fields: login and logout buttons, a license button,
 * and two EditTexts for mail and password. Instances are built only through bind, reached either
 * directly or from the inflate overloads, which inflate the layout detached and attach it to a
 * parent on request. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first absent one, so the caller never receives a partly filled
 * binding.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class FragmentMailloginBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and the cast in bind needs the passed
   * view to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button userinfoLicense;

  @NonNull
  public final EditText userinfoMail;

  @NonNull
  public final EditText userinfoPass;

  private FragmentMailloginBinding(@NonNull ScrollView rootView, @NonNull Button loginBtn,
      @NonNull Button logoutBtn, @NonNull Button userinfoLicense, @NonNull EditText userinfoMail,
      @NonNull EditText userinfoPass) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.logoutBtn = logoutBtn;
    this.userinfoLicense = userinfoLicense;
    this.userinfoMail = userinfoMail;
    this.userinfoPass = userinfoPass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maillogin, parent, false);
    // Attaching calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailloginBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the reported id: if both logout_btn and userinfo_pass are missing, the
    // first break happens at logout_btn, and that is the name in the message.
    missingId: {
      Button loginBtn = ViewBindings.findChildViewById(rootView, R.id.login_btn);
      if (loginBtn == null) {
        id = R.id.login_btn;
        break missingId;
      }

      Button logoutBtn = ViewBindings.findChildViewById(rootView, R.id.logout_btn);
      if (logoutBtn == null) {
        id = R.id.logout_btn;
        break missingId;
      }

      Button userinfoLicense = ViewBindings.findChildViewById(rootView, R.id.userinfo_license);
      if (userinfoLicense == null) {
        id = R.id.userinfo_license;
        break missingId;
      }

      EditText userinfoMail = ViewBindings.findChildViewById(rootView, R.id.userinfo_mail);
      if (userinfoMail == null) {
        id = R.id.userinfo_mail;
        break missingId;
      }

      EditText userinfoPass = ViewBindings.findChildViewById(rootView, R.id.userinfo_pass);
      if (userinfoPass == null) {
        id = R.id.userinfo_pass;
        break missingId;
      }

      return new FragmentMailloginBinding((ScrollView) rootView, loginBtn, logoutBtn,
          userinfoLicense, userinfoMail, userinfoPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
