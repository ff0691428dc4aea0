package android.databinding;

/**
 * Stand-in for the data binding runtime (not served): the component handed to each binding.
 */
public interface DataBindingComponent {
}
