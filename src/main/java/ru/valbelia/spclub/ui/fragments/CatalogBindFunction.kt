/*
 * Wraps FragmentCatalogBinding.bind as a function value that binds an existing view.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View

import ru.valbelia.spclub.databinding.FragmentCatalogBinding

object CatalogBindFunction : (View) -> FragmentCatalogBinding {
    override fun invoke(p0: View) = FragmentCatalogBinding.bind(p0)
}
