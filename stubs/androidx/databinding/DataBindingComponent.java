// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the component type bindings pass around.
package androidx.databinding;

public interface DataBindingComponent {
}
