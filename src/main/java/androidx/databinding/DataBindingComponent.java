package androidx.databinding;

/** The app's binding component; the data-binding build step normally writes it. The app declares no binding adapters that need one. */
public interface DataBindingComponent {
}
