/*
 * Wraps the retailer breakdown fragment layout, rooted in a ConstraintLayout, and gives typed
 * access to its pie chart, five percentage cards, empty state, guideline, filter list, hourly seek
 * bar and three fee text views. The inflate methods build the view tree and pass its root to bind.
 * bind finds each required id in turn and wraps included layouts in their own bindings. It builds
 * the object through the private constructor only when every id is found. The first missing id
 * stops the search and is named in a NullPointerException.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.SeekBarViewHourly;

public final class FragmentRetailerBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart breakdownChart;

  /**
   * This is one of five fields typed CardviewBreakdownPercentsBinding. In bind, each one is built
   * from its own id, so every card keeps separate child views even though the binding class is
   * shared.
   */
  @NonNull
  public final CardviewBreakdownPercentsBinding cardBalacingMarkets;

  @NonNull
  public final CardviewBreakdownPercentsBinding cardDayIntradayMarkets;

  @NonNull
  public final CardviewBreakdownPercentsBinding cardForwardMarketAdjustment;

  @NonNull
  public final CardviewBreakdownPercentsBinding cardMechanismAdjustment;

  @NonNull
  public final CardviewBreakdownPercentsBinding cardTollsCharges;

  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * A Guideline is stored like the other views, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final RecyclerView rvFilterBreakDown;

  @NonNull
  public final SeekBarViewHourly seekbarBreakdownHourly;

  @NonNull
  public final AppCompatTextView tvDefaultFeeMeasure;

  @NonNull
  public final AppCompatTextView tvDefaultFeeTitle;

  @NonNull
  public final AppCompatTextView tvDefaultFeeValue;

  /**
   * Called only from bind, after all thirteen children are found; each argument is kept unchanged
   * in its final field.
   */
  private FragmentRetailerBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart breakdownChart,
      @NonNull CardviewBreakdownPercentsBinding cardBalacingMarkets,
      @NonNull CardviewBreakdownPercentsBinding cardDayIntradayMarkets,
      @NonNull CardviewBreakdownPercentsBinding cardForwardMarketAdjustment,
      @NonNull CardviewBreakdownPercentsBinding cardMechanismAdjustment,
      @NonNull CardviewBreakdownPercentsBinding cardTollsCharges,
      @NonNull EmptyStateBinding emptyState, @NonNull Guideline guidelineVertical,
      @NonNull RecyclerView rvFilterBreakDown, @NonNull SeekBarViewHourly seekbarBreakdownHourly,
      @NonNull AppCompatTextView tvDefaultFeeMeasure, @NonNull AppCompatTextView tvDefaultFeeTitle,
      @NonNull AppCompatTextView tvDefaultFeeValue) {
    this.rootView = rootView;
    this.breakdownChart = breakdownChart;
    this.cardBalacingMarkets = cardBalacingMarkets;
    this.cardDayIntradayMarkets = cardDayIntradayMarkets;
    this.cardForwardMarketAdjustment = cardForwardMarketAdjustment;
    this.cardMechanismAdjustment = cardMechanismAdjustment;
    this.cardTollsCharges = cardTollsCharges;
    this.emptyState = emptyState;
    this.guidelineVertical = guidelineVertical;
    this.rvFilterBreakDown = rvFilterBreakDown;
    this.seekbarBreakdownHourly = seekbarBreakdownHourly;
    this.tvDefaultFeeMeasure = tvDefaultFeeMeasure;
    this.tvDefaultFeeTitle = tvDefaultFeeTitle;
    this.tvDefaultFeeValue = tvDefaultFeeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetailerBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_retailer_breakdown, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailerBreakdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.breakdownChart;
      PieChart breakdownChart = ViewBindings.findChildViewById(rootView, id);
      if (breakdownChart == null) {
        break missingId;
      }

      id = R.id.cardBalacingMarkets;
      View cardBalacingMarkets = ViewBindings.findChildViewById(rootView, id);
      if (cardBalacingMarkets == null) {
        break missingId;
      }
      // The found card view is wrapped at once. If a later lookup fails, this binding is dropped
      // along with any others made so far.
      CardviewBreakdownPercentsBinding binding_cardBalacingMarkets = CardviewBreakdownPercentsBinding.bind(cardBalacingMarkets);

      id = R.id.cardDayIntradayMarkets;
      View cardDayIntradayMarkets = ViewBindings.findChildViewById(rootView, id);
      if (cardDayIntradayMarkets == null) {
        break missingId;
      }
      CardviewBreakdownPercentsBinding binding_cardDayIntradayMarkets = CardviewBreakdownPercentsBinding.bind(cardDayIntradayMarkets);

      id = R.id.cardForwardMarketAdjustment;
      View cardForwardMarketAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (cardForwardMarketAdjustment == null) {
        break missingId;
      }
      CardviewBreakdownPercentsBinding binding_cardForwardMarketAdjustment = CardviewBreakdownPercentsBinding.bind(cardForwardMarketAdjustment);

      id = R.id.cardMechanismAdjustment;
      View cardMechanismAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (cardMechanismAdjustment == null) {
        break missingId;
      }
      CardviewBreakdownPercentsBinding binding_cardMechanismAdjustment = CardviewBreakdownPercentsBinding.bind(cardMechanismAdjustment);

      id = R.id.cardTollsCharges;
      View cardTollsCharges = ViewBindings.findChildViewById(rootView, id);
      if (cardTollsCharges == null) {
        break missingId;
      }
      CardviewBreakdownPercentsBinding binding_cardTollsCharges = CardviewBreakdownPercentsBinding.bind(cardTollsCharges);

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      // The resource id is guideline_vertical while the field is guidelineVertical. A missing view
      // is reported under the resource name, so the message ends in ":id/guideline_vertical".
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.rvFilterBreakDown;
      RecyclerView rvFilterBreakDown = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterBreakDown == null) {
        break missingId;
      }

      id = R.id.seekbarBreakdownHourly;
      SeekBarViewHourly seekbarBreakdownHourly = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBreakdownHourly == null) {
        break missingId;
      }

      // As with the guideline, the message for a missing view here ends in
      // ":id/tv_default_fee_measure", not the field name.
      id = R.id.tv_default_fee_measure;
      AppCompatTextView tvDefaultFeeMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFeeMeasure == null) {
        break missingId;
      }

      id = R.id.tvDefaultFeeTitle;
      AppCompatTextView tvDefaultFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvDefaultFeeValue;
      AppCompatTextView tvDefaultFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFeeValue == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; a root of any other class
      // throws ClassCastException.
      return new FragmentRetailerBreakdownBinding((ConstraintLayout) rootView, breakdownChart,
          binding_cardBalacingMarkets, binding_cardDayIntradayMarkets,
          binding_cardForwardMarketAdjustment, binding_cardMechanismAdjustment,
          binding_cardTollsCharges, binding_emptyState, guidelineVertical, rvFilterBreakDown,
          seekbarBreakdownHourly, tvDefaultFeeMeasure, tvDefaultFeeTitle, tvDefaultFeeValue);
    }
    // Reached only by a break, so id still holds the value set just before the failed lookup.
    // getResourceName turns that value into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
