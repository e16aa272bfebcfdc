/*
 * Binds the views of the fragment_smscode layout, whose root is a ScrollView, to typed final
 * fields so callers skip repeated lookups. The inflate overloads inflate the layout and hand its
 * root to bind, which resolves each required child by id in a fixed order and builds the binding
 * through the private constructor. A missing child stops the lookup at once and fails with an
 * exception naming that id, so a returned binding has every field set.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.view.vercode.VerificationCodeEditText;

public final class FragmentSmscodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; smsScrollView holds the same object under a
   * public name.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button checkSMSBtn;

  @NonNull
  public final VerificationCodeEditText smsCodeText;

  @NonNull
  public final TextView smsCodeTextView;

  @NonNull
  public final ConstraintLayout smsLayout;

  @NonNull
  public final ScrollView smsScrollView;

  @NonNull
  public final TextView textInvalidCode;

  @NonNull
  public final TextView textNewCodeResend;

  @NonNull
  public final TextView textNewCodeResendError;

  @NonNull
  public final TextView textNewCodeTimer;

  /**
   * Private so instances come only from bind, which checks every looked-up view before passing it
   * in.
   */
  private FragmentSmscodeBinding(@NonNull ScrollView rootView, @NonNull Button checkSMSBtn,
      @NonNull VerificationCodeEditText smsCodeText, @NonNull TextView smsCodeTextView,
      @NonNull ConstraintLayout smsLayout, @NonNull ScrollView smsScrollView,
      @NonNull TextView textInvalidCode, @NonNull TextView textNewCodeResend,
      @NonNull TextView textNewCodeResendError, @NonNull TextView textNewCodeTimer) {
    this.rootView = rootView;
    this.checkSMSBtn = checkSMSBtn;
    this.smsCodeText = smsCodeText;
    this.smsCodeTextView = smsCodeTextView;
    this.smsLayout = smsLayout;
    this.smsScrollView = smsScrollView;
    this.textInvalidCode = textInvalidCode;
    this.textNewCodeResend = textNewCodeResend;
    this.textNewCodeResendError = textNewCodeResendError;
    this.textNewCodeTimer = textNewCodeTimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and added by hand afterwards, so the parent
   * still supplies layout params while bind receives the layout root itself; passing true requires
   * a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentSmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmscodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.checkSMSBtn;
      Button checkSMSBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkSMSBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeText;
      VerificationCodeEditText smsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText == null) {
        break missingId;
      }

      id = R.id.smsCodeTextView;
      TextView smsCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTextView == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      ConstraintLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so it gets no id check, and the cast throws
      // ClassCastException if the layout root is not a ScrollView.
      ScrollView smsScrollView = (ScrollView) rootView;

      id = R.id.textInvalidCode;
      TextView textInvalidCode = ViewBindings.findChildViewById(rootView, id);
      if (textInvalidCode == null) {
        break missingId;
      }

      id = R.id.textNewCodeResend;
      TextView textNewCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (textNewCodeResend == null) {
        break missingId;
      }

      id = R.id.textNewCodeResendError;
      TextView textNewCodeResendError = ViewBindings.findChildViewById(rootView, id);
      if (textNewCodeResendError == null) {
        break missingId;
      }

      id = R.id.textNewCodeTimer;
      TextView textNewCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (textNewCodeTimer == null) {
        break missingId;
      }

      return new FragmentSmscodeBinding((ScrollView) rootView, checkSMSBtn, smsCodeText,
          smsCodeTextView, smsLayout, smsScrollView, textInvalidCode, textNewCodeResend,
          textNewCodeResendError, textNewCodeTimer);
    }
    // The resource name reads like "ru.valbelia.spclub:id/checkSMSBtn" and is appended after the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The check order decides which id is reported: if both smsCodeText and textNewCodeTimer are
    // absent, only smsCodeText appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
