/*
 * Gives typed access to the nine required views of the password-reminder layout under a
 * RelativeLayout root. inflate turns the resource into a tree, and bind resolves the IDs one after
 * another. bind stops at the first ID not found and throws a NullPointerException carrying its
 * resource name. A returned instance therefore has every field non-null and taken from the same
 * tree, and the fields never change afterwards.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class FragmentForgetPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mainBtn;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button rememberBtn;

  @NonNull
  public final FrameLayout rememberProgressFrame;

  @NonNull
  public final TextInputEditText rememberText;

  @NonNull
  public final TextInputLayout rememberTextLayout;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDescription2;

  @NonNull
  public final TextView textSuccess;

  /**
   * Only bind calls this, after checking each view against null; the assignments keep the
   * references for the life of the binding.
   */
  private FragmentForgetPassBinding(@NonNull RelativeLayout rootView, @NonNull Button mainBtn,
      @NonNull ProgressBar progressBar2, @NonNull Button rememberBtn,
      @NonNull FrameLayout rememberProgressFrame, @NonNull TextInputEditText rememberText,
      @NonNull TextInputLayout rememberTextLayout, @NonNull TextView textDescription,
      @NonNull TextView textDescription2, @NonNull TextView textSuccess) {
    this.rootView = rootView;
    this.mainBtn = mainBtn;
    this.progressBar2 = progressBar2;
    this.rememberBtn = rememberBtn;
    this.rememberProgressFrame = rememberProgressFrame;
    this.rememberText = rememberText;
    this.rememberTextLayout = rememberTextLayout;
    this.textDescription = textDescription;
    this.textDescription2 = textDescription2;
    this.textSuccess = textSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes; attaching is left to the
    // addView below, so the returned root is this layout's RelativeLayout, not parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_forget_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The ID is written to id before each lookup, so when a lookup returns null the block exits
      // with id naming that view. Example: if mainBtn and progressBar2 are found but rememberBtn
      // is not, id holds R.id.rememberBtn and the six later IDs are never searched.
      id = R.id.mainBtn;
      Button mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rememberBtn;
      Button rememberBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberBtn == null) {
        break missingId;
      }

      id = R.id.rememberProgressFrame;
      FrameLayout rememberProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (rememberProgressFrame == null) {
        break missingId;
      }

      id = R.id.rememberText;
      // findChildViewById returns whatever type the assignment expects; if the view with this ID
      // is not a TextInputEditText, the assignment throws ClassCastException instead of reaching
      // the null check.
      TextInputEditText rememberText = ViewBindings.findChildViewById(rootView, id);
      if (rememberText == null) {
        break missingId;
      }

      id = R.id.rememberTextLayout;
      TextInputLayout rememberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rememberTextLayout == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDescription2;
      TextView textDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription2 == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentForgetPassBinding((RelativeLayout) rootView, mainBtn, progressBar2,
          rememberBtn, rememberProgressFrame, rememberText, rememberTextLayout, textDescription,
          textDescription2, textSuccess);
    }
    // Converts the numeric ID back to its package:type/entry name, so the exception message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
