/*
 * Holds a string, an int and a boolean as LiveData, each created lazily on first access; the
 * boolean starts as true.
 */
package i.a.a.a.a.u.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class AuthStateViewModel(application: Application) : AndroidViewModel(application) {

    // Lazy LiveData Delegates
    private val stringDataLazy = lazy { MutableLiveData<String>() }
    private val intDataLazy = lazy { MutableLiveData<Int>() }
    private val boolDataLazy = lazy { MutableLiveData<Boolean>() }

    // Accessor for String LiveData
    val stringData: MutableLiveData<String> by stringDataLazy

    // Accessor for Int LiveData
    val intData: MutableLiveData<Int> by intDataLazy

    val boolData: MutableLiveData<Boolean> by boolDataLazy

    init {

        // Accessing boolData here creates its lazy holder during construction.
        boolData.setValue(true)

    }

}
