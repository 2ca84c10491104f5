/*
 * Wraps the inflated reader layout and exposes seventeen of its child views as final public
 * fields, so callers reach them without repeated findViewById calls. Instances come only from the
 * static factories. inflate turns the layout resource into views and hands the root to bind. bind
 * looks up every required child by id in a fixed order before calling the private constructor. If
 * any child is absent, bind throws rather than returning a partly filled binding, so every field
 * of a returned object is non-null.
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
import reader.MyViewPager;
import reader.SearchView;

public final class ReaderBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts it to FrameLayout, so the layout's root view must
   * be one.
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
  public final LinearLayout infoBackground;

  @NonNull
  public final ImageView link;

  /**
   * MyVideoView, SearchView and MyViewPager come from the reader package. The views found under
   * their ids must be of exactly these types.
   */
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

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null. It only stores the references and does no lookup.
   */
  private ReaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView home, @NonNull ImageView index, @NonNull ImageView info,
      @NonNull LinearLayout infoBackground, @NonNull ImageView link,
      @NonNull MyVideoView myVideoView, @NonNull TextView pageTitle, @NonNull ImageView search,
      @NonNull SearchView searchView, @NonNull SeekBar seekBar, @NonNull ImageView sticky,
      @NonNull FrameLayout stickyFrame, @NonNull ImageView toc, @NonNull LinearLayout toolBar,
      @NonNull LinearLayout toolbarIcons, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.home = home;
    this.index = index;
    this.info = info;
    this.infoBackground = infoBackground;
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
    // Returns the very view that was handed to bind, so adding it to a hierarchy shows every bound
    // child with it.
    return rootView;
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build the root's layout
    // params from parent. It still returns the inflated root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.reader, parent, false);
    // Attaching is done here instead of inside inflate. A true flag requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a FrameLayout that holds all
   * seventeen ids.
   */
  @NonNull
  public static ReaderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view has this id. Its result is cast to the
      // declared type, so a view of another type under the same id throws ClassCastException
      // instead of breaking out.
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

      id = R.id.info_background;
      LinearLayout infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ReaderBinding((FrameLayout) rootView, back, home, index, info, infoBackground,
          link, myVideoView, pageTitle, search, searchView, seekBar, sticky, stickyFrame, toc,
          toolBar, toolbarIcons, viewPager);
    }
    // id still holds the id whose lookup failed. For example, if back is found but home is not, id
    // is R.id.home and the message ends with home's full resource name, of the form
    // package:id/home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
