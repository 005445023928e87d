package app.ui.binding

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.strings.codec.base64.Base64Decryptor
import app.ui.util2.ColorUtils
import com.veldedex.weather.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * AdPlugin — base DialogFragment with reflective data binding.
 *
 * ## How the binding is created
 *
 * [Binding] is a type parameter that must be a subclass of [ViewDataBinding]. Java
 * generics use **type erasure** — the generic type is erased at runtime — so the
 * binding class is read from the fragment's generic superclass, and its static
 * factory method taking `(LayoutInflater, ViewGroup, boolean)` is looked up and
 * invoked by **Java reflection**.
 *
 * The inflated binding is stored in [binding], and its lifecycle owner is set to
 * `viewLifecycleOwner` so that LiveData observers are lifecycle-aware.
 *
 * ## Additional features
 * - **Dialog style** — no title; window background built from `R.color.c26`
 * - **Layout sizing** — wrap-content width and height, centre gravity
 * - **Back press** — blocked by [BackKeyListener] when [dialogConfigEnabled] is true
 * - **View refs** — [viewCache] memoises `findViewById` calls; [findCachedView] is the API
 * - **Listener** — [DismissListener] is notified when the dialog is dismissed
 */
abstract class AdPlugin<Binding : ViewDataBinding> : DialogFragment(),
    View.OnClickListener {

    // Gate flag for access to the view hierarchy in callbacks.
    var viewReady: Boolean = false
        private set

    /**
     * Listener for dialog events.
     *
     * Methods are empty open functions so that implementors only override what they need.
     */
    abstract class DismissListener {
        open fun onShown(dialog: AdPlugin<*>, vararg args: Any) {}
        open fun onHidden(dialog: AdPlugin<*>, vararg args: Any) {}
        open fun onCancelled(dialog: AdPlugin<*>, vararg args: Any) {}
        open fun onDismissed() {}
    }

    var dismissListener: DismissListener? = null

    /**
     * The data binding instance for this fragment's layout.
     *
     * Its lifecycle owner is set to the fragment's view lifecycle owner during inflation,
     * so LiveData bindings participate in the fragment's lifecycle.
     *
     * Generic type [Binding] is erased at compile time; the actual binding class
     * is determined at runtime via reflection on the fragment's superclass.
     */
    lateinit var binding: Binding

    // ── Dialog chrome
    // Dialog chrome properties. Override in subclasses to customise appearance.

    /** Custom window animation resource. 0 = use system default. */
    private var windowAnimationStyle = 0

    /**
     * Background drawable for the dialog window.
     * Default: a color drawable of `R.color.c26`.
     */
    private val backgroundLazy = lazy {
        ColorDrawable(ColorUtils.getColor(this, R.color.c26))
    }

    open val backgroundDrawable: Drawable get() = backgroundLazy.value

    /** Width of the dialog in pixels. Default: content width. */
    open val dialogWidth
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    /** Height of the dialog in pixels. Default: content height. */
    open val dialogHeight
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    /** Gravity within the host window. Default: center. */
    open val gravity get() = Gravity.CENTER

    /** Custom window animations resource. 0 keeps the default animations. */
    open val windowAnimations
        get() =
            windowAnimationStyle

    /** Whether the dialog configuration (not cancelable, no dismiss on outside touch, back press blocked) is applied. */
    open val dialogConfigEnabled = true

    /**
     * Cache of resolved [View] references keyed by resource ID.
     *
     * [findCachedView] calls `findViewById` only once per found view; subsequent calls return
     * the cached view directly for O(1) lookup. The cache is cleared when the view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the [View] for the given resource [id], looking it up once and caching it,
     * or null if the fragment's view has no such view.
     *
     * Use this instead of `findViewById(id)`. The view hierarchy is built during
     * [onCreateView], so the first lookup must happen after the view is created
     * (e.g., inside [onViewCreated]).
     */
    open fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    // ── Lifecycle
    /**
     * Prevents accidental dismissal by back press / outside touch.
     * Disabling dialog cancellation ensures the only way to close is explicitly.
     */
    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    /**
     * Sets the dialog style before the view is inflated.
     * The window style is set here so it takes effect on the first render.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * Inflates the layout through [Binding] and returns its root view.
     *
     * Override only if you need custom view inflation. For normal use, let this
     * fragment inflate the layout and work with [binding] in [onViewCreated].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)

    /**
     * Called once the view is created. Override to use [findCachedView] and
     * set up listeners. Call [super.onViewCreated] first.
     *
     * The [viewReady] flag is set to true here, enabling view hierarchy access.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialogConfigEnabled) {
            configureDialog()

        }
        applyWindowLayout()
        viewReady = true
    }

    /**
     * Applies the background drawable, gravity/size, and window animations.
     */
    private fun applyWindowLayout() {
        dialog?.window?.apply {
            // Apply background
            setBackgroundDrawable(backgroundDrawable)

            // Apply layout params
            attributes.apply {
                this@apply.gravity = this@AdPlugin.gravity
                width = dialogWidth
                height = dialogHeight

                // Apply custom animation if set, else rely on default
                if (this@AdPlugin.windowAnimations != 0) {
                    this@apply.windowAnimations = this@AdPlugin.windowAnimations
                }
            }.also { params ->
                attributes = params
            }
        }
    }

    /**
     * Notifies [DismissListener.onDismissed] and releases the reference,
     * preventing stale callbacks from leaking references.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
        dismissListener = null
    }

    /**
     * Does nothing by default.
     */
    override fun onClick(view: View) {
        // Implement in subclass for click handling.
    }

    /**
     * Marks the view as destroyed, then delegates to [clearViewCache]
     * to drop the cached view references.
     */
    override fun onDestroyView() {
        viewReady = false
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Clears the cached views. Override to clear further cached views.
     * Called automatically by [onDestroyView].
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Inflates the dialog layout using [Binding].
     * Uses Java reflection to invoke the binding class's static factory method.
     *
     * @param inflater Fragment's LayoutInflater.
     * @param container Optional container ViewGroup (null for dialogs).
     * @return The root view of the inflated layout, or null if the reflective call fails.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val pt = javaClass.genericSuperclass as ParameterizedType
        return try {
            val cls = (pt.actualTypeArguments[0] as Class<*>).getDeclaredMethod(
                Base64Decryptor.decrypt(byteArrayOf(), 75),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            val c = cls.invoke(null, inflater, container, false)
            binding = c as Binding
            (binding as ViewDataBinding).lifecycleOwner = viewLifecycleOwner
            (binding as ViewDataBinding).root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        }
    }
}
