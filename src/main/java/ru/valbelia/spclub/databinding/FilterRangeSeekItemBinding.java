/*
 * Holds typed references to the filter_range_seek_item layout's LinearLayout root and its eight
 * required descendants, including two EditText fields and a RangeSeekBar from the
 * com.jaygoo.widget library. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves the eight ids in order and either returns a fully populated binding or throws naming
 * the first id it could not find. The fields are final and set only in the private constructor, so
 * a binding keeps pointing at the same views for its whole life.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import ru.valbelia.spclub.R;

public final class FilterRangeSeekItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final EditText priceEnd;

  @NonNull
  public final EditText priceStart;

  /**
   * The generic cast in bind means the view with the seekBar id must be this library class.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  private FilterRangeSeekItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout content, @NonNull View divider, @NonNull TextView label,
      @NonNull LinearLayout labelLayout, @NonNull EditText priceEnd, @NonNull EditText priceStart,
      @NonNull RangeSeekBar seekBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.divider = divider;
    this.label = label;
    this.labelLayout = labelLayout;
    this.priceEnd = priceEnd;
    this.priceStart = priceStart;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRangeSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRangeSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the item root, then attaches to parent only
    // on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_range_seek_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRangeSeekItemBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    // Lookups run in the order arrow, content, divider, label, labelLayout, priceEnd, priceStart,
    // seekBar. If both price fields were missing, only priceEnd would be reported because its
    // break comes first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.priceEnd;
      EditText priceEnd = ViewBindings.findChildViewById(rootView, id);
      if (priceEnd == null) {
        break missingId;
      }

      id = R.id.priceStart;
      EditText priceStart = ViewBindings.findChildViewById(rootView, id);
      if (priceStart == null) {
        break missingId;
      }

      id = R.id.seekBar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; otherwise it throws ClassCastException.
      return new FilterRangeSeekItemBinding((LinearLayout) rootView, arrow, content, divider, label,
          labelLayout, priceEnd, priceStart, seekBar);
    }
    // Reached only through a break, where id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
