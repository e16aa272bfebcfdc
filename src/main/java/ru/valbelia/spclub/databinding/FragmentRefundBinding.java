/*
 * Binds the fragment_refund layout, rooted in a NestedScrollView, to fifteen typed views: four
 * EditText fields, ten TextViews and the sendRefund button. inflate builds the tree and passes it
 * to bind, which looks each view up by id and hands all of them to the private constructor. If any
 * lookup fails, nothing is built and a NullPointerException names the missing id, so a returned
 * binding always has every field set.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentRefundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText bankEditText;

  @NonNull
  public final EditText commentEditText;

  /**
   * The four errorLabel fields and the four textLabel fields share the TextView type and differ
   * only by id. Which view a field holds rests solely on the id used for it in bind.
   */
  @NonNull
  public final TextView errorLabelBank;

  @NonNull
  public final TextView errorLabelComment;

  @NonNull
  public final TextView errorLabelGood;

  @NonNull
  public final TextView errorLabelSum;

  @NonNull
  public final EditText goodEditText;

  @NonNull
  public final Button sendRefund;

  @NonNull
  public final EditText sumEditText;

  @NonNull
  public final TextView textLabelBank;

  @NonNull
  public final TextView textLabelComment;

  @NonNull
  public final TextView textLabelGood;

  @NonNull
  public final TextView textLabelSum;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Arguments arrive positionally from bind, and most share the types EditText and TextView.
   * Reordering them here or in that call still compiles but wires views to the wrong fields.
   */
  private FragmentRefundBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText bankEditText, @NonNull EditText commentEditText,
      @NonNull TextView errorLabelBank, @NonNull TextView errorLabelComment,
      @NonNull TextView errorLabelGood, @NonNull TextView errorLabelSum,
      @NonNull EditText goodEditText, @NonNull Button sendRefund, @NonNull EditText sumEditText,
      @NonNull TextView textLabelBank, @NonNull TextView textLabelComment,
      @NonNull TextView textLabelGood, @NonNull TextView textLabelSum, @NonNull TextView textView17,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.bankEditText = bankEditText;
    this.commentEditText = commentEditText;
    this.errorLabelBank = errorLabelBank;
    this.errorLabelComment = errorLabelComment;
    this.errorLabelGood = errorLabelGood;
    this.errorLabelSum = errorLabelSum;
    this.goodEditText = goodEditText;
    this.sendRefund = sendRefund;
    this.sumEditText = sumEditText;
    this.textLabelBank = textLabelBank;
    this.textLabelComment = textLabelComment;
    this.textLabelGood = textLabelGood;
    this.textLabelSum = textLabelSum;
    this.textView17 = textView17;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type is narrowed to the NestedScrollView that bind cast the root to, so callers
    // get it without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and stays detached until
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of the parent.
    // Attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for every failed lookup: id is set before each
    // search, so after a break it holds the id that came back null. Lookups run in field order, so
    // if both bankEditText and sendRefund were absent, only bankEditText would be reported.
    missingId: {
      id = R.id.bankEditText;
      EditText bankEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankEditText == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.errorLabelBank;
      TextView errorLabelBank = ViewBindings.findChildViewById(rootView, id);
      if (errorLabelBank == null) {
        break missingId;
      }

      id = R.id.errorLabelComment;
      TextView errorLabelComment = ViewBindings.findChildViewById(rootView, id);
      if (errorLabelComment == null) {
        break missingId;
      }

      id = R.id.errorLabelGood;
      TextView errorLabelGood = ViewBindings.findChildViewById(rootView, id);
      if (errorLabelGood == null) {
        break missingId;
      }

      id = R.id.errorLabelSum;
      TextView errorLabelSum = ViewBindings.findChildViewById(rootView, id);
      if (errorLabelSum == null) {
        break missingId;
      }

      id = R.id.goodEditText;
      EditText goodEditText = ViewBindings.findChildViewById(rootView, id);
      if (goodEditText == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the local's type. A view of another
      // class under this id therefore fails with ClassCastException here rather than yielding
      // null.
      id = R.id.sendRefund;
      Button sendRefund = ViewBindings.findChildViewById(rootView, id);
      if (sendRefund == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      EditText sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      id = R.id.textLabelBank;
      TextView textLabelBank = ViewBindings.findChildViewById(rootView, id);
      if (textLabelBank == null) {
        break missingId;
      }

      id = R.id.textLabelComment;
      TextView textLabelComment = ViewBindings.findChildViewById(rootView, id);
      if (textLabelComment == null) {
        break missingId;
      }

      id = R.id.textLabelGood;
      TextView textLabelGood = ViewBindings.findChildViewById(rootView, id);
      if (textLabelGood == null) {
        break missingId;
      }

      id = R.id.textLabelSum;
      TextView textLabelSum = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSum == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if bind is given a root of another
      // type.
      return new FragmentRefundBinding((NestedScrollView) rootView, bankEditText, commentEditText,
          errorLabelBank, errorLabelComment, errorLabelGood, errorLabelSum, goodEditText,
          sendRefund, sumEditText, textLabelBank, textLabelComment, textLabelGood, textLabelSum,
          textView17, textViewDescription);
    }
    // getResourceName turns the numeric id back into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
