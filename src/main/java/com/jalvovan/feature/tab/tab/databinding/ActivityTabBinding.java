/*
 * Wraps the activity_tab layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree from the layout resource and passes the root to
 * bind, which looks up each required child by ID and throws as soon as one is absent, so a binding
 * exists only when every lookup succeeded. The root doubles as the container field, so getRoot and
 * container return the same ConstraintLayout.
 */
package com.jalvovan.feature.tab.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.jalvovan.feature.tab.tab.R;

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ImageButton viewerButton;

  private ActivityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView containerView,
      @NonNull ImageButton viewerButton) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.cardView = cardView;
    this.container = container;
    this.containerView = containerView;
    this.viewerButton = viewerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the view passed to
    // bind is the layout root rather than the parent; passing true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // missing, so the one error path below names the right view.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so bind needs a root that is a ConstraintLayout or
      // the cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_view;
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.viewer_button;
      ImageButton viewerButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (viewerButton == null) {
        break missingId;
      }

      return new ActivityTabBinding((ConstraintLayout) rootView, bottomNavigationView, cardView,
          container, containerView, viewerButton);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
