/*
 * Concrete binding for the panel layout that finds six views by id and passes them to the abstract
 * parent. The static table sViewsWithIds assigns ids to slots 1 through 6, and mapBindings returns
 * a seven-element array with the root ConstraintLayout at slot 0. The binding has no variables, so
 * its dirty flag holds a single bit. invalidateAll sets that bit and schedules a rebind, and
 * executeBindings clears it.
 */
package app.binding.mapper.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public class WeatherPanelBindingImpl extends WeatherPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each put fixes the array index the constructor later casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gsa, 1);
    sViewsWithIds.put(R.id.j5b, 2);
    sViewsWithIds.put(R.id.tix, 3);
    sViewsWithIds.put(R.id.dai, 4);
    sViewsWithIds.put(R.id.e9, 5);
    sViewsWithIds.put(R.id.zqb, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public WeatherPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 7 covers the root slot plus the six registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WeatherPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow field order: slot 2 (j5b) is contentLayout, 3 (tix) is thumbnail, 4
    // (dai) is subtitleText, 5 (e9) is titleText and 6 (zqb) is progressBar.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.ProgressBar) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag from the root after mapping, leaving the view tag free.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so the bind factories reuse it for the same view.
    setRootTag(root);
    // Marks the binding dirty once, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // There are no variables, so bit 0 is the only flag that can be set.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts with all bits set, so the binding reports pending work even before
      // invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
