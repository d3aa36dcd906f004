/*
 * Binds the content_main layout: inflate creates the views, and bind finds seven required children
 * by id beneath the ConstraintLayout root. Only if all seven are present does bind build an object
 * that exposes them as non-null fields. The first id that cannot be found ends the lookups and is
 * reported in a NullPointerException.
 */
package com.dorvivel.rockpaperscissors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.dorvivel.rockpaperscissors.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adMobAdView;

  @NonNull
  public final LinearLayout adViewContainer;

  /**
   * A ConstraintLayout found among the root's descendants. Because the lookup skips the root
   * itself, this field is never the same object as rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FragmentContainerView fragmentResult;

  @NonNull
  public final TextView lineAdView;

  @NonNull
  public final ImageView progressImageView;

  @NonNull
  public final Space spCenter;

  /**
   * Private, so only bind creates instances, and only after all seven lookups have succeeded.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adMobAdView,
      @NonNull LinearLayout adViewContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull FragmentContainerView fragmentResult, @NonNull TextView lineAdView,
      @NonNull ImageView progressImageView, @NonNull Space spCenter) {
    this.rootView = rootView;
    this.adMobAdView = adMobAdView;
    this.adViewContainer = adViewContainer;
    this.constraintLayout = constraintLayout;
    this.fragmentResult = fragmentResult;
    this.lineAdView = lineAdView;
    this.progressImageView = progressImageView;
    this.spCenter = spCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, if present, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, and the root stays attached even
      // if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adMobAdView;
      AdView adMobAdView = ViewBindings.findChildViewById(rootView, id);
      if (adMobAdView == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // If the root itself carried this id, the lookup would still return null, because only the
      // root's children are searched, and the exception would name constraintLayout.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_result;
      // Typed as FragmentContainerView, so the layout must declare that element for
      // fragment_result; a plain FrameLayout there would fail the cast on assignment.
      FragmentContainerView fragmentResult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResult == null) {
        break missingId;
      }

      id = R.id.lineAdView;
      TextView lineAdView = ViewBindings.findChildViewById(rootView, id);
      if (lineAdView == null) {
        break missingId;
      }

      id = R.id.progressImageView;
      ImageView progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.sp_center;
      Space spCenter = ViewBindings.findChildViewById(rootView, id);
      if (spCenter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ContentMainBinding((ConstraintLayout) rootView, adMobAdView, adViewContainer,
          constraintLayout, fragmentResult, lineAdView, progressImageView, spCenter);
    }
    // getResourceName gives package:type/entry, e.g. com.dorvivel.rockpaperscissors:id/sp_center
    // when sp_center is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
