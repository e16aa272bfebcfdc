/*
 * Binds the messages_list_header layout, whose root is a ConstraintLayout, to typed fields for its
 * children: four groups named all, anons, news and private, each a LinearLayout with a count
 * TextView and a text TextView, plus search, clear, pager and progress views. inflate builds the
 * tree and hands it to bind. bind performs nineteen child lookups in a fixed order, casts the root
 * once, and either builds the binding or throws naming the first id it could not find. Every field
 * is final and set once by the private constructor, which only bind calls.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class MessagesListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonAll;

  @NonNull
  public final TextView buttonAllCount;

  @NonNull
  public final TextView buttonAllText;

  @NonNull
  public final LinearLayout buttonAnons;

  @NonNull
  public final TextView buttonAnonsCount;

  @NonNull
  public final TextView buttonAnonsText;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonNews;

  @NonNull
  public final TextView buttonNewsCount;

  @NonNull
  public final TextView buttonNewsText;

  @NonNull
  public final LinearLayout buttonPrivate;

  @NonNull
  public final TextView buttonPrivateCount;

  @NonNull
  public final TextView buttonPrivateText;

  @NonNull
  public final ImageView buttonSearch;

  /**
   * The search input; typed as EditText, so editing methods such as getText return an Editable.
   */
  @NonNull
  public final EditText editTextSearch;

  /**
   * Declared as a TextView, unlike editTextSearch, so only TextView methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView editTextSearch2;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * The same object as rootView and getRoot(); it comes from casting the root, not from a lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Parameter order must match the call in bind; many neighbours share a type, such as the
   * TextView count and text pairs, so swapping two arguments still compiles but wires the wrong
   * views.
   */
  private MessagesListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonAll, @NonNull TextView buttonAllCount,
      @NonNull TextView buttonAllText, @NonNull LinearLayout buttonAnons,
      @NonNull TextView buttonAnonsCount, @NonNull TextView buttonAnonsText,
      @NonNull ImageView buttonClear, @NonNull LinearLayout buttonNews,
      @NonNull TextView buttonNewsCount, @NonNull TextView buttonNewsText,
      @NonNull LinearLayout buttonPrivate, @NonNull TextView buttonPrivateCount,
      @NonNull TextView buttonPrivateText, @NonNull ImageView buttonSearch,
      @NonNull EditText editTextSearch, @NonNull TextView editTextSearch2,
      @NonNull LinearLayout pagerLayout, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout root, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.buttonAll = buttonAll;
    this.buttonAllCount = buttonAllCount;
    this.buttonAllText = buttonAllText;
    this.buttonAnons = buttonAnons;
    this.buttonAnonsCount = buttonAnonsCount;
    this.buttonAnonsText = buttonAnonsText;
    this.buttonClear = buttonClear;
    this.buttonNews = buttonNews;
    this.buttonNewsCount = buttonNewsCount;
    this.buttonNewsText = buttonNewsText;
    this.buttonPrivate = buttonPrivate;
    this.buttonPrivateCount = buttonPrivateCount;
    this.buttonPrivateText = buttonPrivateText;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.editTextSearch2 = editTextSearch2;
    this.pagerLayout = pagerLayout;
    this.progress = progress;
    this.root = root;
    this.searchLayout = searchLayout;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so the
    // root's layout_ attributes are not applied until a parent supplies parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false; the parent only shapes the root's layout
    // parameters, and attaching is left to the addView below so it happens at most once.
    View root = inflater.inflate(R.layout.messages_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all nineteen failures: any empty lookup breaks out with
    // id still holding the failing id.
    missingId: {
      id = R.id.button_all;
      // findChildViewById is generic, so the assignment casts the result; a view of another type
      // under this id would throw ClassCastException here rather than reach the null check.
      LinearLayout buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_all_count;
      TextView buttonAllCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllCount == null) {
        break missingId;
      }

      id = R.id.button_all_text;
      TextView buttonAllText = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllText == null) {
        break missingId;
      }

      id = R.id.button_anons;
      LinearLayout buttonAnons = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnons == null) {
        break missingId;
      }

      id = R.id.button_anons_count;
      TextView buttonAnonsCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnonsCount == null) {
        break missingId;
      }

      id = R.id.button_anons_text;
      TextView buttonAnonsText = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnonsText == null) {
        break missingId;
      }

      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_news;
      LinearLayout buttonNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonNews == null) {
        break missingId;
      }

      id = R.id.button_news_count;
      TextView buttonNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewsCount == null) {
        break missingId;
      }

      id = R.id.button_news_text;
      TextView buttonNewsText = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewsText == null) {
        break missingId;
      }

      id = R.id.button_private;
      LinearLayout buttonPrivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivate == null) {
        break missingId;
      }

      id = R.id.button_private_count;
      TextView buttonPrivateCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivateCount == null) {
        break missingId;
      }

      id = R.id.button_private_text;
      TextView buttonPrivateText = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivateText == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      // If the view under edit_text_search were a plain TextView, this assignment would throw
      // ClassCastException, because the target type is EditText.
      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search2;
      TextView editTextSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch2 == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root needs no lookup because it is rootView itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, before searchLayout is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // rootView and root refer to the same view, so the binding stores it twice, once privately
      // for getRoot and once as a public field.
      return new MessagesListHeaderBinding((ConstraintLayout) rootView, buttonAll, buttonAllCount,
          buttonAllText, buttonAnons, buttonAnonsCount, buttonAnonsText, buttonClear, buttonNews,
          buttonNewsCount, buttonNewsText, buttonPrivate, buttonPrivateCount, buttonPrivateText,
          buttonSearch, editTextSearch, editTextSearch2, pagerLayout, progress, root, searchLayout);
    }
    // getResourceName gives the full package:type/name form. A missing progress bar, for example,
    // reports "Missing required view with ID: ru.valbelia.spclub:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
