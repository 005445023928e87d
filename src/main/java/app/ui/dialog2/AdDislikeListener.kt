/*
 * Shows one weather record as a dialog card with a generated QR code image. createContentView
 * inflates the binding, then loadImage draws the QR bitmap and wires the click handlers, and
 * bindViewData fills the text slots from itemData and the selected location's title. The binding
 * is set only in createContentView, so every helper that touches it must run after inflation.
 * Option taps and each resume go to an activity-scoped ActionViewModel, which other screens in the
 * same activity can share.
 */
package app.ui.dialog2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.log2.Log2
import app.blur.qr.QrCodeGenerator
import app.data.cache.LocationRepository
import app.resource.DensityUtils
import app.search.viewmodel.ActionViewModel
import app.search.viewmodel.ReaderViewModel
import app.search.viewmodel.ViewModelFactory
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BaseDialogFragment
import app.ui.binding3.ChoLayoutBinding
import app.weather.model2.WeatherInfo
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * itemData is a constructor property rather than an arguments-bundle entry, so it holds only what
 * the creator passed in; by default it is a fresh WeatherInfo.
 */
class AdDislikeListener(var itemData: WeatherInfo = WeatherInfo()) : BaseDialogFragment() {
    private lateinit var binding: ChoLayoutBinding;

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 255)
    }

    /**
     * Both view models are scoped to requireActivity(), so the lazy wrappers delay lookup until
     * first use, when the fragment is attached; ReaderViewModel uses ViewModelFactory, and
     * ActionViewModel uses the default factory.
     */
    private val dataViewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ReaderViewModel::class.java)
    }

    val viewModel: ReaderViewModel by dataViewModelLazy

    private val actionViewModel: ActionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActionViewModel::class.java)
    }

    private fun loadImage() {
        // 生成二维码图片
        val url = Base64Decryptor.decodeString(byteArrayOf(), 42)
        // The same pixel value, converted from 69dp, is passed as both of the generator's numeric
        // arguments.
        val margin = DensityUtils.dpToPx(69f)
        val bitmap = QrCodeGenerator.generate(
            url,
            margin,
            margin
        )
        // A null bitmap leaves the image view unchanged, but the listeners below are still wired.
        bitmap?.let {
            binding.iconSecond.setImageBitmap(bitmap);
        }
        // Click handlers are attached only here, so they exist only after loadImage has run on an
        // inflated binding.
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Using the fragment as lifecycle owner stops the logging observer when the fragment is
        // destroyed.
        viewModel.latestDetail.observe(this) { weatherItem ->
            Log2.traceTagged(
                Base64Decryptor.decodeString(byteArrayOf(), 132),
                Base64Decryptor.decodeString(
                    byteArrayOf(),
                    133
                ) + weatherItem
            )
        }
        if (viewModel.latestDetail.value == null) {
            val weatherInfo = WeatherInfo();
            weatherInfo.temperature = Base64Decryptor.decodeString(byteArrayOf(), 79)
            weatherInfo.windName = Base64Decryptor.decodeString(byteArrayOf(), 95)
            weatherInfo.humidity = Base64Decryptor.decodeString(byteArrayOf(), 126)
            weatherInfo.pressure = StringDecoder.decodeString(byteArrayOf(), 91)
            weatherInfo.windDirection = Base64Decryptor.decodeString(byteArrayOf(), 84)
            weatherInfo.windSpeed = Base64Decryptor.decodeString(byteArrayOf(), 244)
            weatherInfo.uvIndex = Base64Decryptor.decodeString(byteArrayOf(), 239)
            weatherInfo.extraInfo = StringDecoder.decodeString(byteArrayOf(), 221)
        }
    }

    private fun bindViewData() {
        binding.run {
            viewModel = itemData
            slotFour.text = StringDecoder.decodeString(byteArrayOf(), 235) + itemData.humidity
            slotOne.text = StringDecoder.decodeString(byteArrayOf(), 51) + itemData.airQualityIndex
            // The leading empty string makes the whole expression string concatenation of
            // windDirection and windLevel.
            slotEight.text = ("" + itemData.windDirection + itemData.windLevel + "")
            // The let block also runs when the safe-call chain yields null, so a missing location
            // or title falls back to an empty string.
            title = (LocationRepository.getSelectedLocation().value?.value?.title.let {
                if (it.isNullOrEmpty()) "" else it
            })
        };
    }

    private fun captureView(view: View): Bitmap {
        // The view's current size is used, so the view must already be laid out; RGB_565 drops
        // transparency.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas) // 将视图绘制到Bitmap上
        return bitmap
    }

    private fun setupClickListeners() {
        binding.run {
            // 点击关闭
            contentLayout.setOnClickListener {
                dismiss();
            }

            containerMiddle.setOnClickListener {
                // The middle and footer containers pass options 0 and 1.
                onOptionSelected(0);
            }

            containerFooter.setOnClickListener {
                onOptionSelected(1);
            }
        }
    }

    private fun onOptionSelected(option: Int) {
        actionViewModel.onOptionChosen();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A card the system rebuilds has lost its day's weather: it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // The style must be set in onCreate, before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.a8e
        )
        // This changes the host activity's window, not the dialog's own window.
        activity?.window?.apply {
            clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        actionViewModel.refresh();
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to the parent; its root is returned for the host to attach.
        // It is assigned before loadImage and bindViewData because both of them read it.
        binding = ChoLayoutBinding.inflate(inflater, container, false);
        loadImage();
        bindViewData();
        return binding.root;
    }
}
