/*
 * Top-level dashboard model that combines a salutation, a Weather value and a widget list.
 * Salutation and weather are fixed at construction, while the widget list can be replaced through
 * setWidgets. Every constructor argument and setter value is checked for null, so hashCode and
 * equals can use the fields without guards.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard s počasím a seznamem widgetů.
 *
 * @property salutation pozdrav
 * @property widgets seznam widgetů
 */
public final class Dashboard {
   private final String salutation;
   private final Weather weather;
   private List widgets;

   /**
    * Builds an empty dashboard with a blank salutation, Weather(0, "", "") and a new empty
    * ArrayList. Its hashCode works out as (0 * 31 + 0) * 31 + 1 = 1, because the blank string and
    * that Weather both hash to 0 and an empty list hashes to 1.
    */
   public Dashboard() {
      this("", new Weather(0, "", ""), (List)(new ArrayList()));
   }

   public Dashboard(String salutation, Weather weather, List widgets) {
      Intrinsics.checkNotNullParameter(salutation, "salutation");
      Intrinsics.checkNotNullParameter(weather, "weather");
      Intrinsics.checkNotNullParameter(widgets, "widgets");
      this.salutation = salutation;
      this.weather = weather;
      this.widgets = widgets;
   }

   public final Weather getWeather() {
      return this.weather;
   }

   /**
    * Returns the stored list itself, so edits made through it change this dashboard's equals and
    * hashCode results.
    */
   public final List getWidgets() {
      return this.widgets;
   }

   /**
    * Replacing the list also changes equality and hash, so a dashboard already held in a
    * hash-based collection would then sit under a stale hash.
    */
   public final void setWidgets(List widgets) {
      Intrinsics.checkNotNullParameter(widgets, "<set-?>");
      this.widgets = widgets;
   }

   public String toString() {
      String salutation = this.salutation;
      Weather weather = this.weather;
      List widgets = this.widgets;
      return "Dashboard(salutation=" + salutation + ", weather=" + weather + ", widgets=" + widgets + ")";
   }

   public int hashCode() {
      int salutationHash = this.salutation.hashCode();
      int weatherHash = this.weather.hashCode();
      return (salutationHash * 31 + weatherHash) * 31 + this.widgets.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Dashboard)) {
         return false;
      } else {
         Dashboard dashboard = (Dashboard)other;
         if (!Intrinsics.areEqual(this.salutation, dashboard.salutation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weather, dashboard.weather)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.widgets, dashboard.widgets);
         }
      }
   }
}
