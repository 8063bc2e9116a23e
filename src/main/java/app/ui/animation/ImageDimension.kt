package app.ui.animation

/** The side an image is sized by when loaded (the gallery fits its images to the column width). */
enum class ImageDimension { WIDTH }
