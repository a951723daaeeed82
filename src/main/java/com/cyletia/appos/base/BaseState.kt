/*
 * Parcelable base type for states that BaseViewModel saves into a Bundle.
 */
package com.cyletia.appos.base

import android.os.Parcelable

abstract class BaseState : Parcelable
