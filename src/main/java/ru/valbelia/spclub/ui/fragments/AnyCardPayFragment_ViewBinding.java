/*
 * Connects AnyCardPayFragment's sum input, button, rules text, spoiler view, toolbar, container
 * and label fields to views under the given root, and later drops them. Each lookup in the
 * constructor throws if its id is absent. The typed lookups also throw when the view belongs to
 * another class. Because the lookups run in order, a failure leaves the fields before it already
 * assigned.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.valbelia.spclub.R;

public final class AnyCardPayFragment_ViewBinding implements Unbinder {
  private AnyCardPayFragment target;

  public AnyCardPayFragment_ViewBinding(AnyCardPayFragment target, View source) {
    this.target = target;

    target.editTextSum = Utils.findRequiredViewAsType(source, R.id.editTextSum, "field 'editTextSum'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", MaterialButton.class);
    // Bound as a plain View, so this lookup checks only that the id is present and accepts any
    // view class.
    target.textSpoiler = Utils.findRequiredView(source, R.id.textSpoiler, "field 'textSpoiler'");
    target.textRules = Utils.findRequiredViewAsType(source, R.id.textRules, "field 'textRules'", TextView.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.editTextLabel = Utils.findRequiredViewAsType(source, R.id.edit_text_label, "field 'editTextLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AnyCardPayFragment target = this.target;
    // Only the first unbind gets past this check, because target is nulled immediately after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to this layout's views.
    target.editTextSum = null;
    target.button = null;
    target.textSpoiler = null;
    target.textRules = null;
    target.toolbar2 = null;
    target.mainContainer = null;
    target.editTextLabel = null;
  }
}
