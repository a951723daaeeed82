/*
 * Binds the fragment_settings layout into typed fields under a CoordinatorLayout root: a CardView,
 * a RecyclerView, image views, several text views, plain Views, and two sections held as nested
 * bindings. The two inflate methods build the tree unattached, attach it on request, and then call
 * bind. bind looks up all seventeen required children in declaration order and wraps the toolbar
 * and switch views in their own bindings. It throws a NullPointerException naming the first ID it
 * cannot find, so the result always holds fixed, non-null references, and getRoot returns the
 * containing root.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardAppConfiguration;

  /**
   * This is typed only as View, so any element the layout declares under this ID is accepted, and
   * callers get only the View methods on it.
   */
  @NonNull
  public final View containerLanguageSelect;

  /**
   * This also has the plain View type, so the lookup accepts any kind of element with this ID.
   */
  @NonNull
  public final View containerRefreshSelect;

  @NonNull
  public final AppCompatImageView ivSettingsLanguageArrow;

  @NonNull
  public final AppCompatImageView ivSettingsRefreshArrow;

  @NonNull
  public final RecyclerView rvSettingsCategories;

  @NonNull
  public final ToolbarDefaultBinding settingsToolbar;

  /**
   * This is a nested SwitchDobleBinding over the view with this ID, so the views inside that
   * section are reached through that binding's fields.
   */
  @NonNull
  public final SwitchDobleBinding switchSettings;

  @NonNull
  public final AppCompatTextView tvAppConfigurationTitle;

  /**
   * Each lookup result is cast to its declared local type. The layout element for this ID must
   * therefore be a TextView or a subclass of it, or bind throws a ClassCastException.
   */
  @NonNull
  public final TextView tvSettingsCategoriesTitle;

  @NonNull
  public final AppCompatTextView tvSettingsLanguageSelected;

  @NonNull
  public final AppCompatTextView tvSettingsLanguageTitle;

  @NonNull
  public final AppCompatTextView tvSettingsRefreshSelected;

  @NonNull
  public final AppCompatTextView tvSettingsRefreshTitle;

  @NonNull
  public final AppCompatTextView tvSettingsUserProfileTitle;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator2;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, after every
   * lookup has succeeded.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardAppConfiguration, @NonNull View containerLanguageSelect,
      @NonNull View containerRefreshSelect, @NonNull AppCompatImageView ivSettingsLanguageArrow,
      @NonNull AppCompatImageView ivSettingsRefreshArrow, @NonNull RecyclerView rvSettingsCategories,
      @NonNull ToolbarDefaultBinding settingsToolbar, @NonNull SwitchDobleBinding switchSettings,
      @NonNull AppCompatTextView tvAppConfigurationTitle,
      @NonNull TextView tvSettingsCategoriesTitle,
      @NonNull AppCompatTextView tvSettingsLanguageSelected,
      @NonNull AppCompatTextView tvSettingsLanguageTitle,
      @NonNull AppCompatTextView tvSettingsRefreshSelected,
      @NonNull AppCompatTextView tvSettingsRefreshTitle,
      @NonNull AppCompatTextView tvSettingsUserProfileTitle, @NonNull View vSeparator,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.cardAppConfiguration = cardAppConfiguration;
    this.containerLanguageSelect = containerLanguageSelect;
    this.containerRefreshSelect = containerRefreshSelect;
    this.ivSettingsLanguageArrow = ivSettingsLanguageArrow;
    this.ivSettingsRefreshArrow = ivSettingsRefreshArrow;
    this.rvSettingsCategories = rvSettingsCategories;
    this.settingsToolbar = settingsToolbar;
    this.switchSettings = switchSettings;
    this.tvAppConfigurationTitle = tvAppConfigurationTitle;
    this.tvSettingsCategoriesTitle = tvSettingsCategoriesTitle;
    this.tvSettingsLanguageSelected = tvSettingsLanguageSelected;
    this.tvSettingsLanguageTitle = tvSettingsLanguageTitle;
    this.tvSettingsRefreshSelected = tvSettingsRefreshSelected;
    this.tvSettingsRefreshTitle = tvSettingsRefreshTitle;
    this.tvSettingsUserProfileTitle = tvSettingsUserProfileTitle;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. parent is passed so the
    // root receives layout params built for it, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of checks decides which ID is reported. With both switchSettings and vSeparator
    // missing, the block stops at switchSettings, which comes first, and vSeparator is never
    // looked up.
    missingId: {
      id = R.id.cardAppConfiguration;
      CardView cardAppConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (cardAppConfiguration == null) {
        break missingId;
      }

      id = R.id.containerLanguageSelect;
      View containerLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (containerLanguageSelect == null) {
        break missingId;
      }

      id = R.id.containerRefreshSelect;
      View containerRefreshSelect = ViewBindings.findChildViewById(rootView, id);
      if (containerRefreshSelect == null) {
        break missingId;
      }

      id = R.id.ivSettingsLanguageArrow;
      AppCompatImageView ivSettingsLanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsLanguageArrow == null) {
        break missingId;
      }

      id = R.id.ivSettingsRefreshArrow;
      AppCompatImageView ivSettingsRefreshArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsRefreshArrow == null) {
        break missingId;
      }

      id = R.id.rvSettingsCategories;
      RecyclerView rvSettingsCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingsCategories == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      View settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }
      // Nested bindings are created right after their own null check and before the later lookups.
      // An exception from ToolbarDefaultBinding.bind therefore happens before any later missing
      // view is detected.
      ToolbarDefaultBinding binding_settingsToolbar = ToolbarDefaultBinding.bind(settingsToolbar);

      id = R.id.switchSettings;
      View switchSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchSettings == null) {
        break missingId;
      }
      // The switch section follows the same pattern: only a view that was actually found reaches
      // SwitchDobleBinding.bind.
      SwitchDobleBinding binding_switchSettings = SwitchDobleBinding.bind(switchSettings);

      id = R.id.tvAppConfigurationTitle;
      AppCompatTextView tvAppConfigurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppConfigurationTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsCategoriesTitle;
      TextView tvSettingsCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsLanguageSelected;
      AppCompatTextView tvSettingsLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLanguageSelected == null) {
        break missingId;
      }

      id = R.id.tvSettingsLanguageTitle;
      AppCompatTextView tvSettingsLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsRefreshSelected;
      AppCompatTextView tvSettingsRefreshSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRefreshSelected == null) {
        break missingId;
      }

      id = R.id.tvSettingsRefreshTitle;
      AppCompatTextView tvSettingsRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRefreshTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsUserProfileTitle;
      AppCompatTextView tvSettingsUserProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsUserProfileTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned views. The root must be a
      // CoordinatorLayout, or the cast throws a ClassCastException.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, cardAppConfiguration,
          containerLanguageSelect, containerRefreshSelect, ivSettingsLanguageArrow,
          ivSettingsRefreshArrow, rvSettingsCategories, binding_settingsToolbar, binding_switchSettings,
          tvAppConfigurationTitle, tvSettingsCategoriesTitle, tvSettingsLanguageSelected,
          tvSettingsLanguageTitle, tvSettingsRefreshSelected, tvSettingsRefreshTitle,
          tvSettingsUserProfileTitle, vSeparator, vSeparator2);
    }
    // id still holds the ID whose lookup failed, so the message ends with that entry name. For
    // example, it ends in id/vSeparator2 when only the last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
