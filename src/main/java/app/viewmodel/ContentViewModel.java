/*
 * Final view model with no members beyond what BaseViewModel provides.
 */
package app.viewmodel;

public final class ContentViewModel extends BaseViewModel{
    public ContentViewModel(){}
}
