/*
 * Binds ViewModelFactory as the graph's ViewModelProvider.Factory and adds ShowroomsViewModel to
 * Dagger's ViewModel map under its ViewModelKey. Dagger only reads these abstract methods and
 * never calls them, and each bound class must itself be injectable.
 */
package ru.valbelia.spclub.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.valbelia.spclub.business.showroom.presenter.ShowroomsViewModel
import ru.valbelia.spclub.mvvm.ViewModelFactory
import ru.valbelia.spclub.mvvm.ViewModelKey

@Suppress("unused")
@Module
interface ViewModelModule {

    @Binds
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ShowroomsViewModel::class)
    fun bindShowroomsViewModel(viewModel: ShowroomsViewModel): ViewModel
}
