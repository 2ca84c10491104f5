/*
 * Logs which tool the user picks on the calculator selection screen. Every method sends one TAP
 * with a fixed lowercase label and no parameters, through the inherited EopLogger.send under
 * EopPage.CALCULATOR_TOP. There is no pageview method, so only taps are recorded for this page.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 計算ツール選択画面のEOPクライアントから呼び出すための関数を定義する
 */
class CalculatorTopEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    override val page: EopPage = EopPage.CALCULATOR_TOP

    fun tapPosm() {
        send(EopAction.TAP, "posm")
    }

    fun tapFena() {
        send(EopAction.TAP, "fena")
    }

    fun tapFek() {
        send(EopAction.TAP, "fek")
    }

    fun tapNa() {
        send(EopAction.TAP, "na")
    }

    fun tapInsulinIndex() {
        send(EopAction.TAP, "insulin_index")
    }

    fun tapInsulinMetrix() {
        send(EopAction.TAP, "insulin_metrix")
    }

    fun tapGfr() {
        send(EopAction.TAP, "gfr")
    }

    fun tapCcr() {
        send(EopAction.TAP, "ccr")
    }

    /**
     * Labels are free-standing literals, so renaming a method leaves its label unchanged, while
     * editing a label changes what is reported.
     */
    fun tapCcrGues() {
        send(EopAction.TAP, "ccr_gues")
    }

    fun tapYear() {
        send(EopAction.TAP, "year")
    }
}
