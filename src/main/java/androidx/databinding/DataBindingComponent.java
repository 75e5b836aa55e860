package androidx.databinding;

/**
 * What the data binding compiler would generate: the component the bindings are created with.
 * The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
