package android.databinding;

/**
 * Stands in for the component interface the data binding compiler generates; the app has no
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
