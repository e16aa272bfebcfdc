/*
 * Binds the fragment_reg layout, rooted in a FrameLayout, to fifteen typed views: six EditText
 * inputs, six TextViews paired with them by name, an inner LinearLayout and two buttons. inflate
 * creates the tree and hands it to bind, which finds each view by id in field order. The binding
 * is built only when all fifteen exist; otherwise bind throws, naming the first missing id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentRegBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backAuthBtn;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final EditText fioText;

  @NonNull
  public final TextView fioTextView;

  /**
   * linearLayout is a child found by id inside the root, separate from the FrameLayout root
   * itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText loginText;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final EditText passText;

  @NonNull
  public final TextView passTextView;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final EditText repeatPassText;

  @NonNull
  public final TextView repeatPassTextView;

  @NonNull
  public final Button toSMSBtn;

  /**
   * Parameter order must match the positional call in bind. With six EditText and six TextView
   * parameters, a swap compiles silently yet binds the wrong views.
   */
  private FragmentRegBinding(@NonNull FrameLayout rootView, @NonNull Button backAuthBtn,
      @NonNull EditText emailText, @NonNull TextView emailTextView, @NonNull EditText fioText,
      @NonNull TextView fioTextView, @NonNull LinearLayout linearLayout,
      @NonNull EditText loginText, @NonNull TextView loginTextView, @NonNull EditText passText,
      @NonNull TextView passTextView, @NonNull EditText phoneText,
      @NonNull TextView phoneTextView, @NonNull EditText repeatPassText,
      @NonNull TextView repeatPassTextView, @NonNull Button toSMSBtn) {
    this.rootView = rootView;
    this.backAuthBtn = backAuthBtn;
    this.emailText = emailText;
    this.emailTextView = emailTextView;
    this.fioText = fioText;
    this.fioTextView = fioTextView;
    this.linearLayout = linearLayout;
    this.loginText = loginText;
    this.loginTextView = loginTextView;
    this.passText = passText;
    this.passTextView = passTextView;
    this.phoneText = phoneText;
    this.phoneTextView = phoneTextView;
    this.repeatPassText = repeatPassText;
    this.repeatPassTextView = repeatPassTextView;
    this.toSMSBtn = toSMSBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast the root to, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root rather than the parent,
    // while the parent can still supply layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking on the first null leaves it holding that view's
    // id. For example, with both phoneText and toSMSBtn absent, the phoneText id is reported and
    // the search stops there.
    missingId: {
      id = R.id.backAuthBtn;
      Button backAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (backAuthBtn == null) {
        break missingId;
      }

      id = R.id.emailText;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.fioText;
      EditText fioText = ViewBindings.findChildViewById(rootView, id);
      if (fioText == null) {
        break missingId;
      }

      id = R.id.fioTextView;
      TextView fioTextView = ViewBindings.findChildViewById(rootView, id);
      if (fioTextView == null) {
        break missingId;
      }

      // A lookup can fail on class as well as absence: the generic result is cast to the local's
      // type, so a view of another class under this id throws ClassCastException.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loginText;
      EditText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.passText;
      EditText passText = ViewBindings.findChildViewById(rootView, id);
      if (passText == null) {
        break missingId;
      }

      id = R.id.passTextView;
      TextView passTextView = ViewBindings.findChildViewById(rootView, id);
      if (passTextView == null) {
        break missingId;
      }

      id = R.id.phoneText;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.repeatPassText;
      EditText repeatPassText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassText == null) {
        break missingId;
      }

      id = R.id.repeatPassTextView;
      TextView repeatPassTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassTextView == null) {
        break missingId;
      }

      id = R.id.toSMSBtn;
      Button toSMSBtn = ViewBindings.findChildViewById(rootView, id);
      if (toSMSBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a FrameLayout.
      return new FragmentRegBinding((FrameLayout) rootView, backAuthBtn, emailText, emailTextView,
          fioText, fioTextView, linearLayout, loginText, loginTextView, passText, passTextView,
          phoneText, phoneTextView, repeatPassText, repeatPassTextView, toSMSBtn);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
