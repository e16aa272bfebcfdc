/*
 * Shows a boot screen and logs the app's signing certificate fingerprint count through the VK SDK
 * utility. After a one-second delay it starts MainActivity in a new task that replaces this one.
 */
package ru.valbelia.spclub.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.vk.api.sdk.utils.VKUtils

import ru.valbelia.spclub.R

class BootActivity : AppCompatActivity() {

    var bootActivity: BootActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        bootActivity = this
        setContentView(R.layout.activity_boot)

        val certificateFingerprint = VKUtils.getCertificateFingerprint(this, packageName)
        Log.e("fingerprints", "${certificateFingerprint?.firstOrNull()} ${certificateFingerprint?.size}")

        Handler().postDelayed({
            val mainIntent = Intent(bootActivity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK drops this boot screen from the back stack, so
            // Back from MainActivity does not return here.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
        }, 1000)
    }
}
