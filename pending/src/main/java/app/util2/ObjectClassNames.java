package app.util2;

import Pe.s_2;

public abstract class ObjectClassNames {
    public static final String getCanonicalName2(Object receiver) {
        s_2.h(receiver, "<this>");
        // Anonymous and local classes have no canonical name, so they yield "".
        String name = receiver.getClass().getCanonicalName();
        return name == null ? "" : name;
    }
}
