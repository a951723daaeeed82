/*
 * Binds the adapter_home_potency_energy card layout, whose root is a CardView, to typed references
 * for fourteen child views: four ConstraintLayout sections, three included sub-layouts, an image
 * view, two progress bars, a RecyclerView and three text views. inflate builds the view tree and
 * hands it to bind. bind looks up the child ids in a fixed order and builds the object only when
 * all of them are present. For the included children, bind delegates to nested binding classes,
 * whose own bind calls can also throw. All fields are final and set once in the private
 * constructor, so an instance reflects one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterHomePotencyEnergyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyPotencyEnergy;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderPotencyEnergy;

  @NonNull
  public final ConstraintLayout containerTotalPowerTitle;

  @NonNull
  public final ConstraintLayout headerPotencyEnergy;

  /**
   * Comes from an included layout: bind finds that layout's root by id and passes it to
   * EmptyStateWithoutDataHomeBinding.bind.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataPotencyEnergy;

  /**
   * itemPotency and itemSelfConsumption are two separate instances of the same tariff binding
   * class, each over a different child view. Their inner TextViews have matching field names but
   * are distinct objects.
   */
  @NonNull
  public final AdapterHomePotencyEnergyTariffBinding itemPotency;

  @NonNull
  public final AdapterHomePotencyEnergyTariffBinding itemSelfConsumption;

  @NonNull
  public final AppCompatImageView ivRetryWithDataPotencyEnergy;

  @NonNull
  public final ProgressBar progressLoadingBigPotencyEnergy;

  @NonNull
  public final ProgressBar progressLoadingSmallPotencyEnergy;

  /**
   * Only the RecyclerView reference is exposed here; nothing in this class sets an adapter or
   * layout manager, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvHomePotencyEnergy;

  @NonNull
  public final TextView tvRankingTechTitle;

  @NonNull
  public final TextView tvTitlePotencyEnergy;

  @NonNull
  public final TextView tvUpdatePotencyEnergy;

  /**
   * Private, so instances come only from bind, which passes the constructor an argument only after
   * its lookup succeeded.
   */
  private AdapterHomePotencyEnergyBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyPotencyEnergy,
      @NonNull ConstraintLayout cloudAndProgressHeaderPotencyEnergy,
      @NonNull ConstraintLayout containerTotalPowerTitle,
      @NonNull ConstraintLayout headerPotencyEnergy,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataPotencyEnergy,
      @NonNull AdapterHomePotencyEnergyTariffBinding itemPotency,
      @NonNull AdapterHomePotencyEnergyTariffBinding itemSelfConsumption,
      @NonNull AppCompatImageView ivRetryWithDataPotencyEnergy,
      @NonNull ProgressBar progressLoadingBigPotencyEnergy,
      @NonNull ProgressBar progressLoadingSmallPotencyEnergy,
      @NonNull RecyclerView rvHomePotencyEnergy, @NonNull TextView tvRankingTechTitle,
      @NonNull TextView tvTitlePotencyEnergy, @NonNull TextView tvUpdatePotencyEnergy) {
    this.rootView = rootView;
    this.bodyPotencyEnergy = bodyPotencyEnergy;
    this.cloudAndProgressHeaderPotencyEnergy = cloudAndProgressHeaderPotencyEnergy;
    this.containerTotalPowerTitle = containerTotalPowerTitle;
    this.headerPotencyEnergy = headerPotencyEnergy;
    this.itemEmptyWithoutDataPotencyEnergy = itemEmptyWithoutDataPotencyEnergy;
    this.itemPotency = itemPotency;
    this.itemSelfConsumption = itemSelfConsumption;
    this.ivRetryWithDataPotencyEnergy = ivRetryWithDataPotencyEnergy;
    this.progressLoadingBigPotencyEnergy = progressLoadingBigPotencyEnergy;
    this.progressLoadingSmallPotencyEnergy = progressLoadingSmallPotencyEnergy;
    this.rvHomePotencyEnergy = rvHomePotencyEnergy;
    this.tvRankingTechTitle = tvRankingTechTitle;
    this.tvTitlePotencyEnergy = tvTitlePotencyEnergy;
    this.tvUpdatePotencyEnergy = tvUpdatePotencyEnergy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomePotencyEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomePotencyEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the return value is the card
    // rather than the parent. The parent, when given, only shapes layout parameters before the
    // optional addView.
    View root = inflater.inflate(R.layout.adapter_home_potency_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being looked up, so after a break it still names the missing
   * view. Lookups run in the listed order, and a jump skips every later id. For example, if both
   * headerPotencyEnergy and tvUpdatePotencyEnergy were absent, only headerPotencyEnergy would be
   * reported.
   */
  @NonNull
  public static AdapterHomePotencyEnergyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bodyPotencyEnergy;
      ConstraintLayout bodyPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (bodyPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderPotencyEnergy;
      ConstraintLayout cloudAndProgressHeaderPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.containerTotalPowerTitle;
      ConstraintLayout containerTotalPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalPowerTitle == null) {
        break missingId;
      }

      id = R.id.headerPotencyEnergy;
      ConstraintLayout headerPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (headerPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.itemEmptyWithoutDataPotencyEnergy;
      // Found as a plain View because only its id is needed here; the typed wrapper comes from the
      // nested bind call below.
      View itemEmptyWithoutDataPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataPotencyEnergy == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, this nested call throws first. The
      // message then names the inner id rather than an id of this layout.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataPotencyEnergy = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataPotencyEnergy);

      id = R.id.itemPotency;
      View itemPotency = ViewBindings.findChildViewById(rootView, id);
      if (itemPotency == null) {
        break missingId;
      }
      // The nested bind casts the included root to CardView. If the include has any other root
      // type, a ClassCastException escapes here instead of the NullPointerException at the end.
      AdapterHomePotencyEnergyTariffBinding binding_itemPotency = AdapterHomePotencyEnergyTariffBinding.bind(itemPotency);

      id = R.id.itemSelfConsumption;
      View itemSelfConsumption = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfConsumption == null) {
        break missingId;
      }
      // Same binding class as itemPotency, bound to a different child. This gives a second,
      // independent set of amount, suffix and title views.
      AdapterHomePotencyEnergyTariffBinding binding_itemSelfConsumption = AdapterHomePotencyEnergyTariffBinding.bind(itemSelfConsumption);

      id = R.id.ivRetryWithDataPotencyEnergy;
      AppCompatImageView ivRetryWithDataPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigPotencyEnergy;
      ProgressBar progressLoadingBigPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallPotencyEnergy;
      ProgressBar progressLoadingSmallPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.rvHomePotencyEnergy;
      RecyclerView rvHomePotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePotencyEnergy == null) {
        break missingId;
      }

      id = R.id.tvRankingTechTitle;
      TextView tvRankingTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTechTitle == null) {
        break missingId;
      }

      id = R.id.tvTitlePotencyEnergy;
      TextView tvTitlePotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePotencyEnergy == null) {
        break missingId;
      }

      id = R.id.tvUpdatePotencyEnergy;
      TextView tvUpdatePotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePotencyEnergy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type fails with
      // ClassCastException even though every child was found.
      return new AdapterHomePotencyEnergyBinding((CardView) rootView, bodyPotencyEnergy,
          cloudAndProgressHeaderPotencyEnergy, containerTotalPowerTitle, headerPotencyEnergy,
          binding_itemEmptyWithoutDataPotencyEnergy, binding_itemPotency, binding_itemSelfConsumption,
          ivRetryWithDataPotencyEnergy, progressLoadingBigPotencyEnergy,
          progressLoadingSmallPotencyEnergy, rvHomePotencyEnergy, tvRankingTechTitle,
          tvTitlePotencyEnergy, tvUpdatePotencyEnergy);
    }
    // getResourceName returns the package, then :id/, then the entry name. The message therefore
    // ends with something like :id/tvUpdatePotencyEnergy after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
