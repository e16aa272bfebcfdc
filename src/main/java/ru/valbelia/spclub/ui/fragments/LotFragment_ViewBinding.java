/*
 * Connects a LotFragment to the views of its layout, which include the title, description, likes,
 * image pager, chips, prices, delivery details, order counter, chat list and toolbar. The
 * constructor looks up more than forty views and stores them in fragment fields. Only the two
 * comment buttons get click listeners, and both call the same fragment method. unbind clears every
 * field and those two listeners, and it throws if called a second time.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.widgets.lot.OtherShopsWidget;
import ru.valbelia.spclub.utils.StrikeTextView;

public final class LotFragment_ViewBinding implements Unbinder {
  private LotFragment target;

  /**
   * view7f090170 holds commentsViewAllButton and view7f090171 holds commentsViewAllButton2, kept
   * so unbind can remove their listeners.
   */
  private View view7f090170;

  private View view7f090171;

  /**
   * target is final because the two anonymous listeners capture it to call onViewAllCommentsClick.
   */
  public LotFragment_ViewBinding(final LotFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so the layout must contain all of these ids with matching
    // view types, or construction throws at the first one that is missing or mistyped.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.goodsTitleTV = Utils.findRequiredViewAsType(source, R.id.goodsTitleTV, "field 'goodsTitleTV'", TextView.class);
    target.buttonLikes = Utils.findRequiredViewAsType(source, R.id.buttonLikes, "field 'buttonLikes'", LinearLayout.class);
    target.goodsDescriptionTV = Utils.findRequiredViewAsType(source, R.id.goodsDescriptionTV, "field 'goodsDescriptionTV'", TextView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.commentsCount, "field 'commentsCount'", TextView.class);
    // The comment button is looked up as a plain View, then cast to TextView for the field, and
    // the same View reference receives the listener.
    view = Utils.findRequiredView(source, R.id.commentsViewAllButton, "field 'commentsViewAllButton' and method 'onViewAllCommentsClick'");
    target.commentsViewAllButton = Utils.castView(view, R.id.commentsViewAllButton, "field 'commentsViewAllButton'", TextView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllCommentsClick();
      }
    });
    // The second comment button calls the same handler as the first, so both controls open all
    // comments.
    view = Utils.findRequiredView(source, R.id.commentsViewAllButton2, "field 'commentsViewAllButton2' and method 'onViewAllCommentsClick'");
    target.commentsViewAllButton2 = Utils.castView(view, R.id.commentsViewAllButton2, "field 'commentsViewAllButton2'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllCommentsClick();
      }
    });
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.imageLike, "field 'imageLike'", ImageView.class);
    target.textLikes = Utils.findRequiredViewAsType(source, R.id.textLikes, "field 'textLikes'", TextView.class);
    target.imagesViewPager = Utils.findRequiredViewAsType(source, R.id.imagesViewPager, "field 'imagesViewPager'", ViewPager2.class);
    target.sliderDots = Utils.findRequiredViewAsType(source, R.id.sliderDots, "field 'sliderDots'", TabLayout.class);
    target.chipSpecial = Utils.findRequiredViewAsType(source, R.id.chip_special, "field 'chipSpecial'", Chip.class);
    target.chipOriginal = Utils.findRequiredViewAsType(source, R.id.chip_original, "field 'chipOriginal'", Chip.class);
    target.chipHereCheaper = Utils.findRequiredViewAsType(source, R.id.chip_here_cheaper, "field 'chipHereCheaper'", Chip.class);
    target.chipLayout = Utils.findRequiredViewAsType(source, R.id.chip_layout, "field 'chipLayout'", LinearLayout.class);
    // chipDivider and counterDivider are stored as plain View with no cast, so any view type under
    // those ids is accepted.
    target.chipDivider = Utils.findRequiredView(source, R.id.chip_divider, "field 'chipDivider'");
    target.countersLayout = Utils.findRequiredViewAsType(source, R.id.counters_layout, "field 'countersLayout'", ViewGroup.class);
    target.counterDivider = Utils.findRequiredView(source, R.id.counter_divider, "field 'counterDivider'");
    target.additionalInfo = Utils.findRequiredViewAsType(source, R.id.additional_info, "field 'additionalInfo'", TextView.class);
    target.goodsPriceTV = Utils.findRequiredViewAsType(source, R.id.goodsPriceTV, "field 'goodsPriceTV'", AppCompatTextView.class);
    // goodsPriceOld must be the app's StrikeTextView, not just any TextView, or the typed lookup
    // throws.
    target.goodsPriceOld = Utils.findRequiredViewAsType(source, R.id.goodsPriceOld, "field 'goodsPriceOld'", StrikeTextView.class);
    target.fullSum = Utils.findRequiredViewAsType(source, R.id.fullSum, "field 'fullSum'", TextView.class);
    target.orgSum = Utils.findRequiredViewAsType(source, R.id.orgSum, "field 'orgSum'", TextView.class);
    target.deliverySum = Utils.findRequiredViewAsType(source, R.id.deliverySum, "field 'deliverySum'", TextView.class);
    // The other-shops area must be an OtherShopsWidget in the layout for this lookup to succeed.
    target.otherShopsLayout = Utils.findRequiredViewAsType(source, R.id.other_shops_layout, "field 'otherShopsLayout'", OtherShopsWidget.class);
    target.goodsParamsLV = Utils.findRequiredViewAsType(source, R.id.goodsParamsLV, "field 'goodsParamsLV'", LinearLayout.class);
    target.deliveryDateTextView = Utils.findRequiredViewAsType(source, R.id.delivery_date_text_view, "field 'deliveryDateTextView'", TextView.class);
    target.deliveryDaysTextView = Utils.findRequiredViewAsType(source, R.id.delivery_days_text_view, "field 'deliveryDaysTextView'", TextView.class);
    target.deliveryDateLayout = Utils.findRequiredViewAsType(source, R.id.delivery_date_layout, "field 'deliveryDateLayout'", LinearLayout.class);
    target.deliveryStatusLayout = Utils.findRequiredViewAsType(source, R.id.delivery_status_layout, "field 'deliveryStatusLayout'", ConstraintLayout.class);
    target.deliveryStatusText = Utils.findRequiredViewAsType(source, R.id.delivery_status_text, "field 'deliveryStatusText'", TextView.class);
    target.deliveryStatusDescription = Utils.findRequiredViewAsType(source, R.id.delivery_status_description, "field 'deliveryStatusDescription'", TextView.class);
    target.addToCardLayout = Utils.findRequiredViewAsType(source, R.id.add_to_card_layout, "field 'addToCardLayout'", LinearLayout.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", EditText.class);
    target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.buttonMinus, "field 'buttonMinus'", ImageView.class);
    target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.buttonPlus, "field 'buttonPlus'", ImageView.class);
    target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.add_to_cart_button, "field 'addToCartButton'", LinearLayout.class);
    target.chatRV = Utils.findRequiredViewAsType(source, R.id.chatRV, "field 'chatRV'", RecyclerView.class);
    target.cartTextView = Utils.findRequiredViewAsType(source, R.id.cart_text_view, "field 'cartTextView'", AppCompatTextView.class);
    // The toolbar field is bound to the view with id newtoolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LotFragment target = this.target;
    // Taking target into a local and nulling the field means a repeated unbind throws before it
    // touches any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding views of a layout that has gone away.
    target.progressBar = null;
    target.content = null;
    target.goodsTitleTV = null;
    target.buttonLikes = null;
    target.goodsDescriptionTV = null;
    target.commentsCount = null;
    target.commentsViewAllButton = null;
    target.commentsViewAllButton2 = null;
    target.imageLike = null;
    target.textLikes = null;
    target.imagesViewPager = null;
    target.sliderDots = null;
    target.chipSpecial = null;
    target.chipOriginal = null;
    target.chipHereCheaper = null;
    target.chipLayout = null;
    target.chipDivider = null;
    target.countersLayout = null;
    target.counterDivider = null;
    target.additionalInfo = null;
    target.goodsPriceTV = null;
    target.goodsPriceOld = null;
    target.fullSum = null;
    target.orgSum = null;
    target.deliverySum = null;
    target.otherShopsLayout = null;
    target.goodsParamsLV = null;
    target.deliveryDateTextView = null;
    target.deliveryDaysTextView = null;
    target.deliveryDateLayout = null;
    target.deliveryStatusLayout = null;
    target.deliveryStatusText = null;
    target.deliveryStatusDescription = null;
    target.addToCardLayout = null;
    target.orderCount = null;
    target.buttonMinus = null;
    target.buttonPlus = null;
    target.addToCartButton = null;
    target.chatRV = null;
    target.cartTextView = null;
    target.toolbar = null;

    // Both listeners capture the fragment, so they are removed to release it and to stop stray
    // taps from reaching a fragment that has been unbound.
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
