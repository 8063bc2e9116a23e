/*
 * Derives the read-only display state for a building information screen from the about repository.
 * Separate mappings expose the building, the architect, the markdown-rendered building
 * description, the facts and the gallery. Further mappings turn the architect and the facts into
 * visibility flags.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.about.AboutLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.content.AboutArchitect as Architect
import app.content.AboutBuilding as Building
import io.noties.markwon.Markwon

class BuildingInfoViewModel(
    aboutRepository: AboutLiveData,
    markdown: Markwon
) : ViewModel(), ProgressViewModel {
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = loading

    val details: LiveData<Building?> = aboutRepository.about().map {
        it.building
    }
    val buildingInfo: LiveData<Architect?> = aboutRepository.about().map {
        it.architect
    }

    /**
     * Renders the description with Markwon. The result is null when the building or its
     * description is missing.
     */
    val renderedDescription = aboutRepository.about().map { about ->
        about.building?.description?.let {
            markdown.toMarkdown(it)
        }
    }

    val amenities: LiveData<List<Any?>?> = aboutRepository.about().map {
        it.facts
    }

    val hasInfoText = buildingInfo.map {
        // False when there is no architect or the architect's name is empty.
        it != null && it.name.isNotEmpty()
    }

    val hasAmenities: LiveData<Boolean> = amenities.map {
        // False for both null and empty facts.
        it != null && it.isNotEmpty()
    }

    val services: LiveData<List<Any?>> = details.map {
        // Falls back to an empty list, so this value is never null even without a building.
        it?.gallery ?: listOf()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}
