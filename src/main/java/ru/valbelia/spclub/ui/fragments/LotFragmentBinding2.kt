/*
 * A function object that turns a root View into a FragmentLotBinding by calling the generated bind
 * method.
 */
package ru.valbelia.spclub.ui.fragments

import android.view.View
import ru.valbelia.spclub.databinding.FragmentLotBinding

/**
 * Binds a view to [FragmentLotBinding].
 */
internal object LotFragmentBinding2 : (View) -> FragmentLotBinding {
    override fun invoke(p1: View) = FragmentLotBinding.bind(p1)
}
