// Stand-in for the data-binding runtime's DataBindingComponent (not served here): the holder of
// binding adapters, which this app's layouts do not use.
package androidx.databinding;

public interface DataBindingComponent {
}
