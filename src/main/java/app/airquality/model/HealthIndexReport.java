/*
 * Groups five lists that Gson fills from the JSON keys comfort, coldRisk, carWashing, ultraviolet
 * and dressing, each list with its own element type. No method touches more than one field.
 * Getters return the stored list itself, so changes made through a returned list show up in the
 * report. A key absent from the JSON leaves its list null, so callers must check before iterating.
 */
package app.airquality.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class HealthIndexReport {

    @SerializedName("comfort")
    private List<DatedSummary> comfort;

    @SerializedName("coldRisk")
    private List<DatedDigest> coldRisk;

    @SerializedName("carWashing")
    private List<DatedBrief> carWashing;

    @SerializedName("ultraviolet")
    private List<DatedDetail> ultraviolet;

    @SerializedName("dressing")
    private List<DatedOverview> dressing;

    public final List<DatedSummary> getComfort() {
        return comfort;
    }

    public final List<DatedDigest> getColdRisk() {
        return coldRisk;
    }

    public final List<DatedBrief> getCarWashing() {
        return carWashing;
    }

    public final List<DatedOverview> getDressing() {
        return dressing;
    }

    public final List<DatedDetail> getUltraviolet() {
        return ultraviolet;
    }

    public final void setComfort(List<DatedSummary> list) {
        comfort = list;
    }

    public final void setDressing(List<DatedOverview> list) {
        dressing = list;
    }

    public final void setColdRisk(List<DatedDigest> list) {
        coldRisk = list;
    }

    public final void setUltraviolet(List<DatedDetail> list) {
        ultraviolet = list;
    }

    public final void setCarWashing(List<DatedBrief> list) {
        carWashing = list;
    }
}
