/*
 * Holds the category filter for the places list. It loads categories from the service on resume,
 * lets the user edit a set of selected category IDs, and derives a count and all/none flags from
 * that set. applyFilters logs an analytics action, writes the current set into the service's
 * selected-ID LiveData and then navigates on.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.ContentEvent
import app.analytics5.Section
import navigation.RetailerRepository
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.about.RetailerService

class AmenitiesFilterViewModel(
    private val aboutNavigator: RetailerRepository,
    private val placesRepository: RetailerService,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData<Boolean>(false)

    override fun getProgressData() = progressData

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        placesRepository.loadCategories()
    }

    val categories = placesRepository.categoriesLiveData()
    private val selectedIds = placesRepository.selectedCategoryIdsLiveData()
    val selectedCount = placesRepository.categoryFilterLiveData().map { it.size }
    /**
     * Compares sizes only, e.g. 4 selected of 4 categories gives true; categories.value is read
     * when the selection changes, not when the categories do.
     */
    val allSelected = selectedIds.map { it?.size == categories.value?.size }
    /**
     * A null selection counts as not empty.
     */
    val noneSelected = selectedIds.map { it?.isEmpty() ?: false }

    fun getSelectedIds() = selectedIds

    fun resetSelection() {
        selectedIds.postValue(emptySet())
    }

    fun selectAll() {
        // Posts null when the categories have not loaded yet.
        selectedIds.postValue(categories.value?.map { it.id }?.toSet())
    }

    fun applyFilters() {
        firebaseAnalytics.logAction(action = ActionEvent.FilterTap, context = Section.Place,
            event = ContentEvent.Content, screen = AboutScreen.NeighbourhoodFilters)

        selectedIds.value?.let { placesRepository.selectedCategoryIdsLiveData().value = it }
        aboutNavigator.openScreen1406()
    }

    fun setCategoryChecked(categoryId: Long, isChecked: Boolean) {
        // Does nothing until the selection holds a value; otherwise it edits a copy and sets that,
        // so observers get a new set.
        selectedIds.value?.let {
            selectedIds.setValue(it.toMutableSet().apply {
                if (isChecked && !contains(categoryId)) {
                    add(categoryId)
                } else if (!isChecked && contains(categoryId)) {
                    remove(categoryId)
                }
            })
        }
    }
}
