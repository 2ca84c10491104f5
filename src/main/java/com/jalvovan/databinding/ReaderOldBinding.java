/*
 * Binds the reader_old layout the same way ReaderBinding binds reader. inflate produces the view
 * tree, bind checks that sixteen required children exist and stores them in final public fields,
 * and a missing one aborts with an exception naming its id. This binding has no infoBackground
 * field, and its viewPager is the MyViewPager from reader.old rather than the one from reader.
 * Code written against one binding therefore does not compile against the other, even where the
 * field names match.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

import reader.MyVideoView;
import reader.SearchView;
import reader.old.MyViewPager;

public final class ReaderOldBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts it to FrameLayout, so reader_old must have a
   * FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView index;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView link;

  @NonNull
  public final MyVideoView myVideoView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView sticky;

  @NonNull
  public final FrameLayout stickyFrame;

  @NonNull
  public final ImageView toc;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final LinearLayout toolbarIcons;

  /**
   * This is reader.old.MyViewPager, a different class from the reader.MyViewPager used by
   * ReaderBinding. The view under R.id.view_pager must be of this type.
   */
  @NonNull
  public final MyViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have returned non-null
   * views.
   */
  private ReaderOldBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView home, @NonNull ImageView index, @NonNull ImageView info,
      @NonNull ImageView link, @NonNull MyVideoView myVideoView, @NonNull TextView pageTitle,
      @NonNull ImageView search, @NonNull SearchView searchView, @NonNull SeekBar seekBar,
      @NonNull ImageView sticky, @NonNull FrameLayout stickyFrame, @NonNull ImageView toc,
      @NonNull LinearLayout toolBar, @NonNull LinearLayout toolbarIcons,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.home = home;
    this.index = index;
    this.info = info;
    this.link = link;
    this.myVideoView = myVideoView;
    this.pageTitle = pageTitle;
    this.search = search;
    this.searchView = searchView;
    this.seekBar = seekBar;
    this.sticky = sticky;
    this.stickyFrame = stickyFrame;
    this.toc = toc;
    this.toolBar = toolBar;
    this.toolbarIcons = toolbarIcons;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the same view passed to bind, not a new one.
    return rootView;
  }

  @NonNull
  public static ReaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the attach flag false makes inflate return the layout's own root, which bind needs.
    // Passing parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.reader_old, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all sixteen ids under a FrameLayout root, not only on
   * views made by inflate.
   */
  @NonNull
  public static ReaderOldBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      // A null result means no view with this id exists under rootView. A view of the wrong type
      // under the id causes a ClassCastException at this assignment instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.index;
      ImageView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.link;
      ImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.my_video_view;
      MyVideoView myVideoView = ViewBindings.findChildViewById(rootView, id);
      if (myVideoView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sticky;
      ImageView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      id = R.id.sticky_frame;
      FrameLayout stickyFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickyFrame == null) {
        break missingId;
      }

      id = R.id.toc;
      ImageView toc = ViewBindings.findChildViewById(rootView, id);
      if (toc == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_icons;
      LinearLayout toolbarIcons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcons == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after the last lookup. If the root is not a FrameLayout, the cast throws
      // ClassCastException here.
      return new ReaderOldBinding((FrameLayout) rootView, back, home, index, info, link,
          myVideoView, pageTitle, search, searchView, seekBar, sticky, stickyFrame, toc, toolBar,
          toolbarIcons, viewPager);
    }
    // id names the first failed lookup in the order above. If back, home and index are found but
    // info is not, the message ends with info's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
