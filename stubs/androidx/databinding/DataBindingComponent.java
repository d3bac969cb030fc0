// Stand-in for the interface the data binding compiler generates for each app; this app's
// binding adapters are all static, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
