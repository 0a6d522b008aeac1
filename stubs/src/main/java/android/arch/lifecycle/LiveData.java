// Stand-in for android.arch.lifecycle.LiveData (lifecycle livedata-core 1.x, not served). The data
// binding runtime's ViewDataBinding calls only observe and removeObserver; the app itself holds no
// LiveData, so this keeps the observers and nothing more.
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private final Map<Observer<T>, LifecycleOwner> observers = new LinkedHashMap<>();

    /**
     * Never calls the observer, unlike LiveData, which sends it new values.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        observers.put(observer, owner);
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }
}
