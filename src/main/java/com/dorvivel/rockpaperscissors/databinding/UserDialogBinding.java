/*
 * Binds the views of the user dialog layout: a title and message TextView, OK and Cancel buttons,
 * and four Space views placed around them. The inflate overloads create the tree from
 * R.layout.user_dialog, and bind then resolves each child by ID. Only when all eight lookups
 * succeed does bind call the private constructor. Callers therefore get either a complete holder
 * or a NullPointerException naming the first absent ID.
 */
package com.dorvivel.rockpaperscissors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvivel.rockpaperscissors.R;

public final class UserDialogBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; a dialog or container shows this view, not the
   * individual fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space btnArrangeSpaceCenter;

  @NonNull
  public final Space btnArrangeSpaceEnd;

  @NonNull
  public final Space btnArrangeSpaceStart;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Space tvArrangeSpaceEnd;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private UserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space btnArrangeSpaceCenter, @NonNull Space btnArrangeSpaceEnd,
      @NonNull Space btnArrangeSpaceStart, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull Space tvArrangeSpaceEnd, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnArrangeSpaceCenter = btnArrangeSpaceCenter;
    this.btnArrangeSpaceEnd = btnArrangeSpaceEnd;
    this.btnArrangeSpaceStart = btnArrangeSpaceStart;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvArrangeSpaceEnd = tvArrangeSpaceEnd;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since that would make it return the parent; bind must
    // receive the dialog's own root.
    View root = inflater.inflate(R.layout.user_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup; on a break it still holds the ID of the view that
      // failed, which is used in the error message below.
      id = R.id.btnArrangeSpaceCenter;
      Space btnArrangeSpaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeSpaceCenter == null) {
        break missingId;
      }

      id = R.id.btnArrangeSpaceEnd;
      Space btnArrangeSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeSpaceEnd == null) {
        break missingId;
      }

      id = R.id.btnArrangeSpaceStart;
      Space btnArrangeSpaceStart = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeSpaceStart == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvArrangeSpaceEnd;
      Space tvArrangeSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangeSpaceEnd == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups have succeeded.
      return new UserDialogBinding((ConstraintLayout) rootView, btnArrangeSpaceCenter,
          btnArrangeSpaceEnd, btnArrangeSpaceStart, btnCancel, btnOk, tvArrangeSpaceEnd, tvMessage,
          tvTitle);
    }
    // Turns the numeric ID into its full resource name, e.g.
    // "com.dorvivel.rockpaperscissors:id/btnOk", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing view leads here; a wrong root type fails at the cast above instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
