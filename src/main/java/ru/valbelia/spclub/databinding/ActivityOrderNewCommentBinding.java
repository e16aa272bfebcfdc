/*
 * Gives typed access to the views of the activity_order_new_comment layout, so callers can use
 * fields instead of repeated id lookups. The inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree that is already inflated. bind resolves
 * each required child by id and either builds the binding or throws, so every public field is
 * non-null once an instance exists. getRoot hands back the CoordinatorLayout at the top of the
 * tree.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.valbelia.spclub.R;

public final class ActivityOrderNewCommentBinding implements ViewBinding {
  /**
   * Top-level view of the layout. coordinatorView holds this same object, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionbarLl;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonSend;

  /**
   * Same instance as rootView, exposed publicly under the root's own id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout frgRootContent;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialToolbar rootToolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ActivityOrderNewCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionbarLl, @NonNull AppBarLayout appbar, @NonNull Button backButton,
      @NonNull Button buttonClear, @NonNull Button buttonSend,
      @NonNull CoordinatorLayout coordinatorView, @NonNull EditText editText,
      @NonNull ConstraintLayout frgRootContent, @NonNull ProgressBar listProgress,
      @NonNull FrameLayout progress, @NonNull MaterialToolbar rootToolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionbarLl = actionbarLl;
    this.appbar = appbar;
    this.backButton = backButton;
    this.buttonClear = buttonClear;
    this.buttonSend = buttonSend;
    this.coordinatorView = coordinatorView;
    this.editText = editText;
    this.frgRootContent = frgRootContent;
    this.listProgress = listProgress;
    this.progress = progress;
    this.rootToolbar = rootToolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityOrderNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
   * layout's own root and not the parent. The parent is still used to create the root's layout
   * params. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityOrderNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven looked-up children in declaration order and stops at the first one missing.
   * For example, if actionbar_ll is found but appbar is not, id holds R.id.appbar when the block
   * exits, and the exception names that view. The root must be a CoordinatorLayout, or the casts
   * throw ClassCastException.
   */
  @NonNull
  public static ActivityOrderNewCommentBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.actionbar_ll;
      LinearLayout actionbarLl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLl == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_clear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // No lookup happens here because the coordinator view is the root itself. id is not
      // reassigned, so this view can never be the one reported as missing.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frgRootContent;
      ConstraintLayout frgRootContent = ViewBindings.findChildViewById(rootView, id);
      if (frgRootContent == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root_toolbar;
      MaterialToolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so none of the arguments is null.
      return new ActivityOrderNewCommentBinding((CoordinatorLayout) rootView, actionbarLl, appbar,
          backButton, buttonClear, buttonSend, coordinatorView, editText, frgRootContent,
          listProgress, progress, rootToolbar, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, e.g. "ru.valbelia.spclub:id/editText" when the edit field is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
