/*
 * Singleton function used as a LiveData mapping step that turns a map of maps into a map of lists.
 * Outer keys keep their iteration order because results go into a LinkedHashMap.
 */
package app.canteen3;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

final class ValuesToListMapper extends Lambda implements Function1 {

   public static final ValuesToListMapper INSTANCE = new ValuesToListMapper();

   ValuesToListMapper() {
      super(1);
   }

   // Replaces each entry's inner map with the list of that map's values.
   public final Map flattenValues(Map values) {
      Map result = (Map)(new LinkedHashMap());

      // Example: {a={x="1", y="2"}, b={}} becomes {a=["1","2"], b=[]}; inner keys are dropped and
      // an empty inner map gives an empty list.
      for (Map.Entry structure : (Set<Map.Entry>)values.entrySet()) {
         Object key = structure.getKey();
         Map innerValues = (Map)structure.getValue();
         Collection valueList = (Collection)(new ArrayList(innerValues.size()));

         for (Map.Entry it : (Set<Map.Entry>)innerValues.entrySet()) {
            // Each inner value is cast to String, so a value of any other type throws
            // ClassCastException.
            valueList.add((String)it.getValue());
         }

         result.put(key, valueList);
      }

      return result;
   }

   @Override
   public Object invoke(Object p1) {
      return this.flattenValues((Map)p1);
   }
}
