/*
 * Stand-in for the interface that the data binding compiler generates into an app (no compiler
 * runs in this build). This app's layouts use no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
