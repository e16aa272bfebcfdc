/*
 * Binds the signup layout, whose root is a LinearLayout, to typed fields for twenty-six required
 * child views: six text inputs with their six TextInputLayout wrappers, five image views, a check
 * box, a button, six text views and a nested LinearLayout. inflate creates the hierarchy and hands
 * its root to bind. bind looks up every id in a fixed order and throws on the first one missing.
 * Otherwise it passes all the views positionally to the private constructor. Holding the binding
 * keeps every one of these views reachable.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSignup;

  /**
   * Each input comes as a pair: the ...Text field is the TextInputEditText that holds the typed
   * value, and the ...TextEdit field is the TextInputLayout around it; calls such as setError go
   * to the layout, getText to the edit field.
   */
  @NonNull
  public final TextInputEditText emailText;

  /**
   * Despite the Edit suffix, this is the wrapping TextInputLayout, not the editable view.
   */
  @NonNull
  public final TextInputLayout emailTextEdit;

  @NonNull
  public final TextInputEditText fioText;

  @NonNull
  public final TextInputLayout fioTextEdit;

  /**
   * The five ImageViews are plain views here; this class sets no listeners on them or on any other
   * field.
   */
  @NonNull
  public final ImageView imageFb;

  @NonNull
  public final ImageView imageGoogle;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView imageVk;

  @NonNull
  public final ImageView imageYa;

  @NonNull
  public final TextInputEditText loginText;

  @NonNull
  public final TextInputLayout loginTextEdit;

  @NonNull
  public final TextInputEditText passRepeatText;

  @NonNull
  public final TextInputLayout passRepeatTextEdit;

  /**
   * passText and passRepeatText are separate TextInputEditText fields; this class does not compare
   * their contents.
   */
  @NonNull
  public final TextInputEditText passText;

  @NonNull
  public final TextInputLayout passTextEdit;

  @NonNull
  public final TextInputEditText phoneText;

  @NonNull
  public final TextInputLayout phoneTextEdit;

  /**
   * Its type is AppCompatCheckBox; read its state with isChecked.
   */
  @NonNull
  public final AppCompatCheckBox radioButtonRules;

  /**
   * A LinearLayout that is itself a required child, looked up separately from the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final TextView textLinkEmail;

  @NonNull
  public final TextView textLinkPhone;

  @NonNull
  public final TextView textRestoreAccessEmail;

  @NonNull
  public final TextView textRestoreAccessPhone;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewRules;

  /**
   * Arguments are positional and many share a type (six TextInputEditText, six TextInputLayout,
   * five ImageView, six TextView), so swapping two in the call from bind still compiles but binds
   * the wrong views.
   */
  private FragmentSignupBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSignup,
      @NonNull TextInputEditText emailText, @NonNull TextInputLayout emailTextEdit,
      @NonNull TextInputEditText fioText, @NonNull TextInputLayout fioTextEdit,
      @NonNull ImageView imageFb, @NonNull ImageView imageGoogle, @NonNull ImageView imageOk,
      @NonNull ImageView imageVk, @NonNull ImageView imageYa, @NonNull TextInputEditText loginText,
      @NonNull TextInputLayout loginTextEdit, @NonNull TextInputEditText passRepeatText,
      @NonNull TextInputLayout passRepeatTextEdit, @NonNull TextInputEditText passText,
      @NonNull TextInputLayout passTextEdit, @NonNull TextInputEditText phoneText,
      @NonNull TextInputLayout phoneTextEdit, @NonNull AppCompatCheckBox radioButtonRules,
      @NonNull LinearLayout socialLayout, @NonNull TextView textLinkEmail,
      @NonNull TextView textLinkPhone, @NonNull TextView textRestoreAccessEmail,
      @NonNull TextView textRestoreAccessPhone, @NonNull TextView textView,
      @NonNull TextView textViewRules) {
    this.rootView = rootView;
    this.buttonSignup = buttonSignup;
    this.emailText = emailText;
    this.emailTextEdit = emailTextEdit;
    this.fioText = fioText;
    this.fioTextEdit = fioTextEdit;
    this.imageFb = imageFb;
    this.imageGoogle = imageGoogle;
    this.imageOk = imageOk;
    this.imageVk = imageVk;
    this.imageYa = imageYa;
    this.loginText = loginText;
    this.loginTextEdit = loginTextEdit;
    this.passRepeatText = passRepeatText;
    this.passRepeatTextEdit = passRepeatTextEdit;
    this.passText = passText;
    this.passTextEdit = passTextEdit;
    this.phoneText = phoneText;
    this.phoneTextEdit = phoneTextEdit;
    this.radioButtonRules = radioButtonRules;
    this.socialLayout = socialLayout;
    this.textLinkEmail = textLinkEmail;
    this.textLinkPhone = textLinkPhone;
    this.textRestoreAccessEmail = textRestoreAccessEmail;
    this.textRestoreAccessPhone = textRestoreAccessPhone;
    this.textView = textView;
    this.textViewRules = textViewRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no LayoutParams, so width and height on the root element are
    // not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the LinearLayout root; with true, inflate would
    // return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-six ids in the order below; a missing view stops the scan, so only the first
   * absent id is reported even if several are gone.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonSignup;
      // findChildViewById searches below rootView only, so an id placed on the root LinearLayout
      // itself would not be found here.
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailTextEdit;
      TextInputLayout emailTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailTextEdit == null) {
        break missingId;
      }

      id = R.id.fioText;
      TextInputEditText fioText = ViewBindings.findChildViewById(rootView, id);
      if (fioText == null) {
        break missingId;
      }

      id = R.id.fioTextEdit;
      TextInputLayout fioTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (fioTextEdit == null) {
        break missingId;
      }

      id = R.id.image_fb;
      ImageView imageFb = ViewBindings.findChildViewById(rootView, id);
      if (imageFb == null) {
        break missingId;
      }

      id = R.id.image_google;
      ImageView imageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogle == null) {
        break missingId;
      }

      id = R.id.image_ok;
      ImageView imageOk = ViewBindings.findChildViewById(rootView, id);
      if (imageOk == null) {
        break missingId;
      }

      id = R.id.image_vk;
      ImageView imageVk = ViewBindings.findChildViewById(rootView, id);
      if (imageVk == null) {
        break missingId;
      }

      id = R.id.image_ya;
      ImageView imageYa = ViewBindings.findChildViewById(rootView, id);
      if (imageYa == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextInputEditText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.loginTextEdit;
      TextInputLayout loginTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginTextEdit == null) {
        break missingId;
      }

      // passRepeatText and passRepeatTextEdit are checked before passText and passTextEdit; the
      // lookup order follows the alphabetical order of the ids.
      id = R.id.passRepeatText;
      TextInputEditText passRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (passRepeatText == null) {
        break missingId;
      }

      id = R.id.passRepeatTextEdit;
      TextInputLayout passRepeatTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (passRepeatTextEdit == null) {
        break missingId;
      }

      id = R.id.passText;
      TextInputEditText passText = ViewBindings.findChildViewById(rootView, id);
      if (passText == null) {
        break missingId;
      }

      id = R.id.passTextEdit;
      TextInputLayout passTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (passTextEdit == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextInputEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phoneTextEdit;
      TextInputLayout phoneTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextEdit == null) {
        break missingId;
      }

      // The lookup result is assigned to a typed local, so a layout that gives this id to a view
      // of another class fails with ClassCastException rather than null.
      id = R.id.radioButtonRules;
      AppCompatCheckBox radioButtonRules = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRules == null) {
        break missingId;
      }

      id = R.id.social_layout;
      LinearLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.textLinkEmail;
      TextView textLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (textLinkEmail == null) {
        break missingId;
      }

      id = R.id.textLinkPhone;
      TextView textLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (textLinkPhone == null) {
        break missingId;
      }

      id = R.id.textRestoreAccessEmail;
      TextView textRestoreAccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (textRestoreAccessEmail == null) {
        break missingId;
      }

      id = R.id.textRestoreAccessPhone;
      TextView textRestoreAccessPhone = ViewBindings.findChildViewById(rootView, id);
      if (textRestoreAccessPhone == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textViewRules is the last id checked; it is reported only when every earlier id was
      // present.
      id = R.id.textViewRules;
      TextView textViewRules = ViewBindings.findChildViewById(rootView, id);
      if (textViewRules == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentSignupBinding((LinearLayout) rootView, buttonSignup, emailText,
          emailTextEdit, fioText, fioTextEdit, imageFb, imageGoogle, imageOk, imageVk, imageYa,
          loginText, loginTextEdit, passRepeatText, passRepeatTextEdit, passText, passTextEdit,
          phoneText, phoneTextEdit, radioButtonRules, socialLayout, textLinkEmail, textLinkPhone,
          textRestoreAccessEmail, textRestoreAccessPhone, textView, textViewRules);
    }
    // getResourceName gives the full name, for example package:id/emailText when emailText is the
    // first missing id, and the message appends it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
