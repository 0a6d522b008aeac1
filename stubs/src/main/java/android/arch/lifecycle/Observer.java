// Stand-in for android.arch.lifecycle.Observer (lifecycle livedata-core 1.x, not served): the data
// binding runtime's ViewDataBinding implements it for LiveData bindings.
package android.arch.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
