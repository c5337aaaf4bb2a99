package com.taldanex.apigen.datamodels;

public interface GetRecordListDataViewModelListener {
    void then(RecordListDataViewModel model);
}
