package androidx.databinding;

/**
 * What the data binding compiler would generate for the app: the getters of the classes with
 * instance binding adapters. The app's binding adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
