/*
 * Maps fragment_new_password to typed references: fifteen children under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up each id in a fixed order
 * and passes all of them, with the root, to the private constructor. An instance exists only when
 * every lookup succeeded. Otherwise bind throws NullPointerException naming the first missing id,
 * so fields need no null checks after bind returns.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

/**
 * Holds the views of R.layout.fragment_new_password, rooted in a LinearLayout.
 */
public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout authProgressFrame;

  /**
   * buttonLogin, buttonNewLink, loginLinkBtn and restoreAgainBtn are all plain View. Their lookups
   * accept any view class, and callers get only View methods on them.
   */
  @NonNull
  public final View buttonLogin;

  @NonNull
  public final View buttonNewLink;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final View loginLinkBtn;

  /**
   * Each password input is bound twice: as a TextInputEditText and as a TextInputLayout, each
   * found under its own id. Neither reference is derived from the other here.
   */
  @NonNull
  public final TextInputEditText newPassRetryText;

  @NonNull
  public final TextInputLayout newPassRetryTextEdit;

  @NonNull
  public final TextInputEditText newPassText;

  @NonNull
  public final TextInputLayout newPassTextEdit;

  @NonNull
  public final View restoreAgainBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView userName;

  /**
   * Arguments are positional, and several share a type (View, TextView, TextInputEditText,
   * TextInputLayout). Swapping two of the same type still compiles but stores the wrong view in a
   * field, so the call in bind must keep this order.
   */
  private FragmentNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout authProgressFrame, @NonNull View buttonLogin,
      @NonNull View buttonNewLink, @NonNull Button continueBtn, @NonNull TextView errorTextView,
      @NonNull LinearLayout errorView, @NonNull View loginLinkBtn,
      @NonNull TextInputEditText newPassRetryText, @NonNull TextInputLayout newPassRetryTextEdit,
      @NonNull TextInputEditText newPassText, @NonNull TextInputLayout newPassTextEdit,
      @NonNull View restoreAgainBtn, @NonNull ScrollView scrollView, @NonNull TextView textDesc,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.authProgressFrame = authProgressFrame;
    this.buttonLogin = buttonLogin;
    this.buttonNewLink = buttonNewLink;
    this.continueBtn = continueBtn;
    this.errorTextView = errorTextView;
    this.errorView = errorView;
    this.loginLinkBtn = loginLinkBtn;
    this.newPassRetryText = newPassRetryText;
    this.newPassRetryTextEdit = newPassRetryTextEdit;
    this.newPassText = newPassText;
    this.newPassTextEdit = newPassTextEdit;
    this.restoreAgainBtn = restoreAgainBtn;
    this.scrollView = scrollView;
    this.textDesc = textDesc;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // Fifteen lookups run in this order, and the first null one ends the block. For example,
      // with both errorView and userName missing, id stays R.id.errorView and the message names
      // errorView.
      id = R.id.authProgressFrame;
      FrameLayout authProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (authProgressFrame == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      View buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonNewLink;
      View buttonNewLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewLink == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loginLinkBtn;
      View loginLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkBtn == null) {
        break missingId;
      }

      id = R.id.newPassRetryText;
      // A view under this id that is not a TextInputEditText throws ClassCastException on
      // assignment, not the missing-view exception. The same holds for every typed lookup here.
      TextInputEditText newPassRetryText = ViewBindings.findChildViewById(rootView, id);
      if (newPassRetryText == null) {
        break missingId;
      }

      id = R.id.newPassRetryTextEdit;
      TextInputLayout newPassRetryTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPassRetryTextEdit == null) {
        break missingId;
      }

      id = R.id.newPassText;
      TextInputEditText newPassText = ViewBindings.findChildViewById(rootView, id);
      if (newPassText == null) {
        break missingId;
      }

      id = R.id.newPassTextEdit;
      TextInputLayout newPassTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPassTextEdit == null) {
        break missingId;
      }

      id = R.id.restoreAgainBtn;
      View restoreAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreAgainBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView is located by its own id anywhere under the root. bind does not check which of
      // the other views it contains.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentNewPasswordBinding((LinearLayout) rootView, authProgressFrame, buttonLogin,
          buttonNewLink, continueBtn, errorTextView, errorView, loginLinkBtn, newPassRetryText,
          newPassRetryTextEdit, newPassText, newPassTextEdit, restoreAgainBtn, scrollView, textDesc,
          userName);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
