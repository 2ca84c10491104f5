/*
 * Wraps a book ID string as an inline, parcelable BookId and offers named constants for known IDs.
 * Equality compares the wrapped string, so an ID read from elsewhere matches a constant holding
 * the same text.
 */
package com.jalvovan.domain.data.book

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code that BookId requires.
 */
@Parcelize
@JvmInline
value class AppBookId(val value: String) : BookId {
    /**
     * Returns the bare string, so interpolation and logging show the ID itself rather than a
     * wrapper form.
     */
    override fun toString(): String {
        return value
    }

    /**
     * Each constant is a getter, so every access builds a new instance, but it still compares
     * equal to any other with the same string.
     */
    companion object {
        val Genericco get() = AppBookId("400106")
        val GenericcoExtendedUpdateService get() = AppBookId("400107")

        val Migiudekun get() = AppBookId("400103")

        val GeniusEnglishJapanese4th get() = AppBookId("400139")
        val GeniusEnglishJapanese4thAudio get() = AppBookId("400199")

        val PracticalMedicalAbbreviationsDictionary6th get() = AppBookId("400212")

        val MedicalEnglishJapaneseDictionary12th get() = AppBookId("400120")

        val StedmanMedicalDictionary6th get() = AppBookId("400224")

        val NanzandoMedicalDictionary19th get() = AppBookId("400118")
        /**
         * Editions of the same title get separate IDs, so a match against one edition does not
         * match the other.
         */
        val NanzandoMedicalDictionary20th get() = AppBookId("400317")

        val SanfordGuideToAntimicrobialTherapy2009 get() = AppBookId("400159")
        val SanfordGuideToAntimicrobialTherapy2010 get() = AppBookId("400177")

        val Koujien6th get() = AppBookId("400143")

        val PciWordbook get() = AppBookId("400220")
        val PciWordbook2011Anniversary get() = AppBookId("400214")

        val NowadaysMedicine2013 get() = AppBookId("400249")

        val NowadaysMedicine2015 get() = AppBookId("400301")

        val GuidelinesForPharmaceuticalTreatmentOfCancerPain2010 get() = AppBookId("400175")

        val GuidelinesForSedationForPainRelief2010 get() = AppBookId("400187")

        val TnmClassificationOfMalignantTumors7th get() = AppBookId("400210")

        val ShortcutToBecomingAPhysicianWhoCanLearnFromUCSF3rd get() = AppBookId("400167")

        val GenericcoPlus get() = AppBookId("400256")

        val GuidelinesForReliefOfGastrointestinalSymptomsInCancerPatients get() = AppBookId("400207")

        val GuidelinesForPalliationOfRespiratorySymptomsInCancerPatients get() = AppBookId("400208")

        val TabletAndCapsuleHandbook6th get() = AppBookId("400245")
        val TabletAndCapsuleHandbook7th get() = AppBookId("400336")
    }
}
