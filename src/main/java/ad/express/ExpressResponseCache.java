package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.valrozo.BaiduAdapter;

/**
 * ExpressResponseCache keeps ExpressResponse objects in a SparseArray.
 * It extends BiddingHelper to inherit bidding functionality.
 * <p><br>
 * ExpressResponseCache类在SparseArray中保存ExpressResponse对象。
 * 它继承自BiddingHelper以获得竞价功能。
 */
public class ExpressResponseCache extends BiddingHelper {

    public String tag = BaiduAdapter.TAG;
    public SparseArray<ExpressResponse> responses = new SparseArray<>();
}
