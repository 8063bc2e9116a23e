package androidx.databinding;

/**
 * Stand-in for the class that the data binding compiler generates in every app: the component that
 * supplies instance binding adapters. The app's bindings use static adapters only, so it is empty.
 */
public interface DataBindingComponent {
}
