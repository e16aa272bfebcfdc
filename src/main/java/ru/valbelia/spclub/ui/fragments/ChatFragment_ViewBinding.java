/*
 * Wires a ChatFragment's view fields to views in its inflated layout, then clears them again. The
 * constructor looks up eight required views under source by resource id and stores each on the
 * target. unbind sets those same fields to null and drops its own reference, so it may be called
 * only once per binding.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // string names the field in that error. R.id.chatRV must resolve to a
    // RecyclerViewEmptySupport.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chatRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.emptyView = Utils.findRequiredView(source, R.id.list_empty, "field 'emptyView'");
    target.progressView = Utils.findRequiredView(source, R.id.list_progress, "field 'progressView'");
    target.newMessageText = Utils.findRequiredViewAsType(source, R.id.newMessageText, "field 'newMessageText'", TextView.class);
    target.sendNewMessageBtn = Utils.findRequiredViewAsType(source, R.id.sendNewMessageBtn, "field 'sendNewMessageBtn'", ImageButton.class);
    target.attachNewMessageBtn = Utils.findRequiredViewAsType(source, R.id.attachNewMessageBtn, "field 'attachNewMessageBtn'", ImageButton.class);
    target.newMessageLayout = Utils.findRequiredViewAsType(source, R.id.new_message_layout, "field 'newMessageLayout'", LinearLayout.class);
    // newAttachsRV only has to be a plain RecyclerView, unlike the message list above.
    target.newAttachsRV = Utils.findRequiredViewAsType(source, R.id.new_attachs_rv, "field 'newAttachsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressView = null;
    target.newMessageText = null;
    target.sendNewMessageBtn = null;
    target.attachNewMessageBtn = null;
    target.newMessageLayout = null;
    target.newAttachsRV = null;
  }
}
