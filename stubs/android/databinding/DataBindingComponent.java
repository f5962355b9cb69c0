// Stand-in for android.databinding.DataBindingComponent, which the data-binding compiler generates into the
// app (it is not in com.android.databinding:library 1.3.1). The app's layouts use no component-scoped
// binding adapters, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
