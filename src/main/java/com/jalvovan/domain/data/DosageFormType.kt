/*
 * Fixed set of three dosage form kinds: internal use, injectable and topical.
 */
package com.jalvovan.domain.data

enum class DosageFormType {
    INTERNAL_USE,
    INJECTABLE,
    TOPICAL
}
