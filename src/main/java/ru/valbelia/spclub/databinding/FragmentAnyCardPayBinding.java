/*
 * Binds the fragment_any_card_pay layout, rooted at a LinearLayout, and gives callers final
 * references to a MaterialButton, an EditText, a ScrollView and further TextViews, ImageViews and
 * LinearLayouts. Both inflate overloads create the tree and end in bind. bind resolves twelve ids
 * in field order, exits its labelled block on the first null and throws a NullPointerException
 * naming that id. It calls the private constructor only when every lookup succeeds, so no field is
 * ever null. The root is exposed through getRoot() and as mainContainer.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valbelia.spclub.R;

public final class FragmentAnyCardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this id that is not a MaterialButton makes bind throw ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView editTextLabel;

  @NonNull
  public final EditText editTextSum;

  /**
   * Looked up before imageView9, because lookups follow field order, which places imageView10 and
   * imageView11 first.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Same object as rootView and getRoot(); bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textRules;

  @NonNull
  public final LinearLayout textSpoiler;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Private; bind is the only caller and passes rootView for both rootView and mainContainer.
   */
  private FragmentAnyCardPayBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView editTextLabel, @NonNull EditText editTextSum,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView9,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout mainContainer,
      @NonNull ScrollView scrollView, @NonNull TextView textRules,
      @NonNull LinearLayout textSpoiler, @NonNull TextView textView13,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.button = button;
    this.editTextLabel = editTextLabel;
    this.editTextSum = editTextSum;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView9 = imageView9;
    this.infoLayout = infoLayout;
    this.mainContainer = mainContainer;
    this.scrollView = scrollView;
    this.textRules = textRules;
    this.textSpoiler = textSpoiler;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnyCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnyCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; the view is attached below, and only when the flag
    // is true.
    View root = inflater.inflate(R.layout.fragment_any_card_pay, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnyCardPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text_label;
      TextView editTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTextLabel == null) {
        break missingId;
      }

      // A view with this id that is not an EditText throws ClassCastException on assignment, not
      // the missing-view error.
      id = R.id.editTextSum;
      EditText editTextSum = ViewBindings.findChildViewById(rootView, id);
      if (editTextSum == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // No lookup here: id still holds info_layout's value, but no break runs before id is
      // reassigned for scroll_view.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textRules;
      TextView textRules = ViewBindings.findChildViewById(rootView, id);
      if (textRules == null) {
        break missingId;
      }

      id = R.id.textSpoiler;
      LinearLayout textSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (textSpoiler == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentAnyCardPayBinding((LinearLayout) rootView, button, editTextLabel,
          editTextSum, imageView10, imageView11, imageView9, infoLayout, mainContainer, scrollView,
          textRules, textSpoiler, textView13, textView14);
    }
    // When several views are missing, only the first in lookup order is named, e.g.
    // "ru.valbelia.spclub:id/imageView11" when both imageView11 and imageView9 are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
