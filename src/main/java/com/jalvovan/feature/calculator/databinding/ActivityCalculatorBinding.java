/*
 * Wraps the calculator activity's inflated layout for typed access. The inflate overloads build
 * the view tree detached, add it to the parent only on request, and pass it to bind, which
 * resolves the toolbar and stores the fields once. A layout lacking the toolbar id ends in a
 * NullPointerException that names the missing resource.
 */
package com.jalvovan.feature.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.feature.calculator.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the attach branch in the three-argument overload is never
    // reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the parent only supplies layout params; the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // The root view doubles as the layout_2 container.
    LinearLayout layout2 = (LinearLayout) rootView;

    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // The resource name is looked up only on failure, giving a readable id in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCalculatorBinding((LinearLayout) rootView, layout2, toolbar);
  }
}
