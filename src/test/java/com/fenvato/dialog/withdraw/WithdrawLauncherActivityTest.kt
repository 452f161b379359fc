/*
 * Robolectric tests for WithdrawLauncherActivity: its start helper must open it as a new task, a
 * null intent must start nothing, and creating it with amount, client id and symbol extras must
 * send a WITHDRAW intent carrying those values or throw IllegalArgumentException for bad input.
 */
package com.fenvato.dialog.withdraw

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawLauncherActivityTest {
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Only create() runs, so the WITHDRAW intent checked by callers must be sent during creation.
     */
    private fun launch(amount: String, symbol: String) {
        val intent = Intent(application, WithdrawLauncherActivity.test())
            .putExtra(WithdrawLauncherActivity.EXTRAS_AMOUNT, amount)
            .putExtra(WithdrawLauncherActivity.EXTRAS_CLIENT_ID, "c1")
            .putExtra(WithdrawLauncherActivity.EXTRAS_SYMBOL, symbol)
        Robolectric.buildActivity(WithdrawLauncherActivity::class.java, intent).create()
    }

    @Test
    fun startOpensTheActivity() {
        WithdrawLauncherActivity.start(application)
        val started = shadowOf(application).nextStartedActivity
        assertEquals(WithdrawLauncherActivity::class.java.name, started.component?.className)
        // Flags are compared with equality, so NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }

    @Test
    fun nullIntentStartsNothing() {
        WithdrawLauncherActivity.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(application, null)
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun goodLaunchOpensTheWalletWithdraw() {
        launch("12.5", "SATS")
        val sent = shadowOf(application).nextStartedActivity
        assertEquals("com.fenvato.senetwallet.WITHDRAW", sent.action)
        // Amount 12.5, symbol SATS and client c1 must appear as query parameters in exactly this
        // order.
        assertEquals("android-app://com.fenvato.senetwallet/withdraw?amount=12.5&symbol=SATS&clientId=c1", sent.dataString)
    }

    @Test
    fun badAmountOrSymbolThrows() {
        assertThrows(IllegalArgumentException::class.java) { launch("abc", "SATS") }
        // A lowercase symbol is rejected even when the amount is valid.
        assertThrows(IllegalArgumentException::class.java) { launch("12.5", "sats") }
    }
}
