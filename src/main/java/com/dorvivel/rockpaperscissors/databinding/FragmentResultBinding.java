/*
 * Keeps direct references to the views of the result layout so callers reach them through fields
 * instead of repeated ID lookups. Both inflate overloads funnel into the three-argument form,
 * which inflates R.layout.fragment_result, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each required child by ID and hands them to the private constructor, so a
 * usable instance exists only once every view was found. If any view is absent, bind throws
 * NullPointerException naming that ID instead of returning a partial holder.
 */
package com.dorvivel.rockpaperscissors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivel.rockpaperscissors.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btDefeat;

  @NonNull
  public final Button btReplay;

  @NonNull
  public final Button btWin;

  @NonNull
  public final ConstraintLayout constraintLayoutButton;

  @NonNull
  public final ConstraintLayout constraintLayoutTextView;

  @NonNull
  public final ImageView ivResultBack;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull Button btDefeat, @NonNull Button btReplay, @NonNull Button btWin,
      @NonNull ConstraintLayout constraintLayoutButton,
      @NonNull ConstraintLayout constraintLayoutTextView, @NonNull ImageView ivResultBack,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDefeat = btDefeat;
    this.btReplay = btReplay;
    this.btWin = btWin;
    this.constraintLayoutButton = constraintLayoutButton;
    this.constraintLayoutTextView = constraintLayoutTextView;
    this.ivResultBack = ivResultBack;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because with true it would return the parent
    // rather than the inflated view that bind needs; passing the parent still lets its layout
    // parameters apply.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id holds the first missing
      // view; with both bt_close and tvResult absent, only bt_close is reported.
      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_defeat;
      Button btDefeat = ViewBindings.findChildViewById(rootView, id);
      if (btDefeat == null) {
        break missingId;
      }

      id = R.id.bt_replay;
      Button btReplay = ViewBindings.findChildViewById(rootView, id);
      if (btReplay == null) {
        break missingId;
      }

      id = R.id.bt_win;
      Button btWin = ViewBindings.findChildViewById(rootView, id);
      if (btWin == null) {
        break missingId;
      }

      id = R.id.constraintLayoutButton;
      ConstraintLayout constraintLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTextView;
      ConstraintLayout constraintLayoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTextView == null) {
        break missingId;
      }

      id = R.id.ivResultBack;
      ImageView ivResultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root makes
      // this throw ClassCastException.
      return new FragmentResultBinding((ConstraintLayout) rootView, btClose, btDefeat, btReplay,
          btWin, constraintLayoutButton, constraintLayoutTextView, ivResultBack, tvResult);
    }
    // getResourceName gives the full name, e.g. "com.dorvivel.rockpaperscissors:id/bt_close" when
    // bt_close is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so callers of bind or inflate see this when the layout lacks
    // any of the eight required IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
