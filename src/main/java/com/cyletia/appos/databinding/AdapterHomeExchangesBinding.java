/*
 * Binds the inflated adapter_home_exchanges layout, whose root must be a CardView, to one final
 * typed field per child view ID, with the empty-state include wrapped in its own
 * EmptyStateWithoutDataHomeBinding. Both inflate overloads inflate the layout and hand the root to
 * bind, and bind can also be called directly on a view inflated elsewhere. bind looks up all 23
 * IDs one after another in a fixed order, and on the first one it cannot find it stops and throws
 * a NullPointerException naming that ID. When bind returns, every field refers to a view found
 * under the given root, so callers can use any field without null checks.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance, and the final fields
 * mean a binding cannot be pointed at a different view tree later.
 */
public final class AdapterHomeExchangesBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyExchanges;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderExchanges;

  @NonNull
  public final ConstraintLayout headerExchanges;

  /**
   * A nested binding rather than a view: bind locates the included view by its ID and passes it to
   * EmptyStateWithoutDataHomeBinding.bind, so the include's own children are reached through this
   * object.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataExchanges;

  @NonNull
  public final AppCompatImageView ivRetryWithDataExchanges;

  @NonNull
  public final ImageView mapExchanges;

  @NonNull
  public final ProgressBar progressLoadingBigExchanges;

  @NonNull
  public final ProgressBar progressLoadingSmallExchanges;

  @NonNull
  public final TextView tvExchagesSuffixFrance;

  @NonNull
  public final TextView tvExchangesAmount;

  @NonNull
  public final TextView tvExchangesAmountFrance;

  @NonNull
  public final TextView tvExchangesAmountMorocco;

  @NonNull
  public final TextView tvExchangesAmountPortugal;

  @NonNull
  public final TextView tvExchangesSenseFrance;

  @NonNull
  public final TextView tvExchangesSenseMorocco;

  @NonNull
  public final TextView tvExchangesSensePortugal;

  @NonNull
  public final TextView tvExchangesSuffix;

  @NonNull
  public final TextView tvExchangesSuffixMorocco;

  @NonNull
  public final TextView tvExchangesSuffixPortugal;

  @NonNull
  public final TextView tvIMP;

  @NonNull
  public final TextView tvTitleExchanges;

  @NonNull
  public final TextView tvTotalBalanceTitle;

  @NonNull
  public final TextView tvUpdateExchanges;

  private AdapterHomeExchangesBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyExchanges,
      @NonNull ConstraintLayout cloudAndProgressHeaderExchanges,
      @NonNull ConstraintLayout headerExchanges,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataExchanges,
      @NonNull AppCompatImageView ivRetryWithDataExchanges, @NonNull ImageView mapExchanges,
      @NonNull ProgressBar progressLoadingBigExchanges,
      @NonNull ProgressBar progressLoadingSmallExchanges,
      @NonNull TextView tvExchagesSuffixFrance, @NonNull TextView tvExchangesAmount,
      @NonNull TextView tvExchangesAmountFrance, @NonNull TextView tvExchangesAmountMorocco,
      @NonNull TextView tvExchangesAmountPortugal, @NonNull TextView tvExchangesSenseFrance,
      @NonNull TextView tvExchangesSenseMorocco, @NonNull TextView tvExchangesSensePortugal,
      @NonNull TextView tvExchangesSuffix, @NonNull TextView tvExchangesSuffixMorocco,
      @NonNull TextView tvExchangesSuffixPortugal, @NonNull TextView tvIMP,
      @NonNull TextView tvTitleExchanges, @NonNull TextView tvTotalBalanceTitle,
      @NonNull TextView tvUpdateExchanges) {
    this.rootView = rootView;
    this.bodyExchanges = bodyExchanges;
    this.cloudAndProgressHeaderExchanges = cloudAndProgressHeaderExchanges;
    this.headerExchanges = headerExchanges;
    this.itemEmptyWithoutDataExchanges = itemEmptyWithoutDataExchanges;
    this.ivRetryWithDataExchanges = ivRetryWithDataExchanges;
    this.mapExchanges = mapExchanges;
    this.progressLoadingBigExchanges = progressLoadingBigExchanges;
    this.progressLoadingSmallExchanges = progressLoadingSmallExchanges;
    this.tvExchagesSuffixFrance = tvExchagesSuffixFrance;
    this.tvExchangesAmount = tvExchangesAmount;
    this.tvExchangesAmountFrance = tvExchangesAmountFrance;
    this.tvExchangesAmountMorocco = tvExchangesAmountMorocco;
    this.tvExchangesAmountPortugal = tvExchangesAmountPortugal;
    this.tvExchangesSenseFrance = tvExchangesSenseFrance;
    this.tvExchangesSenseMorocco = tvExchangesSenseMorocco;
    this.tvExchangesSensePortugal = tvExchangesSensePortugal;
    this.tvExchangesSuffix = tvExchangesSuffix;
    this.tvExchangesSuffixMorocco = tvExchangesSuffixMorocco;
    this.tvExchangesSuffixPortugal = tvExchangesSuffixPortugal;
    this.tvIMP = tvIMP;
    this.tvTitleExchanges = tvTitleExchanges;
    this.tvTotalBalanceTitle = tvTotalBalanceTitle;
    this.tvUpdateExchanges = tvUpdateExchanges;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root instead of the
    // parent, which bind needs; attaching then happens through addView, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_exchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeExchangesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still names the failing lookup;
    // for example, if tvExchangesAmount and tvIMP were both absent, the error would name
    // tvExchangesAmount, because it is looked up earlier.
    missingId: {
      id = R.id.bodyExchanges;
      ConstraintLayout bodyExchanges = ViewBindings.findChildViewById(rootView, id);
      if (bodyExchanges == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderExchanges;
      ConstraintLayout cloudAndProgressHeaderExchanges = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderExchanges == null) {
        break missingId;
      }

      id = R.id.headerExchanges;
      ConstraintLayout headerExchanges = ViewBindings.findChildViewById(rootView, id);
      if (headerExchanges == null) {
        break missingId;
      }

      id = R.id.itemEmptyWithoutDataExchanges;
      View itemEmptyWithoutDataExchanges = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataExchanges == null) {
        break missingId;
      }
      // EmptyStateWithoutDataHomeBinding.bind is called on the include immediately, so any
      // exception it throws is raised before the remaining IDs in this method are checked.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataExchanges = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataExchanges);

      id = R.id.ivRetryWithDataExchanges;
      AppCompatImageView ivRetryWithDataExchanges = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataExchanges == null) {
        break missingId;
      }

      id = R.id.mapExchanges;
      // Looked up as a plain ImageView, unlike the retry icon, which is typed as
      // AppCompatImageView; the field type decides which views findChildViewById can return here
      // without a cast error.
      ImageView mapExchanges = ViewBindings.findChildViewById(rootView, id);
      if (mapExchanges == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigExchanges;
      ProgressBar progressLoadingBigExchanges = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigExchanges == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallExchanges;
      ProgressBar progressLoadingSmallExchanges = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallExchanges == null) {
        break missingId;
      }

      id = R.id.tvExchagesSuffixFrance;
      TextView tvExchagesSuffixFrance = ViewBindings.findChildViewById(rootView, id);
      if (tvExchagesSuffixFrance == null) {
        break missingId;
      }

      id = R.id.tvExchangesAmount;
      TextView tvExchangesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesAmount == null) {
        break missingId;
      }

      id = R.id.tvExchangesAmountFrance;
      TextView tvExchangesAmountFrance = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesAmountFrance == null) {
        break missingId;
      }

      id = R.id.tvExchangesAmountMorocco;
      TextView tvExchangesAmountMorocco = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesAmountMorocco == null) {
        break missingId;
      }

      id = R.id.tvExchangesAmountPortugal;
      TextView tvExchangesAmountPortugal = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesAmountPortugal == null) {
        break missingId;
      }

      id = R.id.tvExchangesSenseFrance;
      TextView tvExchangesSenseFrance = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesSenseFrance == null) {
        break missingId;
      }

      id = R.id.tvExchangesSenseMorocco;
      TextView tvExchangesSenseMorocco = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesSenseMorocco == null) {
        break missingId;
      }

      id = R.id.tvExchangesSensePortugal;
      TextView tvExchangesSensePortugal = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesSensePortugal == null) {
        break missingId;
      }

      id = R.id.tvExchangesSuffix;
      TextView tvExchangesSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesSuffix == null) {
        break missingId;
      }

      id = R.id.tvExchangesSuffixMorocco;
      TextView tvExchangesSuffixMorocco = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesSuffixMorocco == null) {
        break missingId;
      }

      id = R.id.tvExchangesSuffixPortugal;
      TextView tvExchangesSuffixPortugal = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesSuffixPortugal == null) {
        break missingId;
      }

      id = R.id.tvIMP;
      TextView tvIMP = ViewBindings.findChildViewById(rootView, id);
      if (tvIMP == null) {
        break missingId;
      }

      id = R.id.tvTitleExchanges;
      TextView tvTitleExchanges = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExchanges == null) {
        break missingId;
      }

      id = R.id.tvTotalBalanceTitle;
      TextView tvTotalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateExchanges;
      TextView tvUpdateExchanges = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateExchanges == null) {
        break missingId;
      }

      // Runs only when all 23 lookups have found a view; the cast requires the root passed to bind
      // to be a CardView, otherwise a ClassCastException is thrown here instead of the missing-ID
      // error.
      return new AdapterHomeExchangesBinding((CardView) rootView, bodyExchanges,
          cloudAndProgressHeaderExchanges, headerExchanges, binding_itemEmptyWithoutDataExchanges,
          ivRetryWithDataExchanges, mapExchanges, progressLoadingBigExchanges,
          progressLoadingSmallExchanges, tvExchagesSuffixFrance, tvExchangesAmount,
          tvExchangesAmountFrance, tvExchangesAmountMorocco, tvExchangesAmountPortugal,
          tvExchangesSenseFrance, tvExchangesSenseMorocco, tvExchangesSensePortugal,
          tvExchangesSuffix, tvExchangesSuffixMorocco, tvExchangesSuffixPortugal, tvIMP,
          tvTitleExchanges, tvTotalBalanceTitle, tvUpdateExchanges);
    }
    // Only a break reaches this line, so id holds the ID whose lookup failed; getResourceName
    // gives its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
