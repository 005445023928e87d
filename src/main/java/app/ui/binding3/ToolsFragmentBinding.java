package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for the tools tab, R.layout.zim. */
public abstract class ToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview7;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView pinButton;

  protected ToolsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview7, TextView text, RecyclerView recyclerView, TextView pinButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview7 = imageview7;
    this.text = text;
    this.recyclerView = recyclerView;
    this.pinButton = pinButton;
  }
}
