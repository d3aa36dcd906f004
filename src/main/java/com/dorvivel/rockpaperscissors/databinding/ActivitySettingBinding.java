/*
 * Binds the activity_setting layout to typed fields. inflate turns the layout into views and hands
 * the root to bind. bind looks up 30 required child views in a fixed order and passes them, with
 * the root, to the private constructor only if every one is found. A failed lookup jumps out of
 * the labeled block, and the shared id variable then names that view in the thrown exception. The
 * result exposes the root through getRoot and each widget through a public final field.
 */
package com.dorvivel.rockpaperscissors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.dorvivel.rockpaperscissors.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout that bind casts the
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adMobAdView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComfirm;

  /**
   * etName1 to etName5 and etNameAndroid are six separate EditText lookups with no index linking
   * them, so any code that treats them as a group must list the fields by hand.
   */
  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final EditText etName3;

  @NonNull
  public final EditText etName4;

  @NonNull
  public final EditText etName5;

  @NonNull
  public final EditText etNameAndroid;

  @NonNull
  public final TextView lineAdView;

  @NonNull
  public final TextView lineLanguage;

  @NonNull
  public final Space space;

  /**
   * Declared as AppCompatSpinner, so the element with this id must inflate to that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView spinnerLanguageBorder;

  /**
   * Both switches are the framework android.widget.Switch type, and the layout views for swt_shake
   * and swt_sound must match it for bind to succeed.
   */
  @NonNull
  public final Switch swtShake;

  @NonNull
  public final Switch swtSound;

  @NonNull
  public final TableLayout tableLayoutFunc;

  @NonNull
  public final TableLayout tableLayoutPlayer;

  @NonNull
  public final TableLayout tableLayoutTheme;

  @NonNull
  public final Toolbar toolbarSetting;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvPurple;

  @NonNull
  public final TextView tvResult2;

  @NonNull
  public final TextView tvResult3;

  @NonNull
  public final TextView tvResult4;

  /**
   * Private, so instances come only from bind; the constructor runs only after all 30 lookups have
   * returned non-null, which is why every field can be declared NonNull.
   */
  private ActivitySettingBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adMobAdView,
      @NonNull LinearLayout adViewContainer, @NonNull Button btnCancel,
      @NonNull Button btnComfirm, @NonNull EditText etName1, @NonNull EditText etName2,
      @NonNull EditText etName3, @NonNull EditText etName4, @NonNull EditText etName5,
      @NonNull EditText etNameAndroid, @NonNull TextView lineAdView, @NonNull TextView lineLanguage,
      @NonNull Space space, @NonNull AppCompatSpinner spinner,
      @NonNull TextView spinnerLanguageBorder, @NonNull Switch swtShake, @NonNull Switch swtSound,
      @NonNull TableLayout tableLayoutFunc, @NonNull TableLayout tableLayoutPlayer,
      @NonNull TableLayout tableLayoutTheme, @NonNull Toolbar toolbarSetting, @NonNull TextView tvDark,
      @NonNull TextView tvDefault, @NonNull TextView tvGreen, @NonNull TextView tvLanguage,
      @NonNull TextView tvLight, @NonNull TextView tvPurple, @NonNull TextView tvResult2,
      @NonNull TextView tvResult3, @NonNull TextView tvResult4) {
    // Plain assignments in parameter order; the argument order in bind's constructor call must
    // match this list exactly, since twelve parameters are TextViews and a swap between them would
    // still compile.
    this.rootView = rootView;
    this.adMobAdView = adMobAdView;
    this.adViewContainer = adViewContainer;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.etName1 = etName1;
    this.etName2 = etName2;
    this.etName3 = etName3;
    this.etName4 = etName4;
    this.etName5 = etName5;
    this.etNameAndroid = etNameAndroid;
    this.lineAdView = lineAdView;
    this.lineLanguage = lineLanguage;
    this.space = space;
    this.spinner = spinner;
    this.spinnerLanguageBorder = spinnerLanguageBorder;
    this.swtShake = swtShake;
    this.swtSound = swtSound;
    this.tableLayoutFunc = tableLayoutFunc;
    this.tableLayoutPlayer = tableLayoutPlayer;
    this.tableLayoutTheme = tableLayoutTheme;
    this.toolbarSetting = toolbarSetting;
    this.tvDark = tvDark;
    this.tvDefault = tvDefault;
    this.tvGreen = tvGreen;
    this.tvLanguage = tvLanguage;
    this.tvLight = tvLight;
    this.tvPurple = tvPurple;
    this.tvResult2 = tvResult2;
    this.tvResult3 = tvResult3;
    this.tvResult4 = tvResult4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance that bind received; no view is created or looked up here.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation with no parent, so LayoutInflater ignores the layout_ attributes on the
    // XML root because no container exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, when given, only supplies layout
    // parameters for it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true. If bind then throws, the
      // root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block has one normal exit, the constructor call, and one failure exit: any null
    // lookup breaks out to the exception below. Lookups run in constructor-parameter order, so if
    // both tvDark and tvResult4 are missing only tvDark is reported.
    missingId: {
      id = R.id.adMobAdView;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself. Its result is cast to the declared type on assignment, so a view with the
      // right id but the wrong class raises ClassCastException before the null check is reached.
      AdView adMobAdView = ViewBindings.findChildViewById(rootView, id);
      if (adMobAdView == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      Button btnComfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.et_name1;
      EditText etName1 = ViewBindings.findChildViewById(rootView, id);
      if (etName1 == null) {
        break missingId;
      }

      id = R.id.et_name2;
      EditText etName2 = ViewBindings.findChildViewById(rootView, id);
      if (etName2 == null) {
        break missingId;
      }

      id = R.id.et_name3;
      EditText etName3 = ViewBindings.findChildViewById(rootView, id);
      if (etName3 == null) {
        break missingId;
      }

      id = R.id.et_name4;
      EditText etName4 = ViewBindings.findChildViewById(rootView, id);
      if (etName4 == null) {
        break missingId;
      }

      id = R.id.et_name5;
      EditText etName5 = ViewBindings.findChildViewById(rootView, id);
      if (etName5 == null) {
        break missingId;
      }

      id = R.id.et_nameAndroid;
      EditText etNameAndroid = ViewBindings.findChildViewById(rootView, id);
      if (etNameAndroid == null) {
        break missingId;
      }

      id = R.id.lineAdView;
      TextView lineAdView = ViewBindings.findChildViewById(rootView, id);
      if (lineAdView == null) {
        break missingId;
      }

      id = R.id.lineLanguage;
      TextView lineLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineLanguage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Same lookup pattern as the others, but the declared type is AppCompatSpinner; a framework
      // Spinner under this id would fail the cast on assignment.
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_language_border;
      TextView spinnerLanguageBorder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguageBorder == null) {
        break missingId;
      }

      id = R.id.swt_shake;
      Switch swtShake = ViewBindings.findChildViewById(rootView, id);
      if (swtShake == null) {
        break missingId;
      }

      id = R.id.swt_sound;
      Switch swtSound = ViewBindings.findChildViewById(rootView, id);
      if (swtSound == null) {
        break missingId;
      }

      id = R.id.tableLayoutFunc;
      TableLayout tableLayoutFunc = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutFunc == null) {
        break missingId;
      }

      id = R.id.tableLayoutPlayer;
      TableLayout tableLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.tableLayoutTheme;
      TableLayout tableLayoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTheme == null) {
        break missingId;
      }

      id = R.id.toolbarSetting;
      Toolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvPurple;
      TextView tvPurple = ViewBindings.findChildViewById(rootView, id);
      if (tvPurple == null) {
        break missingId;
      }

      id = R.id.tvResult2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.tvResult3;
      TextView tvResult3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult3 == null) {
        break missingId;
      }

      id = R.id.tvResult4;
      TextView tvResult4 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult4 == null) {
        break missingId;
      }

      // Reached only when all 30 locals are non-null. The cast requires the layout root to be a
      // CoordinatorLayout, and a different root type throws ClassCastException here.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, adMobAdView, adViewContainer,
          btnCancel, btnComfirm, etName1, etName2, etName3, etName4, etName5, etNameAndroid,
          lineAdView, lineLanguage, space, spinner, spinnerLanguageBorder, swtShake, swtSound,
          tableLayoutFunc, tableLayoutPlayer, tableLayoutTheme, toolbarSetting, tvDark, tvDefault,
          tvGreen, tvLanguage, tvLight, tvPurple, tvResult2, tvResult3, tvResult4);
    }
    // id still holds the failed lookup, so the message names it, e.g. "Missing required view with
    // ID: com.dorvivel.rockpaperscissors:id/tvDark".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as an unchecked exception during inflate or bind, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
