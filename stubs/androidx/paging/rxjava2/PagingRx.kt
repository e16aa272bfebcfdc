// Stand-in for androidx.paging:paging-rxjava2, which no registry serves here. Written from the app's
// calls only, over the real androidx.paging and kotlinx-coroutines-rx2 on the class path.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable

/** The pager's stream of PagingData as a Flowable. */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.asFlowable()
