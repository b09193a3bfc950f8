/*
 * ViewModel that holds a mutable drawable LiveData, exposed read-only as drawableData, and a
 * separate mutable string LiveData.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AdViewModel extends ViewModel {

    public final MutableLiveData<Drawable> drawableLiveData;

    public final LiveData<Drawable> drawableData;

    public final MutableLiveData<String> stringLiveData;

    public AdViewModel() {
        this.drawableLiveData = new MutableLiveData<>();
        // drawableData is the same object as drawableLiveData, typed as LiveData, so observers get
        // updates but cannot post values.
        this.drawableData = this.drawableLiveData;
        this.stringLiveData = new MutableLiveData<>();
    }
}
