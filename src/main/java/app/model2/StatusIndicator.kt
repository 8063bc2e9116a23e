/*
 * Defines a closed set of status styles, each pairing a color with optional icon, semaphore and
 * badge-text resources. The fixed styles are singleton objects with short toString names, while
 * CustomIndicator lets callers supply any combination.
 */
package app.model2

import app.res2.AppColors
import app.res2.AppDimens
import app.res2.StringIds

sealed class StatusIndicator(
    open val color: Int,
    open val icon: Int? = null,
    open val semaphore: Int? = null,
    open val badgeState: Int? = null
) {
    /**
     * Only color and icon go to the superclass constructor, but because the properties are open
     * and overridden, semaphore and badgeState read through a StatusIndicator reference still
     * return this instance's values.
     */
    data class CustomIndicator(
        override val color: Int,
        override val icon: Int? = null,
        override val semaphore: Int? = null,
        override val badgeState: Int? = null
    ) : StatusIndicator(color, icon) {
        override fun toString(): String =
            "Custom(color=$color, icon=$icon, semaphore=$semaphore, badgeState=$badgeState)"
    }

    /**
     * Sets only a color, so icon, semaphore and badgeState stay null.
     */
    data object ParkingIndicator : StatusIndicator(
        color = AppColors.info
    ) {
        override fun toString(): String = "Parking"
    }

    data object WarningIndicator : StatusIndicator(
        color = AppColors.warning,
        icon = AppDimens.infoIcon,
        semaphore = AppDimens.warningSemaphore,
        badgeState = StringIds.warningBadge
    ) {
        override fun toString(): String = "Warning"
    }

    data object ErrorIndicator : StatusIndicator(
        color = AppColors.error,
        icon = AppDimens.errorIcon,
        semaphore = AppDimens.errorSemaphore,
        badgeState = StringIds.errorBadge
    ) {
        override fun toString(): String = "Error"
    }

    data object InfoIndicator : StatusIndicator(
        color = AppColors.info,
        icon = AppDimens.infoIcon,
        semaphore = AppDimens.infoSemaphore
    ) {
        override fun toString(): String = "Info"
    }
}
