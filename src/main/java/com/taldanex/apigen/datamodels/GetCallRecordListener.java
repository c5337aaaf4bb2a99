package com.taldanex.apigen.datamodels;

public interface GetCallRecordListener {
    void then(CallRecordEntity entity, CancellationToken info);
}
