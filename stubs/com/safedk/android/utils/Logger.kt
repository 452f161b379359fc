// Stand-in for SafeDK's Logger, which its build plugin puts into apps and no registry serves.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
