/*
 * Empty final subclass that inherits all behaviour from CoroutineViewModel.
 */
package app.network.task;

import app.base.CoroutineViewModel;

public final class TimedTask extends CoroutineViewModel {
}
