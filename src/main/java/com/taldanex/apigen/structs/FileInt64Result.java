package com.taldanex.apigen.structs;

public final class FileInt64Result {
    public final long value;

    public FileInt64Result(long value) {
        this.value = value;
    }
    public long getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "FileInt64Result" + "{" +  "value=" + value + "}";
    }
}
