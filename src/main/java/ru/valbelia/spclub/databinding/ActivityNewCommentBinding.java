/*
 * Binds the activity_new_comment layout, whose root is a CoordinatorLayout: inflate creates the
 * view tree and passes its root to bind, which looks up fourteen child views by id in a fixed
 * order and stops at the first absent one. The root is stored twice, as rootView returned by
 * getRoot and as the public coordinatorView field, so callers using either name get the same
 * object.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.valbelia.spclub.R;

public final class ActivityNewCommentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout actionbarLl;

  public final AppBarLayout appbar;

  public final Button backButton;

  public final ImageView buttonAttach;

  public final ImageView buttonPhoto;

  public final Button buttonSend;

  public final CoordinatorLayout coordinatorView;

  public final EditText editText;

  public final ConstraintLayout frgRootContent;

  public final LinearLayout linearLayout4;

  public final ProgressBar listProgress;

  /**
   * A FrameLayout, not a progress bar; the ProgressBar widget in this binding is listProgress.
   */
  public final FrameLayout progress;

  public final RecyclerView recyclerView;

  public final MaterialToolbar rootToolbar;

  public final TextView titleView;

  /**
   * Takes the views in the order bind resolves them, with coordinatorView after buttonSend; since
   * several parameters share a type (two LinearLayouts, two ImageViews, two Buttons, two
   * CoordinatorLayouts), swapping two of them would still compile but bind the wrong views.
   */
  private ActivityNewCommentBinding(CoordinatorLayout rootView,
      LinearLayout actionbarLl, AppBarLayout appbar, Button backButton,
      ImageView buttonAttach, ImageView buttonPhoto,
      Button buttonSend, CoordinatorLayout coordinatorView,
      EditText editText, ConstraintLayout frgRootContent,
      LinearLayout linearLayout4, ProgressBar listProgress,
      FrameLayout progress, RecyclerView recyclerView,
      MaterialToolbar rootToolbar, TextView titleView) {
    this.rootView = rootView;
    this.actionbarLl = actionbarLl;
    this.appbar = appbar;
    this.backButton = backButton;
    this.buttonAttach = buttonAttach;
    this.buttonPhoto = buttonPhoto;
    this.buttonSend = buttonSend;
    this.coordinatorView = coordinatorView;
    this.editText = editText;
    this.frgRootContent = frgRootContent;
    this.linearLayout4 = linearLayout4;
    this.listProgress = listProgress;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootToolbar = rootToolbar;
    this.titleView = titleView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNewCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind sees the layout's CoordinatorLayout root;
    // passing attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewCommentBinding bind(View rootView) {
    // Look up each required child; on the first missing one, report its resource id.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the child that failed; e.g. if
    // buttonPhoto is absent, actionbar_ll through buttonAttach are found, the block exits with id
    // equal to R.id.buttonPhoto, and later children such as editText are never searched.
    missingId: {
      id = R.id.actionbar_ll;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null rather than throwing when nothing matches, which lets each check below branch
      // to the error path.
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

      id = R.id.buttonAttach;
      ImageView buttonAttach = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttach == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      ImageView buttonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // No lookup here: coordinatorView is the root itself, taken by cast, so this step cannot
      // fail on a missing id; a root of another type throws ClassCastException instead.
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivityNewCommentBinding((CoordinatorLayout) rootView, actionbarLl, appbar,
          backButton, buttonAttach, buttonPhoto, buttonSend, coordinatorView, editText,
          frgRootContent, linearLayout4, listProgress, progress, recyclerView, rootToolbar,
          titleView);
    }
    // Only reached via break, so id is the failed lookup's id; getResourceName turns it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
