/*
 * Singleton consumer that casts each accepted object to Binding and logs its kind through
 * Log2.alert with an "adresult-->" prefix.
 */
package app.calendar.fragment;

import app.state.BooleanConsumer;
import app.binding2.Binding;
import app.log2.Log2;
import app.strings.builder.StringBuilderHelper;

public final class ResultLogger implements BooleanConsumer {
	public static final ResultLogger INSTANCE = new ResultLogger();

	@Override
	public final void accept(Object b) {
		// A non-Binding argument throws ClassCastException here.
		Binding adresult = (Binding) b;
		Log2.alert(StringBuilderHelper.newBuilder("adresult-->").append(adresult.getKind()).toString());
	}
}
