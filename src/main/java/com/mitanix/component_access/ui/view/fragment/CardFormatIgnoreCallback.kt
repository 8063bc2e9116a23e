/*
 * Function object with the card view's action callback signature that takes an id, card format and
 * optional navigator extras and ignores all three.
 */
package com.mitanix.component_access.ui.view.fragment

import androidx.navigation.fragment.FragmentNavigator
import com.mitanix.library_access.data.json.response.CardFormatNewJson

internal object CardFormatIgnoreCallback : (String, CardFormatNewJson, FragmentNavigator.Extras?) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") id: String,
        @Suppress("UNUSED_PARAMETER") format: CardFormatNewJson,
        @Suppress("UNUSED_PARAMETER") extras: FragmentNavigator.Extras?,
    ) {
        /* empty */
    }
}
