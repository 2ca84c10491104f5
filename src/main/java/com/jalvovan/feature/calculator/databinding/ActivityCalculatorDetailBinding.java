/*
 * Binds the calculator detail activity layout, whose root is a LinearLayout that must contain a
 * toolbar. inflate() builds the view tree without attaching it, adds it to the parent only when
 * asked, and then bind() looks up the toolbar and throws at once if it is absent.
 */
package com.jalvovan.feature.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvovan.feature.calculator.R;

public final class ActivityCalculatorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind() passes the root in both slots.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCalculatorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull MaterialToolbar toolbar) {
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
  public static ActivityCalculatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView directly means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_calculator_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorDetailBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout view = (LinearLayout) rootView;

    int id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // The id is turned into its resource name so that the error names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCalculatorDetailBinding((LinearLayout) rootView, view, toolbar);
  }
}
