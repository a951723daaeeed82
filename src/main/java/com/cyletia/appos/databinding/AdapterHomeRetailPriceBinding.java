/*
 * Binds the adapter_home_retail_price card layout to typed references for fourteen child views:
 * three ConstraintLayout sections, five tariff rows, an empty-state block, an image view, two
 * progress bars and two text views. inflate builds the tree and passes it to bind. bind finds the
 * child ids in a fixed order and constructs the object only when every one is present. Six
 * children are included layouts, so bind hands each found view to a nested binding class, and a
 * failure inside any of those propagates out of this bind. The private constructor is reached only
 * from bind, so every public field is non-null once an instance exists.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AdapterHomeRetailPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyRetailer;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderRetailer;

  @NonNull
  public final ConstraintLayout headerRetailer;

  /**
   * item20A, item20DHA, item20DHS, item20TD and itemSelfConsumption all use
   * AdapterHomeRetailPriceTariffBinding. Each exposes the same four TextView names, but over a
   * different child card.
   */
  @NonNull
  public final AdapterHomeRetailPriceTariffBinding item20A;

  @NonNull
  public final AdapterHomeRetailPriceTariffBinding item20DHA;

  @NonNull
  public final AdapterHomeRetailPriceTariffBinding item20DHS;

  @NonNull
  public final AdapterHomeRetailPriceTariffBinding item20TD;

  /**
   * Built by passing the included view found under itemEmptyWithoutDataRetailer to
   * EmptyStateWithoutDataHomeBinding.bind.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataRetailer;

  @NonNull
  public final AdapterHomeRetailPriceTariffBinding itemSelfConsumption;

  @NonNull
  public final AppCompatImageView ivRetryWithDataRetailer;

  @NonNull
  public final ProgressBar progressLoadingBigRetailer;

  @NonNull
  public final ProgressBar progressLoadingSmallRetailer;

  @NonNull
  public final TextView tvTitleRetailer;

  @NonNull
  public final TextView tvUpdateRetailer;

  /**
   * Private, so the only route to an instance is bind, after all fourteen lookups have succeeded.
   */
  private AdapterHomeRetailPriceBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyRetailer,
      @NonNull ConstraintLayout cloudAndProgressHeaderRetailer,
      @NonNull ConstraintLayout headerRetailer,
      @NonNull AdapterHomeRetailPriceTariffBinding item20A,
      @NonNull AdapterHomeRetailPriceTariffBinding item20DHA,
      @NonNull AdapterHomeRetailPriceTariffBinding item20DHS,
      @NonNull AdapterHomeRetailPriceTariffBinding item20TD,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataRetailer,
      @NonNull AdapterHomeRetailPriceTariffBinding itemSelfConsumption,
      @NonNull AppCompatImageView ivRetryWithDataRetailer,
      @NonNull ProgressBar progressLoadingBigRetailer,
      @NonNull ProgressBar progressLoadingSmallRetailer, @NonNull TextView tvTitleRetailer,
      @NonNull TextView tvUpdateRetailer) {
    this.rootView = rootView;
    this.bodyRetailer = bodyRetailer;
    this.cloudAndProgressHeaderRetailer = cloudAndProgressHeaderRetailer;
    this.headerRetailer = headerRetailer;
    this.item20A = item20A;
    this.item20DHA = item20DHA;
    this.item20DHS = item20DHS;
    this.item20TD = item20TD;
    this.itemEmptyWithoutDataRetailer = itemEmptyWithoutDataRetailer;
    this.itemSelfConsumption = itemSelfConsumption;
    this.ivRetryWithDataRetailer = ivRetryWithDataRetailer;
    this.progressLoadingBigRetailer = progressLoadingBigRetailer;
    this.progressLoadingSmallRetailer = progressLoadingSmallRetailer;
    this.tvTitleRetailer = tvTitleRetailer;
    this.tvUpdateRetailer = tvUpdateRetailer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. With attachToParent true it
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_retail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from bodyRetailer through tvUpdateRetailer, and the first null ends the
   * search. For example, if item20DHS and tvTitleRetailer were both missing, only the item20DHS id
   * would be reported, because tvTitleRetailer is never looked up.
   */
  @NonNull
  public static AdapterHomeRetailPriceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bodyRetailer;
      ConstraintLayout bodyRetailer = ViewBindings.findChildViewById(rootView, id);
      if (bodyRetailer == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderRetailer;
      ConstraintLayout cloudAndProgressHeaderRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderRetailer == null) {
        break missingId;
      }

      id = R.id.headerRetailer;
      ConstraintLayout headerRetailer = ViewBindings.findChildViewById(rootView, id);
      if (headerRetailer == null) {
        break missingId;
      }

      id = R.id.item20A;
      // Looked up as a plain View; the tariff wrapper is created from it two lines below.
      View item20A = ViewBindings.findChildViewById(rootView, id);
      if (item20A == null) {
        break missingId;
      }
      // The nested bind casts its root to CardView and checks four TextViews. A wrong root type or
      // a missing inner view fails here, before the outer lookups continue.
      AdapterHomeRetailPriceTariffBinding binding_item20A = AdapterHomeRetailPriceTariffBinding.bind(item20A);

      id = R.id.item20DHA;
      View item20DHA = ViewBindings.findChildViewById(rootView, id);
      if (item20DHA == null) {
        break missingId;
      }
      AdapterHomeRetailPriceTariffBinding binding_item20DHA = AdapterHomeRetailPriceTariffBinding.bind(item20DHA);

      id = R.id.item20DHS;
      View item20DHS = ViewBindings.findChildViewById(rootView, id);
      if (item20DHS == null) {
        break missingId;
      }
      AdapterHomeRetailPriceTariffBinding binding_item20DHS = AdapterHomeRetailPriceTariffBinding.bind(item20DHS);

      id = R.id.item20TD;
      View item20TD = ViewBindings.findChildViewById(rootView, id);
      if (item20TD == null) {
        break missingId;
      }
      AdapterHomeRetailPriceTariffBinding binding_item20TD = AdapterHomeRetailPriceTariffBinding.bind(item20TD);

      id = R.id.itemEmptyWithoutDataRetailer;
      View itemEmptyWithoutDataRetailer = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataRetailer == null) {
        break missingId;
      }
      // A view's place in this sequence decides only which id gets reported when several are
      // missing. The results are assembled in the constructor call below.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataRetailer = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataRetailer);

      id = R.id.itemSelfConsumption;
      View itemSelfConsumption = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfConsumption == null) {
        break missingId;
      }
      // Same tariff binding type as the four item20 rows, bound to its own included view.
      AdapterHomeRetailPriceTariffBinding binding_itemSelfConsumption = AdapterHomeRetailPriceTariffBinding.bind(itemSelfConsumption);

      id = R.id.ivRetryWithDataRetailer;
      AppCompatImageView ivRetryWithDataRetailer = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataRetailer == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigRetailer;
      ProgressBar progressLoadingBigRetailer = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigRetailer == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallRetailer;
      ProgressBar progressLoadingSmallRetailer = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallRetailer == null) {
        break missingId;
      }

      id = R.id.tvTitleRetailer;
      TextView tvTitleRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRetailer == null) {
        break missingId;
      }

      id = R.id.tvUpdateRetailer;
      TextView tvUpdateRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRetailer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException after all lookups have passed.
      return new AdapterHomeRetailPriceBinding((CardView) rootView, bodyRetailer,
          cloudAndProgressHeaderRetailer, headerRetailer, binding_item20A, binding_item20DHA,
          binding_item20DHS, binding_item20TD, binding_itemEmptyWithoutDataRetailer,
          binding_itemSelfConsumption, ivRetryWithDataRetailer, progressLoadingBigRetailer,
          progressLoadingSmallRetailer, tvTitleRetailer, tvUpdateRetailer);
    }
    // getResourceName yields the package, :id/ and the entry name, so the message ends with
    // something like :id/tvUpdateRetailer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
