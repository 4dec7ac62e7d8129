package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for the app; this app binds
 * no custom adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
