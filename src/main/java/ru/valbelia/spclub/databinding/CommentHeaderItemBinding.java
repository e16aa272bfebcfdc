/*
 * Binds the comment_header_item layout, a LinearLayout root holding a Button, a RecyclerView and a
 * TextView, to final public fields. Either inflate overload inflates the layout and routes its
 * root through bind. bind checks the three children in order and builds the binding only if all
 * are present; otherwise it throws with the first missing id's name.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class CommentHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commentBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textImagesCaption;

  private CommentHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull Button commentBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView textImagesCaption) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.recyclerView = recyclerView;
    this.textImagesCaption = textImagesCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it names the child that was null;
    // the order commentBtn, recycler_view, textImagesCaption decides which one is reported when
    // several are absent.
    missingId: {
      id = R.id.commentBtn;
      Button commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textImagesCaption;
      TextView textImagesCaption = ViewBindings.findChildViewById(rootView, id);
      if (textImagesCaption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new CommentHeaderItemBinding((LinearLayout) rootView, commentBtn, recyclerView,
          textImagesCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
