package adapter

import app.reservation2.ReservationFrameEntity

/** The product detail's frame list items (the list adapter itself comes with the product detail screen). */
class ReservationFrameAdapter {

    /**
     * One frame as the list shows it: [duration] is the running total in minutes of the selected
     * run it ends (null when not selected); [isSelectionEdge] marks either end of a run.
     */
    class AdapterReservationFrame(val frame: ReservationFrameEntity, val duration: Long?) {
        var isSelectionEdge: Boolean? = null
    }
}
