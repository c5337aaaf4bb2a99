package com.taldanex.apigen.datamodels;

public final class ListRecordIndexPath {
    public final long recordId;

    public ListRecordIndexPath(long recordId) {
        this.recordId = recordId;
    }
    public long getRecordId() {
        return this.recordId;
    }

    @Override
    public String toString() {
        return "ListRecordIndexPath" + "{" +  "recordId=" + recordId + "}";
    }
}
