/* Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the binding adapters' holder. */
package androidx.databinding;

public interface DataBindingComponent {
}
