/*
 * Turns the Bundle's "galleryJson" string into Koin parameters holding the parsed images, parsing
 * again on each invocation. A missing key throws at that point.
 */
package app.di.viewmodel

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import parser.GalleryParser as GalleryJsonParser

class GalleryListParamsProvider(private val bundle: Bundle) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(GalleryJsonParser.parse(bundle.getString("galleryJson")!!).images)
    }
}
