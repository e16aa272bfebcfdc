/*
 * Fragments and activities get the app-wide component by casting their Application to App; the
 * Fragment form throws if the fragment is not attached.
 */
package ru.valbelia.spclub.app

import android.app.Activity
import androidx.fragment.app.Fragment
import ru.valbelia.spclub.di.AppComponent

const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

val Fragment.appComponent: AppComponent
    get() = (requireActivity().application as App).appComponent

val Activity.appComponent: AppComponent
    get() = (application as App).appComponent
