/*
 * Maps fragment_chat to typed references. inflate builds the view tree, bind finds eight children
 * by id in a fixed order, and the private constructor stores them beside the LinearLayout root.
 * list_empty and list_progress are kept as plain View, while the others carry their widget types,
 * so a class mismatch on one of those raises ClassCastException during lookup. If any id is
 * absent, bind throws NullPointerException for the first one in order and returns nothing.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_chat, rooted in a LinearLayout.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attachNewMessageBtn;

  /**
   * Two list views are bound: chatRV as the custom RecyclerViewEmptySupport class and newAttachsRv
   * below as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerViewEmptySupport chatRV;

  /**
   * Plain View, as is listProgress. Only base View calls such as setVisibility are available on
   * them without a cast.
   */
  @NonNull
  public final View listEmpty;

  @NonNull
  public final View listProgress;

  @NonNull
  public final RecyclerView newAttachsRv;

  @NonNull
  public final LinearLayout newMessageLayout;

  @NonNull
  public final EditText newMessageText;

  @NonNull
  public final ImageButton sendNewMessageBtn;

  /**
   * Private, so bind is the only way to get an instance. The references are stored without checks.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attachNewMessageBtn, @NonNull RecyclerViewEmptySupport chatRV,
      @NonNull View listEmpty, @NonNull View listProgress, @NonNull RecyclerView newAttachsRv,
      @NonNull LinearLayout newMessageLayout, @NonNull EditText newMessageText,
      @NonNull ImageButton sendNewMessageBtn) {
    this.rootView = rootView;
    this.attachNewMessageBtn = attachNewMessageBtn;
    this.chatRV = chatRV;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.newAttachsRv = newAttachsRv;
    this.newMessageLayout = newMessageLayout;
    this.newMessageText = newMessageText;
    this.sendNewMessageBtn = sendNewMessageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // attachNewMessageBtn is checked first and sendNewMessageBtn last. For example, with both
      // missing, id stays R.id.attachNewMessageBtn and only that id is reported.
      id = R.id.attachNewMessageBtn;
      ImageButton attachNewMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachNewMessageBtn == null) {
        break missingId;
      }

      id = R.id.chatRV;
      RecyclerViewEmptySupport chatRV = ViewBindings.findChildViewById(rootView, id);
      if (chatRV == null) {
        break missingId;
      }

      id = R.id.list_empty;
      // This lookup accepts any view class, so only the absence of list_empty can fail it.
      View listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_progress;
      View listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.new_attachs_rv;
      RecyclerView newAttachsRv = ViewBindings.findChildViewById(rootView, id);
      if (newAttachsRv == null) {
        break missingId;
      }

      id = R.id.new_message_layout;
      LinearLayout newMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLayout == null) {
        break missingId;
      }

      id = R.id.newMessageText;
      EditText newMessageText = ViewBindings.findChildViewById(rootView, id);
      if (newMessageText == null) {
        break missingId;
      }

      id = R.id.sendNewMessageBtn;
      ImageButton sendNewMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendNewMessageBtn == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new FragmentChatBinding((LinearLayout) rootView, attachNewMessageBtn, chatRV,
          listEmpty, listProgress, newAttachsRv, newMessageLayout, newMessageText,
          sendNewMessageBtn);
    }
    // Reached only through a break. id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
