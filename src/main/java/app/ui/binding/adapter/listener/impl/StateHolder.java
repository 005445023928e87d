package app.ui.binding.adapter.listener.impl;

import app.ui.binding.list.adapter.state.DefaultLoadStateView;
import app.ui.binding.list.adapter.state.LoadStateView;

public final class StateHolder {

    public static LoadStateView instance = new DefaultLoadStateView();

}
