package androidx.databinding;

/**
 * The binding component that the generated bindings pass around. No binding adapter of this
 * project is an instance method, so the component declares no getters.
 */
public interface DataBindingComponent {
}
