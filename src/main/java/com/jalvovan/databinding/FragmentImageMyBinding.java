/*
 * Holds the views of the fragment_image_my layout: an ImageMySurfaceView and a ProgressBar in a
 * FrameLayout root. inflate builds the view tree and passes its root to bind, which looks up both
 * children by id in a fixed order. bind fails with a NullPointerException naming the first id it
 * cannot find, and otherwise returns a holder whose fields never change.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

import reader.image.ImageMySurfaceView;

/**
 * 画像表示画面
 */
public final class FragmentImageMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageMySurfaceView mySurfaceView;

  @NonNull
  public final ProgressBar surfaceProgress;

  private FragmentImageMyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageMySurfaceView mySurfaceView, @NonNull ProgressBar surfaceProgress) {
    this.rootView = rootView;
    this.mySurfaceView = mySurfaceView;
    this.surfaceProgress = surfaceProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent contributes only layout params; attaching, when asked,
    // happens in the next step via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_image_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the missing view's id,
    // e.g. R.id.surface_progress when the surface view was found but the progress bar was not.
    missingId: {
      id = R.id.my_surface_view;
      ImageMySurfaceView mySurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mySurfaceView == null) {
        break missingId;
      }

      id = R.id.surface_progress;
      ProgressBar surfaceProgress = ViewBindings.findChildViewById(rootView, id);
      if (surfaceProgress == null) {
        break missingId;
      }

      return new FragmentImageMyBinding((FrameLayout) rootView, mySurfaceView, surfaceProgress);
    }
    // getResourceName turns the numeric id into its readable resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
