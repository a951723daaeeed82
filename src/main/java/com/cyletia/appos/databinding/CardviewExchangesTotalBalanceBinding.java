/*
 * Gives callers typed final fields for every view in an inflated total balance card. bind, reached
 * from both inflate overloads, finds the four text views in order. It constructs the instance only
 * when all four exist, so no field is ever null, and otherwise it throws with the first absent ID.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the views of the international total balance card (cardview_exchanges_total_balance):
 * the balance value and the import or export label.
 */
public final class CardviewExchangesTotalBalanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTotalBalanceImpExp;

  @NonNull
  public final TextView tvTotalBalanceSuffix;

  @NonNull
  public final TextView tvTotalBalanceTitle;

  @NonNull
  public final TextView tvTotalBalanceValue;

  /**
   * Called only by bind after all four lookups passed, so the stored references are all non-null.
   */
  private CardviewExchangesTotalBalanceBinding(@NonNull CardView rootView,
      @NonNull TextView tvTotalBalanceImpExp, @NonNull TextView tvTotalBalanceSuffix,
      @NonNull TextView tvTotalBalanceTitle, @NonNull TextView tvTotalBalanceValue) {
    this.rootView = rootView;
    this.tvTotalBalanceImpExp = tvTotalBalanceImpExp;
    this.tvTotalBalanceSuffix = tvTotalBalanceSuffix;
    this.tvTotalBalanceTitle = tvTotalBalanceTitle;
    this.tvTotalBalanceValue = tvTotalBalanceValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewExchangesTotalBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewExchangesTotalBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card itself; attaching happens below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_exchanges_total_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewExchangesTotalBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the failing view; with
      // tvTotalBalanceSuffix absent, for example, the message names tvTotalBalanceSuffix and the
      // last two lookups are skipped.
      id = R.id.tvTotalBalanceImpExp;
      TextView tvTotalBalanceImpExp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalanceImpExp == null) {
        break missingId;
      }

      id = R.id.tvTotalBalanceSuffix;
      TextView tvTotalBalanceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalanceSuffix == null) {
        break missingId;
      }

      id = R.id.tvTotalBalanceTitle;
      TextView tvTotalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalBalanceValue;
      TextView tvTotalBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalanceValue == null) {
        break missingId;
      }

      return new CardviewExchangesTotalBalanceBinding((CardView) rootView, tvTotalBalanceImpExp,
          tvTotalBalanceSuffix, tvTotalBalanceTitle, tvTotalBalanceValue);
    }
    // Runs only after a break; getResourceName gives package:id/name for the ID left in id, and
    // the exception makes an incomplete layout fail at binding time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
