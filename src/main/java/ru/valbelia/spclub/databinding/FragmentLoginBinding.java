/*
 * Gives typed access to the twenty-one required parts of the login layout under a ConstraintLayout
 * root: text fields with their wrapping layouts, image and text views, a button, a progress bar
 * and one included sub-layout. inflate builds the tree and hands its root to bind. bind resolves
 * each ID in a fixed order and throws a NullPointerException naming the first one absent. The
 * included layout is not stored as a view; bind wraps its root in a nested NewtoolbarBinding, so
 * this binding holds both plain views and another binding. All fields are final and taken from one
 * rootView.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout authProgressFrame;

  @NonNull
  public final ImageView buttonFb;

  @NonNull
  public final ImageView buttonGoogle;

  @NonNull
  public final ImageView buttonOk;

  @NonNull
  public final ImageView buttonVk;

  @NonNull
  public final ImageView buttonYa;

  /**
   * The email, password and token entries are each bound twice, as a TextInputEditText and as a
   * separate TextInputLayout, so code can reach either object directly.
   */
  @NonNull
  public final TextInputEditText emailAuthText;

  @NonNull
  public final TextInputLayout emailAuthTextEdit;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding rather than a view: bind finds the include's root by R.id.include3 and
   * passes it to NewtoolbarBinding.bind, so views of the included layout are read through this
   * object.
   */
  @NonNull
  public final NewtoolbarBinding include3;

  /**
   * Typed as ConstraintLayout; if the view with this ID has another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextInputEditText passAuthText;

  @NonNull
  public final TextInputLayout passAuthTextEdit;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView regButton;

  @NonNull
  public final TextView rememberButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputEditText tokenAuthText;

  @NonNull
  public final TextView tokenButton;

  @NonNull
  public final TextInputLayout tokenTextEdit;

  /**
   * Private, so instances come only from bind, after each view has been found; include3 arrives
   * already wrapped as a NewtoolbarBinding.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout authProgressFrame, @NonNull ImageView buttonFb,
      @NonNull ImageView buttonGoogle, @NonNull ImageView buttonOk, @NonNull ImageView buttonVk,
      @NonNull ImageView buttonYa, @NonNull TextInputEditText emailAuthText,
      @NonNull TextInputLayout emailAuthTextEdit, @NonNull ImageView imageView,
      @NonNull NewtoolbarBinding include3, @NonNull ConstraintLayout linearLayout3,
      @NonNull Button loginBtn, @NonNull TextInputEditText passAuthText,
      @NonNull TextInputLayout passAuthTextEdit, @NonNull ProgressBar progressBar2,
      @NonNull TextView regButton, @NonNull TextView rememberButton, @NonNull TextView textView2,
      @NonNull TextInputEditText tokenAuthText, @NonNull TextView tokenButton,
      @NonNull TextInputLayout tokenTextEdit) {
    this.rootView = rootView;
    this.authProgressFrame = authProgressFrame;
    this.buttonFb = buttonFb;
    this.buttonGoogle = buttonGoogle;
    this.buttonOk = buttonOk;
    this.buttonVk = buttonVk;
    this.buttonYa = buttonYa;
    this.emailAuthText = emailAuthText;
    this.emailAuthTextEdit = emailAuthTextEdit;
    this.imageView = imageView;
    this.include3 = include3;
    this.linearLayout3 = linearLayout3;
    this.loginBtn = loginBtn;
    this.passAuthText = passAuthText;
    this.passAuthTextEdit = passAuthTextEdit;
    this.progressBar2 = progressBar2;
    this.regButton = regButton;
    this.rememberButton = rememberButton;
    this.textView2 = textView2;
    this.tokenAuthText = tokenAuthText;
    this.tokenButton = tokenButton;
    this.tokenTextEdit = tokenTextEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own ConstraintLayout rather than
    // parent; attaching is done by addView, which fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, each storing the ID first so a null result leaves id
      // naming the missing view. Example: if authProgressFrame and button_fb are found but
      // button_google is not, the block exits with id equal to R.id.button_google, and none of the
      // eighteen later IDs are searched.
      id = R.id.authProgressFrame;
      FrameLayout authProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (authProgressFrame == null) {
        break missingId;
      }

      id = R.id.button_fb;
      ImageView buttonFb = ViewBindings.findChildViewById(rootView, id);
      if (buttonFb == null) {
        break missingId;
      }

      id = R.id.button_google;
      ImageView buttonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.button_ok;
      ImageView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_vk;
      ImageView buttonVk = ViewBindings.findChildViewById(rootView, id);
      if (buttonVk == null) {
        break missingId;
      }

      id = R.id.button_ya;
      ImageView buttonYa = ViewBindings.findChildViewById(rootView, id);
      if (buttonYa == null) {
        break missingId;
      }

      id = R.id.emailAuthText;
      TextInputEditText emailAuthText = ViewBindings.findChildViewById(rootView, id);
      if (emailAuthText == null) {
        break missingId;
      }

      id = R.id.emailAuthTextEdit;
      TextInputLayout emailAuthTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailAuthTextEdit == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include3;
      // The include is fetched as a plain View because only its root is needed here; it is then
      // handed to NewtoolbarBinding.bind.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Runs before linearLayout3 and the later lookups, so an exception thrown by the nested bind
      // ends this method before those IDs are checked.
      NewtoolbarBinding binding_include3 = NewtoolbarBinding.bind(include3);

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passAuthText;
      TextInputEditText passAuthText = ViewBindings.findChildViewById(rootView, id);
      if (passAuthText == null) {
        break missingId;
      }

      id = R.id.passAuthTextEdit;
      TextInputLayout passAuthTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (passAuthTextEdit == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.reg_button;
      TextView regButton = ViewBindings.findChildViewById(rootView, id);
      if (regButton == null) {
        break missingId;
      }

      id = R.id.remember_button;
      TextView rememberButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tokenAuthText;
      TextInputEditText tokenAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tokenAuthText == null) {
        break missingId;
      }

      id = R.id.tokenButton;
      TextView tokenButton = ViewBindings.findChildViewById(rootView, id);
      if (tokenButton == null) {
        break missingId;
      }

      id = R.id.tokenTextEdit;
      TextInputLayout tokenTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextEdit == null) {
        break missingId;
      }

      // binding_include3 is passed where the other arguments are views, matching the include3
      // field's type; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, authProgressFrame, buttonFb,
          buttonGoogle, buttonOk, buttonVk, buttonYa, emailAuthText, emailAuthTextEdit, imageView,
          binding_include3, linearLayout3, loginBtn, passAuthText, passAuthTextEdit, progressBar2,
          regButton, rememberButton, textView2, tokenAuthText, tokenButton, tokenTextEdit);
    }
    // Reached only through a break; getResourceName turns the stored ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time, so a layout without one of
    // these IDs fails before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
