/*
 * Wraps an RxPermissions instance bound to a fragment to ask for Android runtime permissions in
 * named groups. Request methods emit true when the group is granted and turn a refusal into an
 * Observable error, so callers handle denial in onError. The IsGranted methods only read the
 * current state without prompting. All members are open so subclasses can override them.
 */
package ru.valbelia.spclub.mvp.interactors

import android.Manifest
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

open class PermissionInteractor(fragment: Fragment) : BaseInteractor() {

    /**
     * One instance serves every request below, tied to the fragment passed to the constructor.
     */
    private val rxPermissions = RxPermissions(fragment)

    /**
     * A granted flag passes through as true. A false flag becomes an error holding a bare
     * Exception with no message, so subscribers cannot tell which permission was refused.
     */
    private fun isGranted(isGranted: Boolean): Observable<Boolean> {
        return if (isGranted) {
            Observable.just(isGranted)
        } else {
            Observable.error(Exception())
        }
    }

    open fun readPhoneState() = rxPermissions
            .request(Manifest.permission.READ_PHONE_STATE)
            .flatMap(this@PermissionInteractor::isGranted)

    open fun readPhoneStateIsGranted() = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)

    /**
     * Asks for nothing and emits no value, so subscribers get completion only, with neither true
     * nor an error.
     */
    open fun readReceiveSms() =  Observable.empty<Boolean>()

    open fun location() = rxPermissions
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .flatMap(this@PermissionInteractor::isGranted)

    open fun camera() = rxPermissions
            .request(Manifest.permission.CAMERA)
            .flatMap(this@PermissionInteractor::isGranted)

    /**
     * RxPermissions reports one combined result for a multi-permission request, so refusing any
     * one of these five fails the whole group.
     */
    open fun inspectionFullPermissions() = rxPermissions
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                     Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .flatMap(this@PermissionInteractor::isGranted)

    /**
     * Same group as above minus the two location permissions.
     */
    open fun inspectionFullPermissionsWithoutGps() = rxPermissions
            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .flatMap(this@PermissionInteractor::isGranted)

    open fun cameraIsGranted() = rxPermissions.isGranted(Manifest.permission.CAMERA)

    open fun writeExternalStorage() = rxPermissions
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .flatMap(this@PermissionInteractor::isGranted)

    open fun readContacts() = rxPermissions
            .request(Manifest.permission.READ_CONTACTS)
            .flatMap(this@PermissionInteractor::isGranted)

}
