/*
 * Binds the list_content layout, a FrameLayout with two LinearLayouts (content_content,
 * content_section), an icon and three TextViews (name, pid, state). inflate creates the tree and
 * delegates to bind, which finds the six children in a fixed order and builds the holder only when
 * every one is present. The first missing view stops the search and is reported by resource name
 * in a NullPointerException. getRoot returns the FrameLayout given to bind.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

/**
 * コンテンツの一覧表示
 */
public final class ListContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContent;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView contentPid;

  @NonNull
  public final LinearLayout contentSection;

  @NonNull
  public final TextView contentState;

  /**
   * The constructor only stores the views and is private, so bind is the single place where the
   * lookup checks happen.
   */
  private ListContentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContent,
      @NonNull ImageView contentIcon, @NonNull TextView contentName, @NonNull TextView contentPid,
      @NonNull LinearLayout contentSection, @NonNull TextView contentState) {
    this.rootView = rootView;
    this.contentContent = contentContent;
    this.contentIcon = contentIcon;
    this.contentName = contentName;
    this.contentPid = contentPid;
    this.contentSection = contentSection;
    this.contentState = contentState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is attached separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups share one exit: id is updated before each, so breaking out leaves id at the
    // first absent view, e.g. R.id.content_pid when content_content, content_icon and content_name
    // were found.
    missingId: {
      id = R.id.content_content;
      LinearLayout contentContent = ViewBindings.findChildViewById(rootView, id);
      if (contentContent == null) {
        break missingId;
      }

      id = R.id.content_icon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.content_name;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.content_pid;
      TextView contentPid = ViewBindings.findChildViewById(rootView, id);
      if (contentPid == null) {
        break missingId;
      }

      id = R.id.content_section;
      LinearLayout contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.content_state;
      TextView contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root has another type.
      return new ListContentBinding((FrameLayout) rootView, contentContent, contentIcon,
          contentName, contentPid, contentSection, contentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
