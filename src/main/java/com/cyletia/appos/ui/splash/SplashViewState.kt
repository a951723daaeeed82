/*
 * Defines the Parcelable states the splash screen can be in: an insecure-device state, a first-run
 * state and a config-params state.
 */
package com.cyletia.appos.ui.splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.cyletia.appos.base.BaseState

sealed class SplashViewState : BaseState() {
    @Parcelize
    class InsecureDevice : SplashViewState(), Parcelable
    @Parcelize
    class RunLogicFirstTime : SplashViewState(), Parcelable
    @Parcelize
    class ConfigParams : SplashViewState(), Parcelable
}
