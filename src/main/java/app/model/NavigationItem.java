/*
 * Navigable item contract: payload, optional position, label and fragment navigator extras.
 */
package app.model;

import androidx.navigation.fragment.FragmentNavigator;

public interface NavigationItem {
    FragmentNavigator.Extras getExtras();

    Object getItem();

    Integer getPosition();

    String getLabel();
}
