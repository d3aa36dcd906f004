/*
 * Holds references to the views of the start layout: a start button, five TextViews named partCnt1
 * to partCnt5, a SeekBar and a result TextView. inflate builds the view tree from
 * R.layout.fragment_start_button and passes its root to bind. bind looks up all eight views and
 * builds the holder through the private constructor. The fields are final and set once, so a view
 * replaced later in the hierarchy is not reflected here.
 */
package com.dorvivel.rockpaperscissors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivel.rockpaperscissors.R;

public final class FragmentStartButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final TextView partCnt1;

  @NonNull
  public final TextView partCnt2;

  @NonNull
  public final TextView partCnt3;

  @NonNull
  public final TextView partCnt4;

  @NonNull
  public final TextView partCnt5;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvResult;

  private FragmentStartButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStart,
      @NonNull TextView partCnt1, @NonNull TextView partCnt2, @NonNull TextView partCnt3,
      @NonNull TextView partCnt4, @NonNull TextView partCnt5, @NonNull SeekBar seekBar,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.partCnt1 = partCnt1;
    this.partCnt2 = partCnt2;
    this.partCnt3 = partCnt3;
    this.partCnt4 = partCnt4;
    this.partCnt5 = partCnt5;
    this.seekBar = seekBar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root has no layout parameters from a parent
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root and not the parent; attaching is
    // done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_start_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so that, after a break, it names the first view not
      // found in this order of lookups.
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.partCnt1;
      TextView partCnt1 = ViewBindings.findChildViewById(rootView, id);
      if (partCnt1 == null) {
        break missingId;
      }

      id = R.id.partCnt2;
      TextView partCnt2 = ViewBindings.findChildViewById(rootView, id);
      if (partCnt2 == null) {
        break missingId;
      }

      id = R.id.partCnt3;
      TextView partCnt3 = ViewBindings.findChildViewById(rootView, id);
      if (partCnt3 == null) {
        break missingId;
      }

      id = R.id.partCnt4;
      TextView partCnt4 = ViewBindings.findChildViewById(rootView, id);
      if (partCnt4 == null) {
        break missingId;
      }

      id = R.id.partCnt5;
      TextView partCnt5 = ViewBindings.findChildViewById(rootView, id);
      if (partCnt5 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout, even when
      // all eight children are present.
      return new FragmentStartButtonBinding((ConstraintLayout) rootView, btStart, partCnt1,
          partCnt2, partCnt3, partCnt4, partCnt5, seekBar, tvResult);
    }
    // Turns the numeric ID into its full resource name for the message; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
