/*
 * Carries a widget's type and optional layout, plus mutable ordering fields and a custom name.
 */
package app.dashboard2

import widget.WidgetType
import app.ui.layout.LayoutStyle

data class WidgetItem(

   val widgetType: WidgetType,
   val layout: LayoutStyle?,
   var order: Int = 0,
   var totalItems: Int = 0,
   var isLast: Boolean = false,
   var customName: String? = null
)
