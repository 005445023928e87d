package app.calendar.fragment;

import app.state.BooleanConsumer;
import app.binding2.Binding;
import app.binding3.ErrorReporter;
import app.strings.builder.StringBuilderHelper;

public final class ResultLogger implements BooleanConsumer {
	/**
	 * Stateless shared instance.
	 */
	public static final ResultLogger INSTANCE = new ResultLogger();

	@Override
	public final void accept(Object b) {
		// Any argument that is not a Binding fails here with ClassCastException.
		Binding adresult = (Binding) b;
		ErrorReporter.Log2.alert(StringBuilderHelper.newBuilder("adresult-->").append(adresult.getKind()).toString());
	}
}
