package com.taldanex.apigen.datamodels;

public interface GetContactRecordListener {
}
