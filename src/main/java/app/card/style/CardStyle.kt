/*
 * Gives each kind of card its header text, text colour and background colour resource ids. Each
 * subclass keeps its own ids, with defaults drawn from StringIds and AppColors, and hands them
 * back through the three abstract getters. Callers can read any card's styling through CardStyle
 * without checking its kind.
 */
package app.card.style

import app.res2.AppColors
import app.res2.StringIds
import com.mitanix.library_access.data.json.response.CardFormatNewJson

sealed class CardStyle(private val headerTextResId: Int? = StringIds.cardHeaderText, private val textCardColorResId: Int = AppColors.textColor, private val backgroundCardColorResId: Int = AppColors.backgroundColor) {

    /**
     * Each subclass answers from its own constructor field. All of them call CardStyle() with no
     * arguments.
     */
    abstract fun getBackgroundCardColorResId(): Int

    /**
     * The return type is nullable, so callers must handle a style with no header text, even though
     * every default here is non-null.
     */
    abstract fun getHeaderTextResId(): Int?

    abstract fun getTextCardColorResId(): Int

    /**
     * Unlike Wallet, this keeps cardFormat public. As a data class, two Virtual styles are equal
     * only when the format and all three ids match.
     */
    data class Virtual(
        val cardFormat: CardFormatNewJson,
        private val headerTextResId: Int? = StringIds.cardHeaderText,
        private val textCardColorResId: Int = AppColors.textColor,
        private val backgroundCardColorResId: Int = AppColors.backgroundColor
    ) : CardStyle() {

        override fun getBackgroundCardColorResId(): Int = backgroundCardColorResId

    	override  fun getHeaderTextResId(): Int? = headerTextResId

    	override  fun getTextCardColorResId(): Int = textCardColorResId


    }

    /**
     * This has the same defaults as Virtual, but cardFormat is private, so it only affects
     * equality, hashing and toString.
     */
    data class Wallet(
        private val cardFormat: CardFormatNewJson,
        private val headerTextResId: Int? = StringIds.cardHeaderText,
        private val textCardColorResId: Int = AppColors.textColor,
        private val backgroundCardColorResId: Int = AppColors.backgroundColor
    ) : CardStyle() {

        override fun getBackgroundCardColorResId(): Int = backgroundCardColorResId

    	override  fun getHeaderTextResId(): Int? = headerTextResId

    	override  fun getTextCardColorResId(): Int = textCardColorResId


    }

    /**
     * This has no card format and uses its own header text and plastic colour pair instead of the
     * shared defaults.
     */
    data class Plastic(
        private val headerTextResId: Int? = StringIds.renriVanHeaderText,
        private val textCardColorResId: Int = AppColors.plasticTextColor,
        private val backgroundCardColorResId: Int = AppColors.plasticBackgroundColor
    ) : CardStyle() {

        override fun getBackgroundCardColorResId(): Int = backgroundCardColorResId

    	override  fun getHeaderTextResId(): Int? = headerTextResId

    	override  fun getTextCardColorResId(): Int = textCardColorResId


    }

    /**
     * This keeps the shared text colour but defaults to a parking header text and a parking
     * background colour.
     */
    data class Parking(
        private val headerTextResId: Int? = StringIds.parkingCardHeaderText,
        private val textCardColorResId: Int = AppColors.textColor,
        private val backgroundCardColorResId: Int = AppColors.parkingBackgroundColor
    ) : CardStyle() {

        override fun getBackgroundCardColorResId(): Int = backgroundCardColorResId

    	override  fun getHeaderTextResId(): Int? = headerTextResId

    	override  fun getTextCardColorResId(): Int = textCardColorResId


    }

}
