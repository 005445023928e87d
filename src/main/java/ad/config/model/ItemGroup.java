/*
 * Holds a labelled list of TaskInfo entries whose fields carry SerializedKey names. The label
 * starts as an empty string but the list starts null, so check hasTasks before iterating.
 */
package ad.config.model;

public final class ItemGroup {
    @SerializedKey("q1")
    private java.util.List<TaskInfo> taskList;
    @SerializedKey("r1")
    private java.lang.String label;

    public ItemGroup() {
        super();
        this.label = "";
    }

    public final boolean hasTasks() {
        java.util.Collection<TaskInfo> tasks = this.taskList;
        // A null list and an empty list both count as having no tasks.
        return !(tasks == null || tasks.isEmpty());
    }

    public final java.util.List<TaskInfo> getTaskList() {
        return this.taskList;
    }

    public final void setTaskList(java.util.List<TaskInfo> taskList) {
        this.taskList = taskList;
    }

    public final java.lang.String getLabel() {
        return this.label;
    }

    public final void setLabel(java.lang.String label) {
        this.label = label;
    }
}
