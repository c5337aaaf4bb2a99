package com.taldanex.apigen.datamodels;

import java.util.ArrayList;

/** Receives the changes of a {@link RecordListDataViewModel} */
public interface RecordListDataListener {
    void onNeedReloadAllData();

    void onRecordInsertedAt(ListRecordIndexPath index);

    void onRecordsInsertedRange(ArrayList<ListRecordIndexPath> recordPaths);

    void onRecordDeleted(ListRecordIndexPath index);

    void onRecordDataChanged(ListRecordIndexPath index);
}
