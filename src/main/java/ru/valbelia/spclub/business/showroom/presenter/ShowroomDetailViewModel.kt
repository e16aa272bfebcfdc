/*
 * Loads a showroom's full details by taking the showroom passed in saved state and requesting it
 * again by id through the interactor. The result is exposed as a StateFlow that starts as Loading
 * and runs the request only while it is being collected.
 */
package ru.valbelia.spclub.business.showroom.presenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import ru.valbelia.spclub.business.showroom.ShowroomInteractor
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.mvvm.SavedStateViewModelFactory
import ru.valbelia.spclub.network.model.Showroom

class ShowroomDetailViewModel @AssistedInject constructor(
    private val showroomInteractor: ShowroomInteractor,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The !! throws when the "showroom" entry is absent or null, so the screen must always be
     * opened with it.
     */
    val showroom: Showroom =
        savedStateHandle.get<Showroom>("showroom")!!
    /**
     * WhileSubscribed(5000) keeps the request alive for five seconds after the last collector
     * leaves, so brief gaps do not refetch, while longer ones repeat the request.
     */
    val detailShowroom: StateFlow<Resource<Showroom>> = flow {
        emit(showroomInteractor.getShowroom(showroom.id))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Resource.Loading())

    /**
     * Dagger supplies the interactor, and the caller passes the SavedStateHandle through this
     * factory.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<ShowroomDetailViewModel>
}
