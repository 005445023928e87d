/*
 * Holds native ad responses keyed by integer id, on top of the inherited BiddingHelper.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdCache extends BiddingHelper {
	public SparseArray<NativeResponse> nativeAds = new SparseArray<>();
}
