/*
 * Abstract view-model base adding only a no-argument constructor to CoroutineViewModel.
 */
package app.viewmodel;

import app.base.CoroutineViewModel;

public abstract class BaseViewModel extends CoroutineViewModel{
    public BaseViewModel(){}
}
