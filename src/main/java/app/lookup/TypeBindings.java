/*
 * Builds a class-to-handler lookup from a set of Binding pairs passed to the constructor. Each
 * Binding is an immutable pair whose accessors are package-private, so only code in this package
 * can read them.
 */
package app.lookup;

import handler.Handler;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TypeBindings {
    private final Map bindings = new HashMap();

    public TypeBindings(Set set) {
        // Maps each bound class to its handler
        for (Binding binding : (Set<Binding>) set) {
            // Binding does not override equals, so a set can hold two bindings for the same class.
            // The one iterated last replaces the other, and with an unordered set which handler
            // survives is not fixed.
            this.bindings.put(binding.getType(), binding.getHandler());
        }
    }

    public static class Binding {
        private final Class type;
        private final Handler handler;

        public Binding(Class type, Handler handler) {
            this.type = type;
            this.handler = handler;
        }

        final Handler getHandler() {
            return this.handler;
        }

        final Class getType() {
            return this.type;
        }
    }
}
