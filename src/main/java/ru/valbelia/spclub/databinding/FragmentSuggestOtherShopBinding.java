/*
 * Binds the views of the fragment_suggest_other_shop layout into one object whose public fields
 * give typed access to a description text, the price and URL input fields with their wrapping
 * input layouts, and a send button. Callers either inflate the layout through one of the inflate
 * methods, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up all six child ids and builds the object only when every one is found; otherwise it
 * throws naming the first missing id. The root is held privately and handed out by getRoot typed
 * as LinearLayout.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class FragmentSuggestOtherShopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so callers reach it only through getRoot, which
   * returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextInputEditText priceView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final TextInputEditText urlView;

  private FragmentSuggestOtherShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionView, @NonNull TextInputLayout priceLayout,
      @NonNull TextInputEditText priceView, @NonNull MaterialButton sendButton,
      @NonNull TextInputLayout urlLayout, @NonNull TextInputEditText urlView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.priceLayout = priceLayout;
    this.priceView = priceView;
    this.sendButton = sendButton;
    this.urlLayout = urlLayout;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestOtherShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestOtherShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent while still returning the layout's own root rather than the parent, which is what
    // bind must receive; the root is then added by hand. With attachToParent true and a null
    // parent, the addView call below is made on null and throws.
    View root = inflater.inflate(R.layout.fragment_suggest_other_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestOtherShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.description_view;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with the right id but a different class throws ClassCastException here instead of
      // reaching the missing-id path.
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextInputEditText priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.url_layout;
      TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.url_view;
      TextInputEditText urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new FragmentSuggestOtherShopBinding((LinearLayout) rootView, descriptionView,
          priceLayout, priceView, sendButton, urlLayout, urlView);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
