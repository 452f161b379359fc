/*
 * Opens an external wallet app's withdrawal screen through this activity. start() launches the
 * activity from the application context, and onCreate immediately calls launchWalletApp. That
 * method reads three string extras, checks them, and sends an implicit intent whose URI carries
 * them as query parameters. Both launches go through the logging helper before reaching
 * startActivity.
 */
package com.fenvato.dialog.withdraw

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Debug
import com.safedk.android.utils.Logger

class WithdrawLauncherActivity : Activity() {
    companion object {
        const val EXTRAS_AMOUNT = "amount"
        const val EXTRAS_CLIENT_ID = "clientId"
        const val EXTRAS_SYMBOL = "symbol"

        @JvmStatic
        fun start(application: Application) {
            // FLAG_ACTIVITY_NEW_TASK is needed because an application context is not an activity,
            // and Android rejects starting an activity from such a context without it.
            val intent = Intent(application.applicationContext, WithdrawLauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Debug.isDebuggerConnected()) Debug.waitForDebugger()
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(application.applicationContext, intent)
        }

        // Logs the call, then starts the activity unless the intent is null.
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun test(): Class<Any> = WithdrawLauncherActivity::class.java as Class<Any>
    }

    private fun launchWalletApp() {
        // A missing extra and non-numeric text such as "abc" both yield null and throw; "5"
        // becomes 5.0.
        val amount = intent?.getStringExtra(EXTRAS_AMOUNT)?.toDoubleOrNull()
            ?: throw IllegalArgumentException("amount is required and can not be string.")

        val clientId = intent?.getStringExtra(EXTRAS_CLIENT_ID)
            ?: throw IllegalArgumentException("clientId is required.")

        val symbol = intent?.getStringExtra(EXTRAS_SYMBOL)
            ?: throw IllegalArgumentException("symbol is required.")

        val supportedSymbols = listOf("SENET", "SATS")

        // The match is exact and case-sensitive, so "sats" is rejected.
        if (!supportedSymbols.contains(symbol)) {
            throw IllegalArgumentException("Unsupported symbol $symbol.")
        }

        // With amount "5", symbol SATS and clientId c1, the URI ends
        // withdraw?amount=5.0&symbol=SATS&clientId=c1.
        val intent = Intent("com.fenvato.senetwallet.WITHDRAW", Uri.parse("android-app://com.fenvato.senetwallet/withdraw?amount=$amount&symbol=$symbol&clientId=$clientId"))
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any validation exception thrown by launchWalletApp propagates out of onCreate.
        launchWalletApp()
    }
}
