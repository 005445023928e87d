/*
 * Abstract view model that exposes two LiveData holders, one for a TextState result and one for a
 * loading flag, for subclasses to set and views to observe.
 */
package app.binding.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.BaseViewModel;
import app.model.TextState;

public abstract class StatefulViewModel extends BaseViewModel {
	private final MutableLiveData<TextState> resultState = new MutableLiveData<>();
	private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

	public final MutableLiveData<TextState> getResultState() {
		return resultState;
	}

	public final MutableLiveData<Boolean> getLoadingState() {
		return loadingState;
	}
}
