/*
 * Binds the lot_param_item layout, a RelativeLayout holding a ChipGroup and three TextViews, to
 * typed fields. The inflate overloads inflate the layout and hand its root to bind. bind finds the
 * four children by id in order, then either builds the binding or throws naming the first id it
 * could not find.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.valbelia.spclub.R;

public final class LotParamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView goodsParamSizeAsset;

  @NonNull
  public final TextView goodsParamSizeTable;

  @NonNull
  public final TextView goodsParamTitle;

  private LotParamItemBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextView goodsParamSizeAsset, @NonNull TextView goodsParamSizeTable,
      @NonNull TextView goodsParamTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.goodsParamSizeAsset = goodsParamSizeAsset;
    this.goodsParamSizeTable = goodsParamSizeTable;
    this.goodsParamTitle = goodsParamTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotParamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated RelativeLayout rather than the parent;
    // when attachToParent is true the view is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lot_param_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotParamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If chip_group resolves but goods_param_size_asset does not, id stays at the size asset id
    // and the block is left with the remaining two lookups skipped.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.goods_param_size_asset;
      TextView goodsParamSizeAsset = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamSizeAsset == null) {
        break missingId;
      }

      id = R.id.goods_param_size_table;
      TextView goodsParamSizeTable = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamSizeTable == null) {
        break missingId;
      }

      id = R.id.goods_param_title;
      TextView goodsParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children resolved; a root of
      // another type throws ClassCastException.
      return new LotParamItemBinding((RelativeLayout) rootView, chipGroup, goodsParamSizeAsset,
          goodsParamSizeTable, goodsParamTitle);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
