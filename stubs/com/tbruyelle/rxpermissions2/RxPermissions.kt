// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. Written from the
// app's calls only: requests go through the fragment's real permission API, and the combined result is emitted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject

/** Asks for runtime permissions for [fragment] and emits true when all of them are granted. */
class RxPermissions(private val fragment: Fragment) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** On subscription: true at once if all are granted, else the answer of the system dialog. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        if (permissions.all { isGranted(it) }) {
            Observable.just(true)
        } else {
            requester().request(arrayOf(*permissions)).toObservable()
        }
    }

    private fun requester(): RxPermissionsFragment {
        val manager = fragment.childFragmentManager
        return manager.findFragmentByTag(TAG) as? RxPermissionsFragment
            ?: RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}

/** Headless fragment that makes the permission requests and receives their results. */
class RxPermissionsFragment : Fragment() {
    private val pending = HashMap<Int, SingleSubject<Boolean>>()
    private var nextRequestCode = 1

    fun request(permissions: Array<String>): SingleSubject<Boolean> {
        val result = SingleSubject.create<Boolean>()
        val requestCode = nextRequestCode
        nextRequestCode = nextRequestCode % 0xFFFF + 1
        pending[requestCode] = result
        @Suppress("DEPRECATION")
        requestPermissions(permissions, requestCode)
        return result
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        pending.remove(requestCode)?.onSuccess(
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        )
    }
}
