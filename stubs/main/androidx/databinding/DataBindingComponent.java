// Stand-in for the interface that the data-binding compiler generates.
package androidx.databinding;

public interface DataBindingComponent {
}
