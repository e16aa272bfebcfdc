/*
 * Exposes FragmentCatalogBinding.bind as a singleton (View) -> FragmentCatalogBinding function
 * object, usable wherever such a function is expected.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View

import ru.valbelia.spclub.databinding.FragmentCatalogBinding

/**
 * Binder для [ru.valbelia.spclub.ui.fragments.CatalogFragmentOld].
 */
internal object FragmentCatalogBindingFactory : (View) -> FragmentCatalogBinding {
	override fun invoke(view: View): FragmentCatalogBinding {
		return FragmentCatalogBinding.bind(view)
	}
}
