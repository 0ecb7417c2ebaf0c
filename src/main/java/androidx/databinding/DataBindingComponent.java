package androidx.databinding;

// What the data-binding compiler writes in the app's build (nothing generates it here): the component interface,
// empty as the app has no instance binding adapters.
public interface DataBindingComponent {
}
