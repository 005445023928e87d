package app.tab.base

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.metrics.EventReporter
import io.reactivex.rxjava3.core.Observable

/**
 * Represents a single tab in the navigation system.
 * Each tab holds the fragment it shows.
 */
abstract class FragmentTab {
    
    /** Tab index */
    abstract val tabIndex: Int
    
    /** Tab type identifier */
    abstract val type: Int
    
    /** Path reported by refresh() */
    abstract val path: String
    
    var label: String = ""
    
    /** Icon drawable, none by default */
    open val icon: Drawable?
        get() = null
    
    /** Fragment currently held by this tab */
    var fragment: Fragment? = null
    
    open val isSelectable: Boolean
        get() = true
    
    open val isCacheable: Boolean
        get() = true
    
    /**
     * Default implementation reports the tab's path.
     */
    open fun refresh() {
        EventReporter.instance.reportOnce(path)
    }
    
    /**
     * Emits the fragment for this tab.
     */
    abstract fun createFragmentStream(): Observable<Fragment>
    
    /**
     * Create a new fragment instance.
     */
    abstract fun createFragment(): Fragment
}
