// Stand-in for the unserved Android data-binding runtime (com.android.databinding:library).
package android.databinding;

public interface DataBindingComponent {
}
