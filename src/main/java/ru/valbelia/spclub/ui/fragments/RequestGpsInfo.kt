/*
 * Suspending wrapper that calls the fragment's getGPSInfo and nothing else.
 */
package ru.valbelia.spclub.ui.fragments

internal suspend fun MainPageFragment.requestGpsInfo() {
    this.getGPSInfo()
}
